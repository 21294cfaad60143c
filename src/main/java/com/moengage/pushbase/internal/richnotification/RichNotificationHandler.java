/*
 * Contract for detecting and showing rich notifications; RichNotificationManager creates one
 * implementation by reflection and forwards its calls to it.
 */
package com.moengage.pushbase.internal.richnotification;

import android.content.Context;

import com.moengage.pushbase.internal.model.NotificationContext;
import com.moengage.pushbase.model.PushPayload;

/**
 * Interface to handle Rich notification.
 */
public interface RichNotificationHandler {
    boolean isRichPayload(PushPayload pushPayload);

    boolean showRichNotification(Context context, NotificationContext notificationContext);
}
