/*
 * Finds one eligible self-handled campaign and passes its payload to
 * controller.onSelfHandledAvailable instead of showing it. The guards run in this order: module
 * enabled, sync finished, listener registered, a non-empty self-handled list from the cache, an
 * eligible campaign from SimplesItemValue, and a non-null payload from fetchSelfHandledPayload.
 * Only when every guard passes is the task marked successful. Every other exit returns without
 * setting success, and an exception is logged.
 */
package com.moengage.inapp.internal.tasks;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.SdkConfig;
import com.moengage.core.internal.executor.Task;
import com.moengage.core.internal.executor.TaskResult;
import com.moengage.core.internal.logger.Logger;
import com.moengage.inapp.internal.InAppController;
import com.moengage.inapp.internal.InAppRepositoryFactory;
import com.moengage.inapp.internal.SimplesItemValue;
import com.moengage.inapp.internal.data.CampaignPayload;
import com.moengage.inapp.internal.data.meta.InAppCampaign;
import com.moengage.inapp.internal.model.network.CampaignRequest;
import com.moengage.inapp.internal.repository.InAppRepository;

import sdk.inapp.api.InAppHelper;
import sdk.inapp.api.listeners.InAppMessageListener;

import java.util.List;

public class ShowSelfHandledInAppTask extends Task {

  private SimplesItemValue helper;

  public ShowSelfHandledInAppTask(Context context) {
    super(context);
    this.helper = new SimplesItemValue();
  }

  @Override public TaskResult execute() {
    try {
      Logger.debug("ShowSelfHandledInAppTask execute() : started execution");
      final InAppController controller = InAppController.getInstance();
      final InAppRepository repository =
          InAppRepositoryFactory.INSTANCE.getRepository(context, SdkConfig.getConfig());
      // The listener is read before the module and sync checks but tested only after them. A
      // missing listener is therefore reported only when the module is enabled and synced.
      final InAppMessageListener listener = InAppHelper.getInstance().getListener();
      if (!repository.isModuleEnabled()) {
        Logger.debug("ShowSelfHandledInAppTask execute() : InApp Module is disabled. Cannot show in-app.");
        return taskResult;
      }
      if (!controller.isInAppSynced()) {
        Logger.debug("ShowSelfHandledInAppTask execute() : Cannot show trigger in-app as sync is pending");
        // This path returns null rather than taskResult, so callers must accept a null result
        // while sync is pending.
        return null;
      }
      if (listener == null) {
        Logger.error("ShowSelfHandledInAppTask execute() : InAppMessageListener not set. Cannot pass self-handled callback, ignoring request.");
        return taskResult;
      }
      final List<InAppCampaign> selfHandledList = repository.getCache().getSelfHandledCampaigns();
      if (selfHandledList.isEmpty()) {
        Logger.debug("ShowSelfHandledInAppTask execute() : No active campaigns to show");
        return taskResult;
      }

      // Unlike CheckAndShowInAppTask, there is no canShowInApp veto and no TsoCashbackValue
      // preparation before a campaign is chosen.
      final InAppCampaign campaign = helper.getEligibleCampaign(selfHandledList,
          repository.getGlobalState(), MoEHelper.getInstance(context).getAppContext());
      if (campaign == null) {
        Logger.debug("ShowSelfHandledInAppTask execute() : Did not find any suitable campaign to show");
        return taskResult;
      }

      final CampaignRequest campaignRequest =
          new CampaignRequest(repository.getBaseRequest(), campaign.campaignMeta.campaignId,
              controller.getActivityName(), MoEHelper.getInstance(context).getAppContext());
      // No persistent flag is passed here, in contrast to fetchCampaignPayload in the
      // general-campaign task.
      final CampaignPayload payload = repository.fetchSelfHandledPayload(campaignRequest);
      if (payload == null) {
        Logger.debug("ShowSelfHandledInAppTask execute() : Campaign Payload is empty. Cannot show campaign.");
        return taskResult;
      }
      controller.onSelfHandledAvailable(payload);
      taskResult.setSuccess(true);
      Logger.debug("ShowSelfHandledInAppTask execute() : execution completion");
    } catch (Exception e) {
      Logger.logException("ShowSelfHandledInAppTask execute() : ", e);
    }
    return taskResult;
  }

  @Override public boolean isSynchronous() {
    return true;
  }

  @Override public String getTaskTag() {
    return "CHECK_AND_SHOW_SELF_HANDLED_IN_APP_TASK";
  }
}
