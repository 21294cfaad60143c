/*
 * Sends home-screen analytics through three collaborators taken from the controller factory: a
 * plain logger for named events and banner clicks, a basket tracker for add-to-cart events and a
 * scheduled-order tracker for persistent-order taps. Add-to-cart events first turn the section key
 * into a readable label through getSectionLabel.
 */
package future.feature.home;

import android.os.Bundle;

import future.commons.analytics.AnalyticsLogger;
import future.commons.di.ControllerFactory;
import future.feature.basket.BasketAnalyticsTracker;
import future.feature.cart.network.model.CartItem;
import future.feature.reschedule.ScheduledOrderAnalytics;
import future.feature.reschedule.network.model.ScheduledOrder;
import future.feature.userrespository.UserRepository;

public class HomeTracker {

    private final AnalyticsLogger analytics;
    private final BasketAnalyticsTracker basket;
    private final ScheduledOrderAnalytics rescheduleTracker;

    public HomeTracker(ControllerFactory controllerFactory) {
        this.analytics = controllerFactory.getAnalyticsLogger();
        this.basket = controllerFactory.createBasketAnalyticsTracker();
        this.rescheduleTracker = controllerFactory.createScheduledOrderAnalytics();
    }

    /**
     * Tracks cart event with section labels.
     *
     * @param eventName        Event action to be set.
     * @param cartItem Item that need to be set.
     * @param sectionKey       Current cart container key.
     * @param widgetIdx        Container index.
     */
    public void addToCart(String eventName, CartItem cartItem, String sectionKey, String widgetIdx) {
        // The section key is swapped for its label, the widget index passes through unchanged and
        // the last argument is always an empty string.
        basket.trackProductItemEvent(eventName, cartItem, getSectionLabel(sectionKey), widgetIdx,"");
    }

    public void logHomeEvent(String eventName) {
        analytics.logSimpleEvent(eventName);
    }

    public void trackScheduledOrder(ScheduledOrder order) {
        rescheduleTracker.trackPersistentOrderClicked("home_page", order);
    }

    /**
     * Maps a section key to a label; both category keys share one label, and any unlisted key, for
     * example "banner", gives "none". A null key throws, because a switch on a String calls
     * hashCode.
     */
    public String getSectionLabel(String key) {
        String marker;
        switch (key) {
            case "category_data":
                marker = "Home - L1 Category";
                break;
            case "product_category_data":
                marker = "Home - L1 Category";
                break;
            case "offers_for_you":
                marker = " Home - Offers For You";
                break;
            case "recently_viewed":
                marker = " Home - Recently Viewed";
                break;
            case "new_in_store":
                marker = "Home - New In Store";
                break;
            case "previously_bought":
                marker = " Home - Previously Bought";
                break;
            default:
                marker = "none";
        }
        return marker;
    }

    /**
     * Builds one banner_click bundle. bannerId and position arrive as text made from the widget
     * index and position, and the store code is read from the repository's preferred store at call
     * time, so that store must be non-null.
     */
    public void trackBannerClick(String bannerId,String position, String bannerImageUrl,String containerType, UserRepository userRepository) {
        Bundle eventData = new Bundle();
        eventData.putString("banner_position", position);
        eventData.putString("container_type", containerType);
        eventData.putString("image_url", bannerImageUrl);
        eventData.putString("banner_id", bannerId);
        eventData.putString("store_code", userRepository.getPreferredStore().getStoreCode());
        eventData.putString("platform", "Android App");
        analytics.logEvent("banner_click", eventData);
    }
}
