/*
 * Process-wide gateway to an optional rich notification implementation, looked up by class name
 * once when the single instance is built. If the lookup or creation fails, the handler stays null
 * and each public method answers false, so callers can use it without first checking that the
 * module exists.
 */
package com.moengage.pushbase.internal.richnotification;

import android.content.Context;

import com.moengage.core.internal.logger.Logger;
import com.moengage.pushbase.internal.model.NotificationContext;
import com.moengage.pushbase.model.PushPayload;

public class RichNotificationManager {

    private RichNotificationHandler handler;
    private static RichNotificationManager instance;

    private RichNotificationManager() {
        loadHandler();
    }

    /**
     * Builds the instance lazily on first use, and takes the class lock only while no instance has
     * been stored yet.
     */
    public static RichNotificationManager getInstance() {
        if (instance == null) {
            synchronized (RichNotificationManager.class) {
                if (instance == null) {
                    instance = new RichNotificationManager();
                }
            }
        }
        return instance;
    }

    // The rich notification module is optional and is loaded by reflection when present.
    private void loadHandler() {
        try {
            String className = "com.moengage.richnotification.internal.RichNotificationHandlerImpl";
            // newInstance needs an accessible no-argument constructor. A missing class, a failed
            // construction or a failed cast is caught below and leaves handler null.
            Class handlerClass = Class.forName(className);
            handler = (RichNotificationHandler) handlerClass.newInstance();
        } catch (Exception e) {
            Logger.d("PushBase_5.2.00_RichNotificationManager loadHandler() : Rich notification"
                    + " module not found.");
        }
    }

    /**
     * Without a module every payload is treated as not rich; otherwise the implementation decides.
     */
    public boolean processPayload(PushPayload pushPayload) {
        if (handler == null) {
            return false;
        } else {
            return handler.isRichPayload(pushPayload);
        }
    }

    /**
     * @return true if rich notification module is present in the binary otherwise false.
     */
    public boolean isModuleAvailable() {
        return handler != null;
    }

    /**
     * @return true if rich notification shown successfully otherwise false.
     */
    public boolean showNotification(Context context, NotificationContext builderContext) {
        if (handler == null) {
            return false;
        } else {
            return handler.showRichNotification(context, builderContext);
        }
    }
}
