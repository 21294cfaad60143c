/*
 * Builds and logs one page_not_loaded analytics event for the retry screen. Each event carries the
 * store code given at construction, a fixed channel, the page selection and an issue type chosen
 * from the apiError flag.
 */
package future.feature.retry;

import android.os.Bundle;

import future.commons.analytics.EventLogger;

public class RetryAnalytics {

    private final EventLogger tracker;
    private final String storeCode;

    public RetryAnalytics(EventLogger tracker, String storeCode) {
        this.tracker = tracker;
        this.storeCode = storeCode;
    }

    private Bundle buildEventBundle(String selection, boolean apiError) {

        Bundle bundle = new Bundle();
        bundle.putString("store_code", storeCode);
        bundle.putString("channel", "Android App");
        bundle.putString("page_selection", selection);
        bundle.putString("type_of_issue", apiError ? "API non response" : "Internet not available");

        return bundle;
    }

    /**
     * Called by RetryController when the retry view attaches.
     */
    void trackPageNotLoaded(String selection, boolean apiError) {
        tracker.logEvent("page_not_loaded", buildEventBundle(selection, apiError));
    }
}
