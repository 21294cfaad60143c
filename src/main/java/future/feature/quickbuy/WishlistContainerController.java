/*
 * Handles the wishlist container's toolbar. A cart click opens the basket; a search click opens
 * search and records a page selection. While the host lifecycle is started, the controller is
 * registered as the view's listener and keeps the cart badge in step with the cart repository's
 * count; on stop it unregisters both.
 */
package future.feature.quickbuy;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.navigation.AppNavigator;
import future.cart.api.CartRepository;
import future.feature.quickbuy.ui.WishlistContainerView;
import future.feature.search.SearchAnalytics;

public class WishlistContainerController implements WishlistContainerView.ContainerListener {
    private final AppNavigator navigator;
    private final CartRepository wishlistCount;
    private final WishlistContainerView view;
    private final SearchAnalytics searchTracker;
    /**
     * The same observer serves the controller's whole life; it stays on the lifecycle across stops
     * and fires again on each start.
     */
    private final WishlistContainerController.LifeCycleObserver lifecycleObserver;


    public WishlistContainerController(final WishlistContainerView view, final AppNavigator navigation,
                                       final CartRepository wishlistCount,
                                       final SearchAnalytics searchTracker) {
        this.view = view;
        this.navigator = navigation;
        this.wishlistCount = wishlistCount;
        this.searchTracker = searchTracker;
        lifecycleObserver = new WishlistContainerController.LifeCycleObserver();
    }

    @Override
    public void onCartClicked() {
        navigator.openBasketWithOptions(false, false);
    }

    @Override
    public void onSearchClicked() {
        navigator.openSearch();
        // Records the search opening under the page name Product Listing.
        searchTracker.trackPageSelection("Product Listing");
    }

    private void unregisterObservers(LifecycleOwner lifecycleOwner) {
        view.removeItem(this);
        wishlistCount.getCount().removeObservers(lifecycleOwner);
    }

    void registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }

    private void registerObservers(LifecycleOwner lifecycleOwner) {
        view.addItem(this);
        // A missing or zero count shows 0 right away; observe then delivers later counts to the
        // badge.
        if (wishlistCount.getCount().getValue() == null || wishlistCount.getCount().getValue() == 0) {
            view.setCartCount(0);
        }
        wishlistCount.getCount().observe(lifecycleOwner, view::setCartCount);
    }

    /**
     * Forwards lifecycle start and stop to registerObservers and unregisterObservers.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onStop(LifecycleOwner lifecycleOwner) {
            WishlistContainerController.this.unregisterObservers(lifecycleOwner);
        }

        @Override
        public void onStart(LifecycleOwner lifecycleOwner) {
            WishlistContainerController.this.registerObservers(lifecycleOwner);
        }
    }

}
