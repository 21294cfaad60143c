/*
 * Reports which authentication flow is in use and sets OTP and login user properties through the
 * injected EventLogger.
 */
package future.tracking.auth;

import android.os.Bundle;

import future.commons.analytics.EventLogger;

public class AuthTracker {
    private final EventLogger eventTracker;

    public AuthTracker(EventLogger eventTracker) {
        this.eventTracker = eventTracker;
    }

    public void trackAuthFlow(boolean isNewFlow) {
        Bundle bundle = new Bundle();
        if (isNewFlow) {
            bundle.putString("flow", "new_flow");
        } else {
            bundle.putString("flow", "old_flow");
        }
        // The generic auth_flow event is logged first, then a flow-specific event that reuses the
        // same bundle, so each call logs two events.
        eventTracker.logEvent("auth_flow", bundle);

        if (isNewFlow) {
            eventTracker.logEvent("auth_flow_new", bundle);
        } else {
            eventTracker.logEvent("auth_flow_old", bundle);
        }
    }

    public void setOtpSubmitted(boolean isOtpSubmitted) {
        // User property values are the strings "true" or "false".
        eventTracker.setUserProperty("is_otp_submitted", String.valueOf(isOtpSubmitted));
    }

    public void trackLoginStatus(boolean isUserLoggedIn) {
        eventTracker.setUserProperty("is_user_logged_in", String.valueOf(isUserLoggedIn));
    }
}
