/*
 * Handles the two choices of the checkout delivery-option popup: each records an analytics event
 * and opens order details with flags set for pickup or home delivery. A nested lifecycle observer
 * registers the controller with the option view on start. On stop it unregisters the controller
 * and also removes itself from the lifecycle. Clicks therefore reach the controller during one
 * start/stop cycle for each observeLifecycle call.
 */
package future.feature.checkout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.cart.navigation.BasketNavigator;
import future.feature.basket.BasketAnalyticsTracker;
import future.feature.cart.network.model.Cart;
import future.feature.checkout.delivery.DeliveryOptionView;

public class CheckOutTypeController implements DeliveryOptionView.DeliveryOptionItem {
    private final LifeCycleObserver lifeCycleObserver;
    private final BasketNavigator navigator;
    private final DeliveryOptionView view;
    private final int flowType;
    private final int sourceId;
    private final BasketAnalyticsTracker analytics;

    public CheckOutTypeController(DeliveryOptionView view,
                                  BasketNavigator navigator,
                                  int flowType,
                                  int sourceId,
                                  BasketAnalyticsTracker analytics) {
        this.view = view;
        this.navigator = navigator;
        this.flowType = flowType;
        this.sourceId = sourceId;
        this.lifeCycleObserver = new LifeCycleObserver();
        this.analytics = analytics;
    }

    private void attachView() {
        view.addItem(this);
    }

    /**
     * Adding the observer to a lifecycle that has already started still replays onStart, so the
     * view is attached either way.
     */
    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifeCycleObserver);
    }

    private void detachView() {
        view.removeItem(this);
    }

    @Override
    public void onStorePickupSelected(Cart cart) {
        analytics.trackCheckoutPopup("store_pickup");
        // Store pickup opens order details with the fifth flag false and the last flag true, the
        // reverse of home delivery.
        navigator.openOrderDetails(flowType, sourceId, false, -1, false, null, true);

    }

    @Override
    public void onHomeDeliverySelected(Cart cart) {
        // When the view reports itself unavailable, the home-delivery choice is dropped and no
        // event is tracked.
        if (view.isAvailable()) {
            analytics.trackCheckoutPopup("home_delivery");
            navigator.openOrderDetails(flowType, sourceId, false, -1, true, null, false);
        }
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {

        /**
         * The view listener is added here and removed in onStop, so clicks reach this controller only
         * between the two callbacks.
         */
        @Override
        public void onStart(LifecycleOwner owner) {
            CheckOutTypeController.this.attachView();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            detachView();
            // Because the observer removes itself here, a later onStart will not reattach the view
            // unless observeLifecycle is called again.
            owner.getLifecycle().removeObserver(lifeCycleObserver);
        }

        // The remaining callbacks keep the observer's default behaviour.
        @Override
        public void onResume(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onResume(owner);
        }

        @Override
        public void onCreate(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onCreate(owner);
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onPause(owner);
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onDestroy(owner);
        }
    }
}
