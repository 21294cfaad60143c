/*
 * Builds the basket screen's views, controllers, navigator and helpers from a CartDependencies
 * component and the hosting activity. The cart repository is read once in the constructor and
 * handed to the factory methods that need it, while analytics trackers, preferences wrappers,
 * navigators and delivery slot managers are made anew on each call. Navigators always use the
 * activity's support fragment manager, whereas the view and controller factories that take a
 * fragment manager use the one the caller passes in.
 */
package future.cart.di;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import future.cart.CartPreferences;
import future.cart.navigation.BasketNavigator;
import future.cart.api.BasketArgs;
import future.cart.api.CartRepository;
import future.cart.api.OrderModificationDialog;
import future.cart.api.OrderModificationPopupView;
import future.cart.api.delivery.DeliverySlotManager;
import future.coupon.dialog.CouponViewImpl;
import future.feature.basket.BasketAnalyticsTracker;
import future.feature.basket.BasketController;
import future.feature.basket.BasketController.ViewListener;
import future.feature.basket.BasketManager.BasketOwner;
import future.feature.basket.DidYouForgetListController;
import future.feature.basket.ui.BasketListView;
import future.feature.basket.ui.BasketView;
import future.feature.basket.ui.DidYouForgetListView;
import future.feature.basket.ui.DidYouForgetListView.DidYouForgetListener;
import future.feature.basket.ui.OffersDialogView;
import future.feature.basket.ui.OffersView;
import future.feature.basket.ui.ProductListView;
import future.feature.cart.network.model.StoreWiseCartMinMaxItem;
import future.feature.checkout.CheckOutTypeController;
import future.feature.checkout.delivery.DeliveryOptionView;
import future.feature.checkout.delivery.DeliveryTypeView;
import future.feature.checkout.delivery.DeliveryTypeView.DeliveryTypeListener;
import future.feature.retry.RetryAnalytics;
import future.feature.retry.RetryController;
import future.feature.retry.RetryListener;
import future.feature.retry.view.RetryContract;
import future.feature.retry.view.RetryView;

public class BasketModule {

    /**
     * CartDependencies keeps its repository in a final field, so this copy is the same object the
     * tracker helpers reach through the component.
     */
    private final CartRepository cartRepository;
    private final CartDependencies component;
    private final AppCompatActivity activity;

    public BasketModule(CartDependencies component, AppCompatActivity activity) {
        this.component = component;
        this.cartRepository = component.getCartRepository();
        this.activity = activity;
    }

    private BasketAnalyticsTracker createBasketAnalyticsTracker() {
        // Each call builds a fresh tracker bound to the store code read at that moment.
        return new BasketAnalyticsTracker(component.getEventLogger(), component.getCartRepository().getStoreCode());
    }

    /**
     * Only createBasketNavigator uses this, so dialogs opened by a navigator go to the activity's
     * manager even when a view was built with another.
     */
    private FragmentManager getFragmentManager() {
        //return Fragment activity's fragment manager
        return activity.getSupportFragmentManager();
    }

    /**
     * Like the basket tracker, a new instance per call tagged with the repository's store code at
     * that moment.
     */
    private RetryAnalytics createRetryAnalytics() {
        return new RetryAnalytics(component.getEventLogger(), this.component.getCartRepository().getStoreCode());
    }

    /**
     * The list view gets its own new tracker and preferences wrapper, the component's base and
     * image URLs, and the module's cached repository.
     */
    public BasketView createBasketView(LayoutInflater inflater, ViewGroup container,
                                       String conversationId, String comingFrom, boolean couponEnabled, FragmentManager fragmentManager) {
        // The argument order must match BasketListView's constructor.
        return new BasketListView(inflater, container, createBasketAnalyticsTracker(),
                conversationId, comingFrom, couponEnabled, component.getBaseUrl(), component.getImageBaseUrl(),
                createCartPreferences(), fragmentManager, this.getCartRepository());
    }

    /**
     * Each call makes a new wrapper, but all open the same "cart_pref" file, so a value one
     * wrapper writes is read by the others.
     */
    public CartPreferences createCartPreferences() {
        return new CartPreferences(this.activity);
    }

    public CartRepository getCartRepository() {
        return cartRepository;
    }

    public DeliverySlotManager createDeliverySlotManager() {
        return new DeliverySlotManager(this.component.getDeliverySlotApi());
    }

