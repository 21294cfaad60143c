/*
 * Sends product-listing analytics events through AnalyticsLogger. Every event starts from
 * buildBaseBundle, which adds the preferred store's name and code from UserRepository and a fixed
 * "Android App" channel. Filter events add the category name, and for applied filters also the
 * filter list serialized to JSON. trackCategoryListing also records an offers view through a new
 * CheckoutTracker.
 */
package future.feature.product;

import android.os.Bundle;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import future.commons.analytics.AnalyticsLogger;
import future.core.cart.CheckoutTracker;
import future.feature.product.network.schema.FiltersItem;
import future.feature.userrespository.UserRepository;

import java.util.List;

@Instrumented
public class ProductTracker {

  private final AnalyticsLogger analyticsLogger;
  private final UserRepository userRepository;

  public ProductTracker(AnalyticsLogger analyticsLogger, UserRepository userRepository) {
    this.analyticsLogger = analyticsLogger;
    this.userRepository = userRepository;
  }

  public void trackFilterOpen(String categoryName) {
    Bundle bundle = buildBaseBundle();
    bundle.putString("page_selection", categoryName);
    analyticsLogger.logEvent("filter_open", bundle);
  }

  public void trackFilterApplied(String categoryName, List<FiltersItem> filtersList) {
    Bundle bundle = buildBaseBundle();
    bundle.putString("page_selection", categoryName);
    // Serialization goes through New Relic's GsonInstrumentation wrapper around a fresh Gson
    // instance rather than calling Gson directly.
    bundle.putString("filter_value", GsonInstrumentation.toJson(new Gson(), filtersList));
    analyticsLogger.logEvent("filter_applied", bundle);
  }

  private Bundle buildBaseBundle() {
    Bundle bundle = new Bundle();
    // Requires UserRepository to return a non-null preferred store; it is fetched once for the
    // name and again for the code.
    bundle.putString("store_name", userRepository.getPreferredStore()
        .getStoreName());
    bundle.putString("store_code", userRepository.getPreferredStore().getStoreCode());
    bundle.putString("channel", "Android App");
    return bundle;
  }

  public void trackCategoryListing(String categoryName, String productCount, boolean isListing) {
    // productCount is parsed to an int for the category event, so a non-numeric count throws
    // NumberFormatException before either event is sent. The original string is what
    // CheckoutTracker receives.
    analyticsLogger.logEvent("category_listing", buildCategoryBundle(categoryName,
        Integer.parseInt(productCount)));

    CheckoutTracker checkoutTracker = new CheckoutTracker();
    checkoutTracker.trackOffersView("category listing", categoryName, productCount,
      isListing);

  }


  private Bundle buildCategoryBundle(String categoryName, int productCount) {
    Bundle bundle = buildBaseBundle();
    // A null category name leaves the "Name" key out, while "Total Count" is always written.
    if (categoryName != null) bundle.putString("Name", categoryName);
    bundle.putInt("Total Count", productCount);
    return bundle;
  }
}
