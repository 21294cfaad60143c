/*
 * Records a push notification click in the background. It reads the campaign extras from the
 * clicking intent, parses them into a payload and passes it to analytics, then passes the raw
 * intent to the click tracker. The task is asynchronous, and it marks its result successful only
 * after both calls return without throwing.
 */
package com.moengage.pushbase.internal.notificationclick;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.moengage.core.internal.analytics.AnalyticsHelper;
import com.moengage.core.internal.executor.Task;
import com.moengage.core.internal.executor.TaskResult;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.util.CoreUtils;
import com.moengage.pushbase.internal.NotificationClickTracker;
import com.moengage.pushbase.internal.PushDataParser;

public class LogNotificationClickTask extends Task {

    private Intent intent;

    public LogNotificationClickTask(Context context, Intent intent) {
        super(context);
        this.intent = intent;
    }

    @Override
    public String getTaskTag() {
        return "LOG_NOTIFICATION_CLICK";
    }

    @Override
    public TaskResult execute() {
        try {
            Logger.d("PushBase_5.2.00_LogNotificationClickTask execute() : Started Execution.");
            // A null intent, missing extras or an empty campaign id each return the inherited
            // taskResult untouched, so intents that did not come from a campaign notification are
            // dropped without any logging of the click.
            if (intent == null) {
                return taskResult;
            }
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return taskResult;
            }

            // The empty-string default makes a missing key behave the same as an empty value, so
            // both end the task here.
            if (CoreUtils.isEmptyString(extras.getString("gcm_campaign_id", ""))) {
                return taskResult;
            }

            PushDataParser dataParser = new PushDataParser(extras);
            AnalyticsHelper.getInstance(context)
                    .onNotificationClicked(context, dataParser.parse());
            NotificationClickTracker
                    .logClick(context, intent);
            // Success is set only after both calls return, so an exception in either one skips
            // this line.
            taskResult.setSuccess(true);
            Logger.d("PushBase_5.2.00_LogNotificationClickTask execute() : Completed Execution.");
        } catch (Exception e) {
            Logger.e("PushBase_5.2.00_LogNotificationClickTask execute() : Exception ", e);
        }
        return taskResult;
    }

    @Override
    public boolean isSynchronous() {
        return false;
    }
}
