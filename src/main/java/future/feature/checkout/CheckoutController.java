/*
 * Drives the checkout screen. On lifecycle create it either goes straight to payments in the
 * delivery-slot flow, or it registers with the delivery-method use case and picks the next step
 * from connectivity, user presence and saved address. Cart fetches and delivery-mode changes
 * return through callbacks, which move the cart between pickup and home delivery and then hand it
 * to a DeliverySlotHolder for order placement. A single loading dialog covers these calls. Address
 * changes re-enter through onUpdateResult, and destroy releases the listeners.
 */
package future.feature.checkout;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.di.ControllerFactory;
import future.commons.navigation.AppNavigator;
import future.commons.network.model.HttpError;
import future.core.cart.CheckoutTracker;
import future.cart.api.CartRepository;
import future.cart.api.CartUpdateListener;
import future.core.dialog.LoadingDialog;
import future.core.util.AppUtils;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.CartItem;
import future.feature.cart.network.model.StoreWiseCartMinMaxItem;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.checkout.network.model.HomeDeliveryResponse;
import future.feature.checkout.network.model.InStorePickupResponse;
import future.feature.checkout.network.model.UpdateDeliverySlotsResponse;
import future.feature.checkout.network.request.ChangeDelivery;
import future.feature.checkout.network.request.StorePickupSchema;
import future.feature.checkout.network.request.UpdateDeliverySlots;
import future.feature.checkout.slots.DeliveryMethodUseCase;
import future.feature.checkout.ui.checkoutmain.CheckoutView;
import future.feature.editprofile.FromScreen;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.retrydialog.RetryDialogContract;
import future.feature.userrespository.UserRepoListener;
import future.feature.userrespository.UserRepository;

import java.util.ArrayList;
import java.util.List;