    public CouponViewImpl createCouponView(LayoutInflater inflater, ViewGroup container) {
        return new CouponViewImpl(inflater, container);
    }

    /**
     * Here the repository and image URL come from the caller, not from the component, so the
     * caller decides which ones the list uses.
     */
    public DidYouForgetListView createCartListView(LayoutInflater inflater, ViewGroup container,
                                                   FragmentManager fragmentManager, DidYouForgetListener listener,
                                                   CartRepository cartRepository, String imageBaseUrl, BasketController controller) {

        return new DidYouForgetListView(inflater, container, fragmentManager, listener, cartRepository, imageBaseUrl, controller,
                createBasketAnalyticsTracker());
    }

    /**
     * The resource and view ids are passed through so the popup can navigate with them.
     */
    public OrderModificationPopupView createCartSummaryView(LayoutInflater inflater, ViewGroup container,
                                                            OrderModificationDialog dialog, int resourceId, int viewId,
                                                            StoreWiseCartMinMaxItem exceptionTypeForMinMax) {
        return new OrderModificationPopupView(inflater, container, dialog, createBasketAnalyticsTracker(), resourceId, viewId, exceptionTypeForMinMax);
    }

    public DeliveryTypeView createCheckoutView(LayoutInflater inflater, ViewGroup container, String storeName,
                                               StoreWiseCartMinMaxItem cartMinMaxItem, double deliveryFee, boolean homeDelivery,
                                               boolean inStorePickAvailable, DeliveryTypeListener deliveryTypeListener) {
        return new DeliveryTypeView(inflater, container, storeName, cartMinMaxItem, deliveryFee,
                homeDelivery, inStorePickAvailable, deliveryTypeListener);
    }

    public RetryController createRetryController(RetryContract contract, String pageName,
                                                 boolean colorTheme, RetryListener listener) {
        return new RetryController(contract, pageName, colorTheme, createRetryAnalytics(), listener);
    }

    public RetryView createRetryView(LayoutInflater inflater, ViewGroup container,
                                     boolean colorTheme, RetryView.RetryViewListener retryViewListener) {
        return new RetryView(inflater, container, retryViewListener);
    }


    public OffersView createOffersView(LayoutInflater inflater, ViewGroup container) {
        return new OffersDialogView(inflater, container);
    }

    /**
     * The navigator gets a null listener, so order details opened through this controller skip the
     * onLoaded callback.
     */
    public CheckOutTypeController createCheckOutTypeController(DeliveryOptionView checkOutTypeView, int resourceId,
                                                               int viewId) {
        return new CheckOutTypeController(checkOutTypeView, createBasketNavigator(null), resourceId, viewId,
                createBasketAnalyticsTracker());
    }

    /**
     * Uses the module's cached repository and a new preferences wrapper together with the caller's
     * member flag and store code.
     */
    public DidYouForgetListController createDidYouForgetController(ProductListView cartProductListView,
                                                                   boolean isMember, String didYouForgetId, String storeCode, String storeFormat) {
        return new DidYouForgetListController(cartProductListView, getCartRepository(), isMember,
                createCartPreferences(), didYouForgetId, storeCode);
    }

    /**
     * Each call makes a separate navigator, so the coupon dialog one navigator holds is not seen
     * by another.
     */
    public BasketNavigator createBasketNavigator(ViewListener viewListener) {
        return new BasketNavigator(activity, getFragmentManager(), viewListener);
    }

    public BasketController createBasketController(FragmentManager fragmentManager,
                                                   ViewListener listener,
                                                   int resourceId, int viewId,
                                                   int quickBuyId, BasketView view,
                                                   boolean addToRenewSku, boolean addToNewMemberSku,
                                                   String storeFormat, BasketArgs args) {
        // The same listener goes to the navigator, which calls onLoaded before opening order
        // details, and to the controller; the cart flow is the component's basket owner.
        return new BasketController(getCartRepository(), createBasketNavigator(listener), listener,
                fragmentManager, createDeliverySlotManager(),
                createBasketAnalyticsTracker(), resourceId, viewId, quickBuyId,
                view, addToRenewSku, addToNewMemberSku, getCartFlow(), createCartPreferences(),
                storeFormat, args);
    }

    /**
     * Returns the owner fixed when the component was built; it does not change for this module.
     */
    public BasketOwner getCartFlow() {
        return this.component.getFlow();
    }
}
