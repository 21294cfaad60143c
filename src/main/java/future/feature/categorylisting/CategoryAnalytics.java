/*
 * Builds Bundles and logs them through AnalyticsLogger. An error event carries the page name and,
 * when an error is present, its HTTP response message. A product listing event records
 * sub-category taps.
 */
package future.feature.categorylisting;

import android.os.Bundle;

import future.commons.analytics.AnalyticsLogger;
import future.commons.network.model.HttpError;
import future.feature.userrespository.UserRepository;

public class CategoryAnalytics {

    private final AnalyticsLogger analytics;

    public CategoryAnalytics(AnalyticsLogger analytics, UserRepository userRepository) {
        this.analytics = analytics;
    }

    private Bundle buildSubCategoryBundle(String subCategoryName, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("Category Name", "sub_category - " + subCategoryName);
        // Stored one-based, so a tap at index 0 is logged as position 1.
        bundle.putInt("position", position + 1);
        return bundle;
    }


    public void trackError(String name, HttpError error) {
        Bundle bundle = buildPageBundle(name);
        // With a null error, the event carries only the page selection.
        if (error != null) {
            bundle.putString("error_code", error.responseMessage);
        }
        analytics.logEvent("error", bundle);
    }

    public Bundle buildPageBundle(String pageName) {
        Bundle bundle = new Bundle();
        bundle.putString("page_selection", pageName);
        return bundle;
    }


    public void trackSubCategoryClick(String subCategoryName, int position) {
        analytics.logEvent("product_listing", buildSubCategoryBundle(subCategoryName, position));
    }
}