public class CheckoutController implements CheckoutView.CheckoutPresenter,
        CartUpdateListener, ResponseCallback<Cart, HttpError>,
        DeliveryMethodUseCase.DeliveryMethodListener, UserRepoListener, RetryDialogContract {

    /**
     * Request code used whenever this controller opens the payments screen.
     */
    static final int PAYMENT_REQUEST_CODE = 1010;

    /**
     * Static, so every controller instance shares it; set from the outcome of an address change
     * and cleared on lifecycle create. While it is true, startCheckout and onSuccess skip their
     * automatic navigation.
     */
    private static boolean isRedirecting;
    private final AppNavigator navigator;
    private final DeliveryMethodUseCase checkoutRepository;
    private final CheckoutView checkoutMainView;
    private final CartRepository deliveryAddressManager;
    private final UserRepository userRepository;
    private final DeliverySlotHolder orderPlacer;
    private final boolean isDeliverySlotFlow;
    private final boolean inStorePickUp;
    private final boolean isOrderMerge;
    private final LifeCycleObserver lifeCycleObserver;
    /**
     * Last cart from fetchCartForOrder; it is null until onSuccess runs, and each reader checks
     * for that.
     */
    private Cart cart;
    /**
     * Recomputed by each navigateToPlaceOrder call; onDeliverySlotsUpdated reads the last value
     * for tracking.
     */
    private boolean hasExpressItems;
    private final StoreWiseCartMinMaxItem storeCartMinMax;
    private final String entryPoint;
    private final FragmentManager fragmentManager;
    /**
     * One loading dialog built at construction and reused; showCheckoutType and
     * dismissCheckoutType toggle it around network calls.
     */
    private final LoadingDialog checkoutTypeFragment;
    private final CheckoutAnalytics checkoutTracker;
    /**
     * Slot chosen by the user; while it is null, the tracked slot detail stays empty.
     */
    private DeliverySlotsModel deliverySlots;
    private final CheckoutSlotFragment2.Listener navigationListener;
    /**
     * Together with inStorePickUp it picks the branch in onSuccess and the shipping type id of a
     * slot update.
     */
    private boolean isHomeDeliverySelected;

    public CheckoutController(AppNavigator navigator,
                              FragmentManager fragmentManager,
                              CheckoutView checkoutMainView,
                              ControllerFactory controllerFactory,
                              boolean isDeliverySlotFlow,
                              String entryPoint,
                              boolean inStorePickUp,
                              CheckoutSlotFragment2.Listener navigationListener,
                              StoreWiseCartMinMaxItem storeCartMinMax,
                              boolean isOrderMerge) {

        this.navigator = navigator;
        this.fragmentManager = fragmentManager;
        this.checkoutMainView = checkoutMainView;
        this.isDeliverySlotFlow = isDeliverySlotFlow;
        this.entryPoint = entryPoint;
        this.inStorePickUp = inStorePickUp;
        this.userRepository = controllerFactory.getUserRepository();
        this.deliveryAddressManager = controllerFactory.getCartRepository();
        this.checkoutRepository = controllerFactory.getDeliveryMethodUseCase();
        this.checkoutTracker = controllerFactory.createCheckoutAnalytics();
        this.navigationListener = navigationListener;
        this.storeCartMinMax = storeCartMinMax;
        this.isOrderMerge = isOrderMerge;

        this.orderPlacer = new DeliverySlotHolder();
        checkoutTypeFragment = LoadingDialog.newInstance();
        lifeCycleObserver = new LifeCycleObserver();
    }

    /**
     * Offline shows a retry dialog. With no user yet, it registers for onUserReady, and with no
     * saved address id it asks the view to refresh the cart. A pickup start with a customer id
     * shows the loader and requests home delivery, continuing in onHomeDeliveryChanged. Otherwise
     * the cart is fetched and handled in onSuccess or onError.
     */
    private void proceedToCheckout() {
        if (AppUtils.isOnline(checkoutMainView.getView().getContext())) {
            if (!userRepository.isUserPresent()) {
                fetchCartData(true);
            } else if (userRepository.getSavedAddress() == null || userRepository.getSavedAddress().getAddressId() == null) {
                checkoutMainView.refreshCart();
            } else {
                // The customer id is parsed to an int for the request, so it must be numeric here.
                if (inStorePickUp && !userRepository.getCustomerId().isEmpty()) {
                    showCheckoutType();
                    checkoutRepository.changeToHomeDelivery(Integer.parseInt(userRepository.getCustomerId()));
                } else {
                    deliveryAddressManager.fetchCartForOrder("", this);
                }
            }
        } else {
            retryConnection();
        }
    }

    /**
     * Complete means a non-empty first name, email and gender, plus a date of birth that
     * AppUtils.isAdult accepts.
     */
    private boolean isProfileComplete() {
        return !TextUtils.isEmpty(userRepository.getUserProfile().getFirstName())
                && !TextUtils.isEmpty(userRepository.getUserProfile().getEmail())
                && !TextUtils.isEmpty(userRepository.getUserProfile().getGender())
                && isDateOfBirthValid();
    }

    /**
     * Both flows register the view listener. The delivery-slot flow opens payments and leaves the
     * screen. The normal flow listens to the use case and only proceeds when no successful address
     * change has just occurred.
     */
    private void startCheckout() {
        checkoutMainView.addItem(this);
        if (isDeliverySlotFlow) {
            navigator.openPaymentsActivity(PaymentsIntentFactory.PaymentSource.PLACE_ORDER, PaymentsIntentFactory.PaymentInitiator.DELIVERY_SLOT, PAYMENT_REQUEST_CODE, true, entryPoint, isHomeDeliverySelected);
            checkoutMainView.goBack();
        } else {
            checkoutRepository.addItem(this);
            if (!isRedirecting)
                proceedToCheckout();
        }
    }

    /**
     * The dialog gets the current online state and this controller as its retry contract.
     */
    private void retryConnection() {
        boolean hasInternet = AppUtils.isOnline(checkoutMainView.getView().getContext());
        navigator.showRetryDialog(hasInternet, "Checkout Page", this);
    }

    /**
     * Undoes the registrations made in startCheckout, openNewAddress and openExistingAddress and
     * hides the loader; the user-repository listener is removed separately.
     */
    private void releaseCallbacks() {
        dismissCheckoutType();
        checkoutMainView.removeItem(this);
        checkoutRepository.removeItem(this);
        deliveryAddressManager.setUpdateListener((CartUpdateListener) null);
    }

    /**
     * Fires after fetchCartData(true) registered for user updates; it repeats the saved-address
     * check before going through proceedToCheckout.
     */
    @Override
    public void onUserReady() {
        if (userRepository.getSavedAddress() == null || userRepository.getSavedAddress().getAddressId() == null) {
            checkoutMainView.refreshCart();
        } else {
            proceedToCheckout();
        }
    }

    @Override
    public void showLoader() {
        showCheckoutType();
    }

    /**
     * True adds this controller as a user-repository listener so onUserReady can fire; false
     * removes it, as on destroy.
     */
    private void fetchCartData(boolean setListner) {
        if (setListner)
            userRepository.addListener(this, false);
        else
            userRepository.removeListener(this);
    }

    /**
     * Groups cart SKUs by shipment type: express items go under shipping type 1 and standard items
     * under 6, each with an empty cancel calendar id. For example, express [A, B] with no standard
     * items gives one entry of type 1 with SKUs [A, B]. A null cart or shipment type gives an
     * empty list.
     */
    private StorePickupSchema buildStorePickupSchema(Cart cart) {
        StorePickupSchema storePickupSchema = new StorePickupSchema();
        List<ChangeDelivery> changeDeliveries = new ArrayList<>();
        if (null != cart && null != cart.cartShipmentType()) {
            List<CartItem> express = cart.cartShipmentType().express();
            if (!express.isEmpty()) {
                List<String> expressQty = new ArrayList<>();
                for (CartItem cartItem : express) {
                    expressQty.add(cartItem.sku());
                }
                ChangeDelivery expressChangeDelivery = new ChangeDelivery();
                expressChangeDelivery.setDeliverySlotCalenderIdCancel("");
                expressChangeDelivery.setShippingTypeId(1);
                expressChangeDelivery.setSku(expressQty);
                changeDeliveries.add(expressChangeDelivery);
            }
            List<CartItem> standard = cart.cartShipmentType().standard();
            if (!standard.isEmpty()) {
                List<String> standardQty = new ArrayList<>();
                for (CartItem cartItem : standard) {
                    standardQty.add(cartItem.sku());
                }
                ChangeDelivery standardChangeDelivery = new ChangeDelivery();
                standardChangeDelivery.setDeliverySlotCalenderIdCancel("");
                standardChangeDelivery.setShippingTypeId(6);
                standardChangeDelivery.setSku(standardQty);
                changeDeliveries.add(standardChangeDelivery);
            }
        }
        storePickupSchema.setChangeDelivery(changeDeliveries);
        return storePickupSchema;
    }

    /**
     * Keeps the chosen slot for tracking and enables the view's continue action.
     */
    public void setDeliverySlots(DeliverySlotsModel deliverySlots) {
        this.deliverySlots = deliverySlots;
        checkoutMainView.enableContinue();
    }

    private boolean isDateOfBirthValid() {
        return userRepository.getUserProfile().getDateOfBirth() != null
                && !userRepository.getUserProfile().getDateOfBirth().isEmpty()
                && AppUtils.isAdult(String.valueOf(userRepository.getUserProfile().getDateOfBirth()));
    }

    /**
     * Always built as a slot selection, so the shipping type is 2 for pickup without home delivery
     * and 1 otherwise; the reply arrives in onDeliverySlotsUpdated.
     */
    public void submitDeliverySlot(String deliverySlotId, String deliverySlotCalendarId) {
        UpdateDeliverySlots updateDeliverySlots = buildUpdateDeliverySlots(deliverySlotId, deliverySlotCalendarId, true);
        checkoutRepository.updateDeliverySlots(updateDeliverySlots);
    }

    public void setHomeDeliverySelected(boolean homeDeliverySelected) {
        this.isHomeDeliverySelected = homeDeliverySelected;
        checkoutMainView.setPickupMode(homeDeliverySelected);
    }

    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifeCycleObserver);
    }

    /**
     * For pickup without home delivery selected, it hides the loader and, unless redirecting,
     * starts the order flow at once. Otherwise it sends the grouped SKUs to changeToStorePickup,
     * which continues in onStorePickupChanged. The delivery mode is tracked in both cases.
     */
    @Override
    public void onSuccess(Cart cart) {
        this.cart = cart;
        if (inStorePickUp && !isHomeDeliverySelected) {
            dismissCheckoutType();

            if (!isRedirecting)
                navigateToPlaceOrder(inStorePickUp, isOrderMerge);

        } else {
            checkoutRepository.changeToStorePickup(userRepository.getCustomerId(), buildStorePickupSchema(cart));
        }
        checkoutTracker.trackDeliveryModeSelection(this.cart, inStorePickUp);
    }


    /**
     * Reaches this controller only while openNewAddress or openExistingAddress has made it the
     * cart update listener. On success the redirect flag makes the restart re-register callbacks
     * without proceeding. Loyal members then see a cart-modified notice and leave, and every other
     * case reloads the view.
     */
    @Override
    public void onUpdateResult(boolean isAddressChangeSuccess) {
        isRedirecting = isAddressChangeSuccess;
        releaseCallbacks();
        startCheckout();
        final boolean isRedirectToCart = isAddressChangeSuccess && userRepository.getUserProfile().isIsLoyalMember();
        if (isRedirectToCart) {
            checkoutMainView.showCartModified();
            checkoutMainView.goBack();
        } else
            checkoutMainView.reload();
    }

    /**
     * Slot selection gives type 2 for pickup without home delivery, otherwise 1; a non-selection
     * update gives 5 or 6 in the same way. The only caller passes true.
     */
    private UpdateDeliverySlots buildUpdateDeliverySlots(String deliverySlotId, String deliverySlotCalendarId, boolean isSlotSelection) {
        final UpdateDeliverySlots updateDeliverySlots = createSlotUpdate(deliverySlotId, deliverySlotCalendarId);
        if (isSlotSelection) {
            if (inStorePickUp && !isHomeDeliverySelected)
                updateDeliverySlots.setShippingTypeId(2);
            else
                updateDeliverySlots.setShippingTypeId(1);
        } else {
            if (inStorePickUp && !isHomeDeliverySelected)
                updateDeliverySlots.setShippingTypeId(5);
            else
                updateDeliverySlots.setShippingTypeId(6);
        }
        return updateDeliverySlots;
    }

    /**
     * A null error is ignored; otherwise the server's message is shown.
     */
    @Override
    public void onDeliverySlotsError(HttpError error) {
        if (null != error) {
            checkoutMainView.showError(error.responseMessage);
        }
    }

    /**
     * When fetchCartForOrder fails, it hides the loader and shows a generic error without offering
     * a retry.
     */
    @Override
    public void onError(HttpError error, Throwable e) {
        dismissCheckoutType();
        checkoutMainView.showGenericError();
    }

    /**
     * The controller must be the cart update listener before the address screen opens, so the
     * result reaches onUpdateResult.
     */
    void openNewAddress(String startedBy) {
        deliveryAddressManager.setUpdateListener((CartUpdateListener) this);
        navigator.openChangeLocation(SourceScreen.CHECK_OUT, AddressState.NEW, startedBy);
    }

    /**
     * dismiss can throw IllegalStateException after the host has saved its state; the fallback
     * then dismisses with state loss allowed.
     */
    public void dismissCheckoutType() {
        if (null != checkoutTypeFragment && checkoutTypeFragment.isAdded()) {
            try {
                checkoutTypeFragment.dismiss();
            } catch (IllegalStateException e) {
                checkoutTypeFragment.dismissAllowingStateLoss();
            }
        }
    }

    void openExistingAddress(String startedBy) {
        deliveryAddressManager.setUpdateListener((CartUpdateListener) this);
        navigator.openSavedAddresses(SourceScreen.CHECK_OUT, startedBy);
        checkoutTracker.trackChangeAddress(inStorePickUp);
    }

    /**
     * Goes back when there is no cart or shipment type, or when both lists are empty. Otherwise it
     * records whether any express item exists and requests the cart update with source "basket".
     * For example, 0 express and 3 standard items give hasExpressItems false.
     */
    private void navigateToPlaceOrder(boolean inStorePickUp, boolean isOrderMerge) {
        if (null != cart && null != cart.cartShipmentType()) {
            int expressLen, standardLen;
            expressLen = cart.cartShipmentType().express().size();
            standardLen = cart.cartShipmentType().standard().size();
            if (expressLen != 0 || standardLen != 0) {
                hasExpressItems = false;
                if (cart.cartShipmentType() != null && cart.cartShipmentType().express().size() > 0) {
                    hasExpressItems = true;
                }
                orderPlacer.requestCartUpdate(navigator, inStorePickUp, hasExpressItems, cart, true, "basket", navigationListener, storeCartMinMax, isOrderMerge);
            } else
                checkoutMainView.goBack();
        } else
            checkoutMainView.goBack();
    }

    /**
     * The loader is shown only when no fragment carries its tag and it is not already added. If
     * showing it throws IllegalStateException, a removal transaction is committed with state loss
     * allowed.
     */
    public void showCheckoutType() {
        Fragment fragment = fragmentManager.findFragmentByTag("CheckoutTypeFragment");
        if (fragment == null) {
            try {
                if (!checkoutTypeFragment.isAdded()) {
                    checkoutTypeFragment.show(fragmentManager.beginTransaction(), "CheckoutTypeFragment");
                }
            } catch (IllegalStateException e) {
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                beginTransaction.remove(checkoutTypeFragment);
                beginTransaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * A store pickup failure hides the loader and offers a retry.
     */
    @Override
    public void onStorePickupError(HttpError error) {
        dismissCheckoutType();
        retryConnection();
    }

    /**
     * The customer and slot ids are parsed only when non-empty, so empty values leave those fields
     * unset, and non-numeric text makes parseInt throw. The same calendar id is used for both
     * booking and cancelling.
     */
    private UpdateDeliverySlots createSlotUpdate(String deliverySlotId, String deliverySlotCalendarId) {
        UpdateDeliverySlots updateDeliverySlots = new UpdateDeliverySlots();

        if (userRepository != null && !TextUtils.isEmpty(userRepository.getCustomerId())) {
            updateDeliverySlots.setCustomerId(Integer.parseInt(userRepository.getCustomerId()));
        }

        if (!TextUtils.isEmpty(deliverySlotId)) {
            updateDeliverySlots.setSlotId(Integer.parseInt(deliverySlotId));
        }

        updateDeliverySlots.setDeliverySlotCalenderIdBook(deliverySlotCalendarId);
        updateDeliverySlots.setDeliverySlotCalenderIdCancel(deliverySlotCalendarId);
        return updateDeliverySlots;
    }

    /**
     * Second step of the pickup start in proceedToCheckout: with home delivery applied, the cart
     * is fetched and handled in onSuccess.
     */
    @Override
    public void onHomeDeliveryChanged(HomeDeliveryResponse response) {
        deliveryAddressManager.fetchCartForOrder("", this);
    }

    @Override
    public void onStorePickupChanged(InStorePickupResponse response) {
        dismissCheckoutType();
        if (response.isIsCartUpdated()) {
            checkoutMainView.showCartModified();
        }
        // Passes false for inStorePickUp here, whatever the field holds.
        navigateToPlaceOrder(false, isOrderMerge);
    }

    @Override
    public void onDeliveryError(HttpError error) {
        dismissCheckoutType();
        retryConnection();
    }

    /**
     * A cart with standard items goes back through the holder with express false and source
     * "Checkout". Otherwise a complete profile leads to payments, and an incomplete one opens
     * profile editing. The tracked slot detail is, for example, "C1, S2" for calendar id C1 and
     * store slot id S2.
     */
    @Override
    public void onDeliverySlotsUpdated(UpdateDeliverySlotsResponse response) {
        if (cart != null && !CollectionUtils.isEmpty(cart.cartShipmentType().standard())) {
            orderPlacer.requestCartUpdate(navigator, inStorePickUp, false, cart, false, "Checkout", navigationListener, storeCartMinMax, isOrderMerge);
        } else if (isProfileComplete()) {
            String deliverySlotDetail = "";
            if (deliverySlots != null)
                deliverySlotDetail = deliverySlots.deliverySlotCalenderId()
                        .concat(", ")
                        .concat(deliverySlots.deliveryStoreSlotId());
            if (cart != null) {
                checkoutTracker.trackProceedToPayment(inStorePickUp, hasExpressItems, deliverySlotDetail, cart);
                // A local that shadows the field records the same event again, this time also
                // given the user repository.
                CheckoutTracker checkoutTracker = new CheckoutTracker();
                checkoutTracker.trackProceedToPayment(inStorePickUp, hasExpressItems, deliverySlotDetail, cart,userRepository,hasExpressItems);
            }
            navigator.openPaymentsActivity(PaymentsIntentFactory.PaymentSource.PLACE_ORDER, PaymentsIntentFactory.PaymentInitiator.DELIVERY_SLOT, PAYMENT_REQUEST_CODE, false, "", isHomeDeliverySelected);
        } else
            navigator.openEditProfile(FromScreen.BASKET);
    }

    @Override
    public void onPrivacyPolicyRequired() {

    }

    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onCreate(LifecycleOwner owner) {
            // The static flag is cleared first, so checkout on a new screen starts with no
            // redirect pending.
            isRedirecting = false;
            startCheckout();
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            CheckoutController.this.releaseCallbacks();
            CheckoutController.this.fetchCartData(false);
            // Removing itself leaves the lifecycle holding no reference to this controller.
            owner.getLifecycle().removeObserver(lifeCycleObserver);
        }

        // The remaining callbacks keep the observer's default behaviour.
        @Override
        public void onResume(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onResume(owner);
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onPause(owner);
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onStop(owner);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onStart(owner);
        }
    }
}
