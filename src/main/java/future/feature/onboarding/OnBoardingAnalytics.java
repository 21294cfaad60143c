/*
 * Maps onboarding and login steps to fixed event names on AnalyticsLogger. Events that carry a
 * phone number put it in a Bundle under "Mobile Number", and the others are logged without
 * parameters.
 */
package future.feature.onboarding;

import android.os.Bundle;

import future.commons.analytics.AnalyticsLogger;

public class OnBoardingAnalytics {

    private final AnalyticsLogger analytics;

    public OnBoardingAnalytics(AnalyticsLogger analytics) {
        this.analytics = analytics;
    }

    /**
     * Used by trackOtpSent; trackEventWithMobile builds the same key inline.
     */
    private Bundle buildOtpBundle(String mobileNumber) {
        Bundle params = new Bundle();
        params.putString("Mobile Number", mobileNumber);
        return params;
    }

    public void trackOtpSent(String phoneNumber) {
         analytics.logEvent("login_otp", buildOtpBundle(phoneNumber));
    }

    public void trackOtpSuccess() {
        analytics.logSimpleEvent("login_otp_success");
    }

    public void trackResendOtp() {
        analytics.logSimpleEvent("login_resend_otp");
    }

    public void trackOnboardingOpened() {
        analytics.logSimpleEvent("onboarding");
    }

    public void trackPhoneNumberScreen() {
        analytics.logSimpleEvent("login_phone_number");
    }

    public void trackEditNumber() {
        analytics.logSimpleEvent("login_edit_number");
    }

    /**
     * Unlike the other methods, the caller chooses the event name here.
     */
    public void trackEventWithMobile(String mobileNumber, String eventName) {
        Bundle params = new Bundle();
        params.putString("Mobile Number", mobileNumber);
        analytics.logEvent(eventName, params);
    }

    public void trackLoginSuccess() {
        analytics.logSimpleEvent( "login_success");
    }
}
