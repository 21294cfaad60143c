/*
 * Refreshes in-app campaign metadata from the server when a sync is due, then rebuilds local state
 * and replays trigger events that arrived before the sync finished. SimplesItemValue decides
 * whether a sync is needed from the stored last sync time, the current time, the stored sync
 * interval and the controller's synced flag. After a successful syncMeta the task prunes expired
 * campaigns, refreshes the repository cache and notifies the controller before it reads the
 * pending triggers, so those triggers are checked against the new campaigns.
 */
package com.moengage.inapp.internal.repository.remote;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.executor.Task;
import com.moengage.core.internal.executor.TaskResult;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.CustomEvent;
import com.moengage.core.util.CoreUtils;
import com.moengage.inapp.internal.InAppController;
import com.moengage.inapp.internal.InAppRepositoryFactory;
import com.moengage.inapp.internal.SimplesItemValue;
import com.moengage.inapp.internal.repository.InAppRepository;

import java.util.List;

public class FetchInAppMetaTask extends Task {
  public FetchInAppMetaTask(Context context) {
    super(context);
  }

  @Override public TaskResult execute() {
    try {
      Logger.debug("InApp_5.1.00_FetchMetaTask execute() : Fetching InApp Meta");
      final SimplesItemValue inAppSyncHelper = new SimplesItemValue();
      final InAppRepository repository =
          InAppRepositoryFactory.INSTANCE.getRepository(context, SdkConfig.getConfig());
      final InAppController controller = InAppController.getInstance();
      // When no sync is needed the task returns early: taskResult keeps its default state and
      // onSyncCompleted is not called on this path.
      if (!inAppSyncHelper.isServerSyncRequired(repository.getLastSyncTime(),
          CoreUtils.currentMillis(), repository.getSyncInterval(),
          controller.isInAppSynced())) {
        Logger.debug("InApp_5.1.00_FetchMetaTask execute() : Serve sync not required. Next Sync will happen at: "
            + CoreUtils.getTimeInString(repository.getLastSyncTime()));
        return taskResult;
      }
      final boolean isSynced = repository.syncMeta();
      if (isSynced) {
        // Expired campaigns are deleted before updateCache, so the rebuilt cache never holds them.
        repository.deleteExpiredCampaigns();
        repository.updateCache();
        controller.onSyncSuccess(context);

        // triggers that arrived while the sync was pending are evaluated now
        final List<CustomEvent> testTriggersList = controller.getPendingTriggerEvents();

        for (CustomEvent event : testTriggersList) {
          controller.showTriggerInApp(context, event);
        }
      }
      // This runs whether or not syncMeta succeeded, so the controller learns that the attempt
      // ended even on failure. An exception thrown earlier skips it.
      controller.onSyncCompleted();
      taskResult.setSuccess(isSynced);
      Logger.debug("InApp_5.1.00_FetchMetaTask execute() : Task Complete");
    } catch (Exception e) {
      Logger.logException("InApp_5.1.00_FetchMetaTask execute() : Exception ", e);
    }
    return taskResult;
  }

  @Override public boolean isSynchronous() {
    return true;
  }

  @Override public String getTaskTag() {
    return "FETCH_IN_APP_META_TASK";
  }
}
