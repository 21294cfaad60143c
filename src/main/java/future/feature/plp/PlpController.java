/*
 * Controller for the product listing screen. It forwards basket and search clicks to AppNavigator,
 * pushes the user's membership summary into CartRepository, and keeps the view's cart badge in
 * step with the cart count. addLifecycleObserver must be called to register LifeCycleObserver.
 * onStart then registers the controller on the view and observes the count, and onStop undoes both
 * and unregisters the observer, so a later start needs a fresh addLifecycleObserver call.
 */
package future.feature.plp;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.cart.api.CartRepository;
import future.commons.navigation.AppNavigator;
import future.feature.category.network.model.ChildrenItem;
import future.feature.plp.ui.PlpView;
import future.feature.search.SearchAnalytics;
import future.feature.userrespository.UserRepository;

import java.util.List;

public class PlpController implements PlpView.PlpViewListener {

    private final PlpView view;
    private final AppNavigator appNavigator;
    private final CartRepository cartRepository;
    private final SearchAnalytics analytics;
    private final LifeCycleObserver lifeCycleObserver;

    public PlpController(PlpView view, AppNavigator appNavigator, CartRepository cartRepository, SearchAnalytics analytics) {
        this.view = view;
        this.appNavigator = appNavigator;
        this.cartRepository = cartRepository;
        this.analytics = analytics;
        this.lifeCycleObserver = new LifeCycleObserver();
    }


    @Override
    public void onBasketClick() {
         appNavigator.openBasketWithOptions(false, false);
    }

    @Override
    public void onSearchClick() {
        appNavigator.openSearch();
        analytics.trackPageSelection("Product Listing");
    }

    // Detaches the view listener and stops observing the cart count.
    private void observeCount(LifecycleOwner owner) {
        view.removeItem(this);
        cartRepository.getCount().removeObservers(owner);
    }

    void addLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(lifeCycleObserver);
    }

    private void subscribeCount(LifecycleOwner owner) {

        view.addItem(this);
        // Shows 0 up front when the count is null or zero, so the badge reads 0 even while the
        // count holds no value and observing delivers nothing yet.
        if (cartRepository.getCount().getValue() == null || cartRepository.getCount().getValue() == 0) {
            view.setCartCount(0);
        }
        cartRepository.getCount().observe(owner, view::setCartCount);
    }


    /**
     * Returns the matching index plus one, which leaves 0 for no match or a null list. For
     * example, a category matching the third entry (index 2) returns 3, and when ids repeat the
     * first match wins.
     */
    int findCategoryPosition(String category, List<ChildrenItem> categoryList) {

        if (categoryList != null) {
            for (int i = 0; i < categoryList.size(); i++) {
                if (categoryList.get(i).getIdCatalogCategory().equals(category)) {
                    return i + 1;
                }
            }
        }
        return 0;
    }

    public void onUserLoaded(UserRepository userRepository) {

        // Passes the user's membership summary straight to the cart repository.
        cartRepository.setCartSummary(userRepository.getMembershipSummary());
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onStop(LifecycleOwner owner) {
            observeCount(owner);
            // The observer removes itself after the first stop, so a later onStart on the same
            // lifecycle no longer resubscribes.
            owner.getLifecycle().removeObserver(lifeCycleObserver);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            subscribeCount(owner);
        }
    }
}
