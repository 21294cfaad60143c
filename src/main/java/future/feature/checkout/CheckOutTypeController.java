package future.feature.checkout;

import androidx.lifecycle.d_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.o_2;

import future.cart.navigation.BasketNavigator;
import future.feature.basket.BasketAnalyticsTracker;
import future.feature.cart.network.model.Cart;
import future.feature.checkout.delivery.DeliveryOptionView;

/**
 * Sends the chosen delivery option to order details and records which option was picked.
 */
public class CheckOutTypeController implements DeliveryOptionView.Listener {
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
        view.addListener(this);
    }

    void observeLifecycle(k_2 lifecycle) {
        lifecycle.a(lifeCycleObserver);
    }

    private void detachView() {
        view.removeListener(this);
    }

    @Override
    public void onStorePickupSelected(Cart cart) {
        analytics.trackCheckoutPopup("store_pickup");
        // Differs from the home-delivery call only in the fifth and seventh arguments, which are
        // swapped.
        navigator.openOrderDetails(flowType, sourceId, false, -1, false, null, true);

    }

    @Override
    public void onHomeDeliverySelected(Cart cart) {
        // Home delivery proceeds only while the view reports it is available. Otherwise the tap
        // does nothing and is not tracked.
        if (view.isAvailable()) {
            analytics.trackCheckoutPopup("home_delivery");
            navigator.openOrderDetails(flowType, sourceId, false, -1, true, null, false);
        }
    }

    class LifeCycleObserver implements androidx.lifecycle.e_2 {

        /**
         * The view listener is added here and removed in f, so clicks reach this controller only
         * between the two callbacks.
         */
        @Override
        public void d(o_2 owner) {
            CheckOutTypeController.this.attachView();
            owner.getLifecycle().b(lifeCycleObserver);
        }

        @Override
        public void f(o_2 owner) {
            detachView();
        }

        // The remaining callbacks keep the observer's default behaviour.
        @Override
        public void a(o_2 owner) {
            d_2.d(this, owner);
        }

        @Override
        public void b(o_2 owner) {
            d_2.a(this, owner);
        }

        @Override
        public void c(o_2 owner) {
            d_2.c(this, owner);
        }

        @Override
        public void e(o_2 owner) {
            d_2.b(this, owner);
        }
    }
}
