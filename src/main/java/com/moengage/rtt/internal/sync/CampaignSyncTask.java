/*
 * Background task that runs a campaign sync through the repository provided by RttController. When
 * it was created with job parameters, it then tells the job callback that work is done. The task
 * declares itself synchronous.
 */
package com.moengage.rtt.internal.sync;

import android.content.Context;

import com.moengage.core.internal.executor.Task;
import com.moengage.core.internal.executor.TaskResult;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.BasketAnalyticsHelper;
import com.moengage.rtt.internal.RttController;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignSyncTask extends Task {

    private final String logTag;

    private final BasketAnalyticsHelper jobParameters;

    public CampaignSyncTask(Context context, BasketAnalyticsHelper jobParameters) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // jobParameters may be null; the completion callback is then skipped.
        this.jobParameters = jobParameters;
        logTag = "RTT_1.1.00_CampaignSyncTask";
    }

    @Override
    public String getTaskTag() {
        return "RTT_CAMPAIGN_SYNC";
    }

    @Override
    public TaskResult execute() {
        try {
            Logger.d(logTag + " execute() : Executing Task");
            RttController rttController = RttController.INSTANCE;
            Context context = this.context;
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            // syncCampaigns catches failures from its own gating and network steps. A
            // JSONException thrown while it builds the request propagates to the catch here, which
            // also skips jobComplete.
            rttController.getRepository(context).syncCampaigns();
            BasketAnalyticsHelper jobParameters = this.jobParameters;
            if (jobParameters != null) {
                jobParameters.callback.jobComplete(jobParameters);
            }
            Logger.d(logTag + " execute() : Completed Task");
        } catch (Exception e) {
            Logger.e(logTag + " execute() : ", e);
        }
        // Success is not set anywhere in this task, so the returned result keeps the state the
        // base Task gave it.
        TaskResult taskResult = this.taskResult;
        Intrinsics.checkExpressionValueIsNotNull(taskResult, "taskResult");
        return taskResult;
    }

    @Override
    public boolean isSynchronous() {
        return true;
    }
}
