/*
 * Picks one general campaign and displays it through a chain of guards, each of which can end the
 * task early. It requires the module to be enabled and the controller's sync to be done. It then
 * prepares TsoCashbackValue, reads general campaigns from the repository cache, lets the
 * controller veto display, and asks SimplesItemValue for the eligible campaign given the global
 * state and app context. The chosen campaign's payload is fetched with its persistent delivery
 * flag and passed to controller.showInApp. Any exception is logged and taskResult is returned.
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
import com.moengage.inapp.internal.TsoCashbackValue;
import com.moengage.inapp.internal.data.CampaignPayload;
import com.moengage.inapp.internal.data.meta.InAppCampaign;
import com.moengage.inapp.internal.model.network.CampaignRequest;
import com.moengage.inapp.internal.repository.InAppRepository;

import java.util.List;

public class CheckAndShowInAppTask extends Task {

  private SimplesItemValue helper;

  public CheckAndShowInAppTask(Context context) {
    super(context);
    this.helper = new SimplesItemValue();
  }

  @Override public TaskResult execute() {
    try {
      final InAppController controller = InAppController.getInstance();
      Logger.debug("InApp_5.1.00_ShowInAppTask execute() : started execution");
      final InAppRepository repository =
          InAppRepositoryFactory.INSTANCE.getRepository(context, SdkConfig.getConfig());
      if (!repository.isModuleEnabled()) {
        Logger.debug("InApp_5.1.00_ShowInAppTask execute() : InApp Module is disabled. Cannot show in-app.");
        return taskResult;
      }
      if (!controller.isInAppSynced()) {
        Logger.debug("InApp_5.1.00_ShowInAppTask execute() : Cannot show trigger in-app as sync is pending");
        // This path returns null rather than taskResult, so callers must accept a null result
        // while sync is pending.
        return null;
      }
      TsoCashbackValue.prepare(context);
      final List<InAppCampaign> testTriggersList = repository.getCache().getGeneralCampaigns();
      if (testTriggersList.isEmpty()) {
        Logger.debug("InApp_5.1.00_ShowInAppTask execute() : No active campaigns to show");
        return taskResult;
      }

      // The controller sees the whole candidate list before eligibility is decided. A false answer
      // ends the task with no campaign chosen.
      if (!controller.canShowInApp(context, testTriggersList)) {
        return taskResult;
      }
      final InAppCampaign campaign = helper.getEligibleCampaign(testTriggersList,
          repository.getGlobalState(), MoEHelper.getInstance(context).getAppContext());

      if (campaign == null) {
        Logger.debug("InApp_5.1.00_ShowInAppTask execute() : Did not find any suitable campaign to show");
        return taskResult;
      }

      final CampaignRequest campaignRequest =
          new CampaignRequest(repository.getBaseRequest(), campaign.campaignMeta.campaignId,
              controller.getActivityName(), MoEHelper.getInstance(context).getAppContext());
      // The campaign's persistent delivery-control flag travels with the request. A null payload
      // stops display.
      final CampaignPayload payload = repository.fetchCampaignPayload(campaignRequest,
          campaign.campaignMeta.deliveryControl.persistent);

      if (payload == null) {
        Logger.debug("InApp_5.1.00_ShowInAppTask execute() : Campaign Payload is empty. Cannot show campaign.");
        return taskResult;
      }
      controller.showInApp(context, campaign, payload);
      Logger.debug("InApp_5.1.00_ShowInAppTask execute() : execution complete");
    } catch (Exception e) {
      Logger.logException("InApp_5.1.00_ShowInAppTask execute() : Exception ", e);
    }

    // setSuccess is never called in this task, so success stays at whatever default the base Task
    // gives it.
    return taskResult;
  }

  @Override public boolean isSynchronous() {
    return true;
  }

  @Override public String getTaskTag() {
    return "CHECK_AND_SHOW_IN_APP_TASK";
  }
}
