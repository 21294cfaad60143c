/*
 * Sends analytics to both Firebase Analytics and MoEngage, and passes commerce bundles to
 * CommerceTracker. The constructor fetches both SDK instances once and keeps them for the logger's
 * lifetime. logEvent sends each event to Firebase first, then to MoEngage with the Bundle
 * converted into MoEngage Properties. User attributes go only to MoEngage and user properties only
 * to Firebase, while flush forces MoEngage to send queued data at once.
 */
package future.commons.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;

import future.core.cart.CommerceTracker;

public class AnalyticsLogger implements EventLogger {

    private final Context context;
    private final FirebaseAnalytics firebaseAnalytics;
    private final MoEHelper moEHelper;

    public AnalyticsLogger(Context context) {
        this.context = context;
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        moEHelper = MoEHelper.getInstance(context);
    }

    private Properties buildMoEPayload(Bundle params) {
        // This changes the caller's Bundle: the URL entry is added before copying, so MoEngage
        // receives it and it stays in the bundle after the call.
        params.putString("URL", "https://app.example/");
        Properties payload = new Properties();

        for (String key : params.keySet()) {
            payload.addAttribute(key, params.get(key));
        }

        return payload;
    }

    private void pushAttributes(Bundle params) {
        if (moEHelper != null) {
            for (String key : params.keySet()) {
                // Values are turned into strings, so a null value is sent as "null" and numbers
                // lose their type, for example 5 becomes "5".
                moEHelper.setUserAttribute(key, String.valueOf(params.get(key)));
            }
        }
    }

    @Override
    public void logEvent(String eventName, Bundle params) {
        firebaseAnalytics.logEvent(eventName, params);
        MoEHelper.getInstance(context).trackEvent(eventName, buildMoEPayload(params));
    }

    public void logSimpleEvent(String eventName) {
        logEvent(eventName, new Bundle());
    }

    public void setUserAttributes(Bundle params) {
        pushAttributes(params);
    }

    @Override
    public void setUserProperty(String key, String value) {
        firebaseAnalytics.setUserProperty(key, value);
    }

    @Override
    public void logBundle(Bundle productBundle) {
        // Each call creates a new CommerceTracker, so no tracker state is carried between calls.
        new CommerceTracker().trackCartView(productBundle);
    }

    @Override
    public void logBundleWithTag(Bundle productBundle, String tag) {
        new CommerceTracker().trackProductAction(productBundle, tag);
    }

    public void setUserId(String userId) {
        moEHelper.setUniqueId(userId);
        moEHelper.setAlias(userId);
    }


    public void flush(){
        if(moEHelper!=null)
        moEHelper.syncInteractionDataNow();
    }
}
