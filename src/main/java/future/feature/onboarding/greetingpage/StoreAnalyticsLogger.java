/*
 * Turns store-selection, location-input, store-change and registration actions into named
 * analytics events. Each event carries a Bundle of parameters and is passed to the injected
 * AnalyticsLogger, which is the only state kept.
 */
package future.feature.onboarding.greetingpage;

import android.os.Bundle;
import android.text.TextUtils;

import future.commons.analytics.AnalyticsLogger;
import future.feature.editprofile.FromScreen;
import future.feature.userrespository.UserRepository;

public class StoreAnalyticsLogger {

    private final AnalyticsLogger analytics;

    public StoreAnalyticsLogger(AnalyticsLogger analytics) {
        this.analytics = analytics;
    }

    public void trackScreen(String screenName) {
        analytics.logSimpleEvent(screenName);
    }

    public void logStoreSelected(final String event, final String keyName, final String value, String sourceName) {
        analytics.logEvent(event, getBundleData(keyName, value, sourceName));
    }

    /**
     * The caller picks the parameter key, so one event shape serves different values; a "source"
     * entry is always added beside it.
     */
    private Bundle getBundleData(final String keyName, final String value, String sourceName) {
        Bundle bundle = new Bundle();
        bundle.putString("source", sourceName);
        bundle.putString(keyName, value);
        return bundle;
    }

    public void logLocationInput(String event, String keyName, String locationName,String area,String city, String sourceName) {
        Bundle bundle = getbundle(keyName, locationName,area,city, sourceName);
        analytics.logEvent(event, bundle);
    }

    private Bundle getbundle(String keyName, String locationName,String area,String city, String sourceName) {
        Bundle bundle = new Bundle();
        bundle.putString("input_type", keyName);
        // A source equal to FromScreen.INACTIVE's name, in any case, is reported as
        // "store_closure"; any other source passes through unchanged.
        bundle.putString("source", sourceName.equalsIgnoreCase(FromScreen.INACTIVE.toString()) ? "store_closure" : sourceName);
        // Example: an empty locationName with area "A" and city "B" gives location_input "A , B".
        if (!locationName.isEmpty()) {
            bundle.putString("location_input", locationName);
        }else {
            String finalAddress = area + " , " + city;
            bundle.putString("location_input",finalAddress);
        }
        return bundle;
    }

    public void logStoreChange(String event, String storeCode) {
        Bundle bundle = new Bundle();
        bundle.putString("channel", "Android App");
        bundle.putString("original_store_code", storeCode);
        analytics.logEvent(event, bundle);
    }

    public void logRegistration(UserRepository userRepository,String storeCode, String storeName) {
        Bundle bundle = new Bundle();
        bundle.putString("channel", "Android App");
        // Store code and store name are each added only when non-empty, so the event may carry
        // neither.
        if (!TextUtils.isEmpty(storeCode)) {
            bundle.putString("store_code", storeCode);
        }
        if (!TextUtils.isEmpty(storeName)) {
            bundle.putString("store_name", storeName);
        }
        bundle.putBoolean("moe_first_visit", true);
        // Reads the phone number from the session profile, so the session cache must already hold
        // a profile.
        bundle.putString("mobilenumber",userRepository.getSessionCache().getProfile().getContactNumber());
        analytics.logEvent("Registration",bundle);
    }
}
