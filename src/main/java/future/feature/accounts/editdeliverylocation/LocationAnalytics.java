/*
 * Turns location-screen events into analytics calls. Each public method builds a Bundle of string
 * parameters and passes it to the AnalyticsLogger under a fixed or given event name. Feedback
 * events carry the feedback text and page selection. Non-serviceable events carry the address's
 * location and city fields, the page selection and a fixed channel value.
 */
package future.feature.accounts.editdeliverylocation;

import android.os.Bundle;

import future.commons.analytics.AnalyticsLogger;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;

public class LocationAnalytics {
    private final AnalyticsLogger analytics;

    public LocationAnalytics(AnalyticsLogger analytics) {
        this.analytics = analytics;

    }

    private Bundle buildFeedbackBundle(String feedback, String locationSelected) {
        Bundle bundle = new Bundle();

        bundle.putString("location feedback", feedback);
        bundle.putString("page_selection", locationSelected);
        return bundle;
    }


    public void trackNonServiceableLocation(SelectedSavedAddress selectedSavedAddress, String pageSelection) {
        Bundle bundle = buildAddressBundle(selectedSavedAddress, pageSelection);
        analytics.logEvent("location_nonserviceable", bundle);
    }

    /**
     * A null address still produces an event, but with an empty bundle, so page_selection is
     * missing too.
     */
    private Bundle buildAddressBundle(SelectedSavedAddress selectedSavedAddress, String locationSelected) {
        Bundle bundle = new Bundle();
        if (selectedSavedAddress != null) {
            // The "location" parameter takes the address3 field of the address.
            bundle.putString("location", selectedSavedAddress.address3());
            bundle.putString("city", selectedSavedAddress.city());
            bundle.putString("page_selection", locationSelected);
            bundle.putString("channel", "Android App");
        }

        return bundle;
    }

    public void trackLocationFeedback(String feedback, String locationSelected) {
        Bundle bundle = buildFeedbackBundle(feedback, locationSelected);
        analytics.logEvent("location_feedback", bundle);

    }

    /**
     * Logs the named event with no parameters.
     */
    public void trackEvent(String eventName) {
        analytics.logEvent(eventName, new Bundle());
    }
}
