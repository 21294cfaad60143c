/*
 * Records a display or a click for a stored campaign, writes the new state to the repository and
 * refreshes the cache. The campaign is loaded by id. A missing campaign ends the task, and so does
 * a campaign that is not self-handled when selfHandledOnly is set. The new CampaignState is built
 * from the old one, and success is set only when updateCampaignState reports a positive count.
 */
package com.moengage.inapp.internal.tasks;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.executor.Task;
import com.moengage.core.internal.executor.TaskResult;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.util.CoreUtils;
import com.moengage.inapp.internal.InAppRepositoryFactory;
import com.moengage.inapp.internal.data.enums.StateUpdateType;
import com.moengage.inapp.internal.data.meta.CampaignState;
import com.moengage.inapp.internal.data.meta.InAppCampaign;
import com.moengage.inapp.internal.repository.InAppRepository;

public class UpdateCampaignStateTask extends Task {

  private String campaignId;

  private StateUpdateType state;

  private boolean selfHandledOnly;

  public UpdateCampaignStateTask(Context context, StateUpdateType state,
      String campaignId) {
    // Defaults selfHandledOnly to false, so this constructor updates a campaign of any template
    // type.
    this(context, campaignId, state, false);
  }

  public UpdateCampaignStateTask(Context context, String campaignId,
      StateUpdateType state,
      boolean selfHandledOnly) {
    super(context);
    this.campaignId = campaignId;
    this.state = state;
    this.selfHandledOnly = selfHandledOnly;
  }

  @Override public TaskResult execute() {
    try {
      Logger.debug("InApp_5.1.00_UpdateCampaignStateTask execute() : Will log updated in-app state "
          + state + " for campaign id " + campaignId);
      final long currentTime = CoreUtils.currentMillis();
      final InAppRepository repository =
          InAppRepositoryFactory.INSTANCE.getRepository(context, SdkConfig.getConfig());
      final InAppCampaign campaign = repository.getCampaignById(campaignId);
      if (campaign == null) {
        Logger.debug("InApp_5.1.00_UpdateCampaignStateTask execute() : Campaign not found. Cannot update stats.");
        return taskResult;
      }
      // The template type is compared with the literal SELF_HANDLED. A null templateType would
      // throw here, and the catch block would log the exception.
      if (selfHandledOnly && !campaign.campaignMeta.templateType.equals("SELF_HANDLED")) {
        Logger.debug("InApp_5.1.00_UpdateCampaignStateTask execute() : Expected template type was self-handled. Not a self handled campaign will ignore update.");
        return taskResult;
      }
      final CampaignState stats = campaign.campaignState;
      CampaignState newStat = null;
      switch (state) {
        // Example: showCount 2 and isClicked false become showCount 3 with lastShowTime set to now
        // and the campaign still unclicked. The repository-wide last show time gets the same
        // timestamp.
        case SHOWN:
          newStat = new CampaignState(stats.showCount + 1, currentTime,
              stats.isClicked);
          repository.updateLastShowTime(currentTime);
          break;
        case CLICKED:
          // A click keeps the count and last show time and only sets the clicked flag to true, so
          // a repeated click leaves the state unchanged.
          newStat = new CampaignState(stats.showCount, stats.lastShowTime, true);
          break;
        default:
          break;
      }

      final int updatedCount = repository.updateCampaignState(newStat,
          campaign.campaignMeta.campaignId);
      // The cache is refreshed even when the update changed nothing.
      repository.updateCache();
      // A count of 0 leaves success unset even though the cache was already refreshed.
      if (updatedCount > 0) {
        taskResult.setSuccess(true);
      }
      Logger.debug("InApp_5.1.00_UpdateCampaignStateTask execute() : Updated in-app state for campaign id: "
          + campaignId + "updated campaign: " + updatedCount);
    } catch (Exception e) {
      Logger.logException("InApp_5.1.00_UpdateCampaignStateTask execute() : ", e);
    }
    return taskResult;
  }

  @Override public boolean isSynchronous() {
    return false;
  }

  @Override public String getTaskTag() {
    return "UPDATE_CAMPAIGN_STATE_TASK";
  }
}
