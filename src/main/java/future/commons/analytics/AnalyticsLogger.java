package future.commons.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.c;

import future.core.cart.CommerceTracker;

public class AnalyticsLogger implements EventLogger {

    private final Context context;
    private final FirebaseAnalytics firebaseAnalytics;
    private final MoEHelper moEHelper;

    public AnalyticsLogger(Context context) {
        this.context = context;
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        moEHelper = MoEHelper.a(context);
    }

    /**
     * This writes a fixed URL entry into the caller's Bundle, so the passed bundle is changed and
     * every payload carries that entry.
     */
    private c buildMoEPayload(Bundle params) {
        params.putString("URL", "https://app.example/");
        c payload = new c();

        for (String key : params.keySet()) {
            payload.a(key, params.get(key));
        }

        return payload;
    }

    private void pushAttributes(Bundle params) {
        // If the helper is null, this does nothing instead of failing.
        if (moEHelper != null) {
            for (String key : params.keySet()) {
                // Values are turned into strings, so a null value is sent as the text "null".
                moEHelper.a(key, String.valueOf(params.get(key)));
            }
        }
    }

    @Override
    public void logEvent(String eventName, Bundle params) {
        firebaseAnalytics.a(eventName, params);
        // Firebase has already received params without the URL entry, which is added only here.
        // The helper is fetched again rather than taken from the field.
        MoEHelper.a(context).a(eventName, buildMoEPayload(params));
    }

    public void logSimpleEvent(String eventName) {
        logEvent(eventName, new Bundle());
    }

    public void setUserAttributes(Bundle params) {
        pushAttributes(params);
    }

    @Override
    public void setUserProperty(String key, String value) {
        firebaseAnalytics.a(key, value);
    }

    @Override
    public void logBundle(Bundle productBundle) {
        new CommerceTracker().trackCartView(productBundle);
    }

    @Override
    public void logBundleWithTag(Bundle productBundle, String tag) {
        new CommerceTracker().trackProductAction(productBundle, tag);
    }

    public void setUserId(String userId) {
        // Unlike pushAttributes and flush, this does not check moEHelper for null.
        moEHelper.g(userId);
        moEHelper.a(userId);
    }


    public void flush(){
        if(moEHelper!=null)
        moEHelper.c();
    }
}
