/*
 * Drives the checkout delivery-slot screen. When the lifecycle is created it registers itself as a
 * listener with the view, the slot presenter and the slot use case, then loads slots for the
 * preferred store; it unregisters on destroy. Loaded slots are checked against the chosen delivery
 * mode and handed to DeliverySlotHolder, which groups them by date for the view. Confirming a slot
 * sends an UpdateDeliverySlots request and logs analytics. On success it either reopens checkout
 * for standard items or goes to payments or profile editing. The `reschedule` flag switches
 * between home slots (type 2) and in-store slots (type 1), using a cart fetch and a delivery-type
 * change.
 */
package future.feature.checkout;

import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.cart.api.CartRepository;
import future.cart.api.CartUpdateListener;
import future.commons.di.ControllerFactory;
import future.commons.navigation.AppNavigator;
import future.commons.network.model.HttpError;
import future.core.cart.CheckoutTracker;
import future.core.util.AppUtils;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.CartItem;
import future.feature.checkout.network.model.DateTimeMap;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.checkout.network.model.HomeDeliveryResponse;
import future.feature.checkout.network.model.InStorePickupResponse;
import future.feature.checkout.network.model.UpdateDeliverySlotsResponse;
import future.feature.checkout.network.request.ChangeDelivery;
import future.feature.checkout.network.request.StorePickupSchema;
import future.feature.checkout.network.request.UpdateDeliverySlots;
import future.feature.checkout.slots.DeliverySlotUseCase;
import future.feature.checkout.ui.checkoutslot.NewCheckoutSlotView;
import future.feature.deliveryslot.DeliverySlotFragment;
import future.feature.editprofile.FromScreen;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.productdetail.presenter.DeliverySlotPresenter;
import future.feature.reschedule.ScheduledOrderAnalytics;
import future.feature.retrydialog.RetryDialogContract;
import future.feature.userrespository.UserRepository;

import java.util.ArrayList;
import java.util.List;

public class CheckoutSlotController implements NewCheckoutSlotView.NewCheckoutSlotViewMarker, DeliverySlotPresenter.DeliverySlotView, DeliverySlotUseCase.DeliverySlotListener, CartUpdateListener, ResponseCallback<Cart, HttpError>, RetryDialogContract {

    /**
     * Loads slots and switches between home delivery and in-store pickup. Its results come back
     * through the DeliverySlotView callbacks implemented here.
     */
    private final DeliverySlotPresenter cartTracker;
    private final AppNavigator navigator;
    /**
     * Sends slot updates and reschedules. Results arrive in onDeliverySlotsUpdated, onRescheduled
     * and their error callbacks.
     */
    private final DeliverySlotUseCase slotRepository;
    private final UserRepository userRepository;
    /**
     * Cart source. This controller is passed as the ResponseCallback, so fetched carts land in
     * onSuccess or onError.
     */
    private final CartRepository deliveryApi;
    private final CheckoutAnalytics analytics;
    private final ScheduledOrderAnalytics rescheduleTracker;
    private final DeliverySlotHolder slotHolder;

    private final NewCheckoutSlotView view;
    private final Cart cart;
    private final boolean inStoreDelivery;
    private final boolean homeDelivery;
    /**
     * Chooses in-store (type 1) over home (type 2) slot display. It also decides whether onSuccess
     * switches to in-store pickup.
     */
    private boolean reschedule;

    /**
     * Last list accepted by onSlotsLoaded. It stays null until a load returns a matching slot, and
     * setRescheduleMode uses that to tell whether an initial load has happened.
     */
    private List<DeliverySlotsModel> slots;
    private final String pageSelection;

    public CheckoutSlotController(AppNavigator appNavigator, NewCheckoutSlotView view, ControllerFactory factory, Cart cart, boolean isInStore, boolean isHomeDelivery, String pageSelection) {
        this.navigator = appNavigator;
        this.view = view;
        this.cartTracker = factory.createDeliverySlotPresenter();
        this.slotRepository = factory.createDeliverySlotUseCase();
        this.userRepository = factory.getUserRepository();
        this.inStoreDelivery = isInStore;
        this.homeDelivery = isHomeDelivery;
        this.cart = cart;
        this.deliveryApi = factory.getCartRepository();
        this.analytics = factory.createCheckoutAnalytics();
        this.rescheduleTracker = factory.createScheduledOrderAnalytics();
        this.pageSelection = pageSelection;
        slotHolder = new DeliverySlotHolder();
    }

    /**
     * Listeners are attached before loadSlots so that the load's callbacks reach this controller.
     */
    private void register() {
        view.addItem(this);
        cartTracker.addItem(this);
        slotRepository.addItem(this);
        loadSlots();
    }

    /**
     * Passes the current connectivity state and this controller as the RetryDialogContract for the
     * dialog's retry handling.
     */
    private void showNetworkRetry() {
        navigator.showRetryDialog(AppUtils.isOnline(view.getView().getContext()), "Checkout Page", this);
    }

    private void unregister() {
        cartTracker.removeItem(this);
        slotRepository.removeItem(this);
        view.removeItem(this);
    }

    @Override
    public void onInStorePickupError(HttpError httpError) {
        view.hideProgress();
        view.showNoSlots();
        showNetworkRetry();
    }

    /**
     * When offline, only the retry dialog is shown. When online but with no preferred store,
     * nothing is requested and the view gets no slot callback.
     */
    private void loadSlots() {
        if (AppUtils.isOnline(view.getView().getContext())) {
            if (userRepository.getPreferredStore() != null) {
                if (inStoreDelivery) {
                    cartTracker.loadInStoreDeliverySlots(userRepository.getPreferredStore().getStoreCode(), userRepository.getCustomerId());
                } else {
                    cartTracker.loadSuperStoreDeliverySlots(userRepository.getPreferredStore().getStoreCode());
                }
            }
        } else {
            showNetworkRetry();
        }
    }

    /**
     * Ties register to the lifecycle's create event and unregister to its destroy event, so
     * listener registration matches the screen's lifetime.
     */
    public void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                register();
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                unregister();
            }
        });
    }

    @Override
    public void onSlotsLoaded(List<DeliverySlotsModel> slots) {
        // The list is stored only when it has a slot for the current mode. On a miss, `slots`
        // keeps its previous value and the view shows no slots.
        boolean hasSlots = hasAvailableSlots(slots);
        if (hasSlots) {
            this.slots = slots;
            view.showCart(cart, homeDelivery, inStoreDelivery);

            if (!reschedule) {
                showHomeSlots(this.slots, 2, view);
            } else {
                showInStoreSlots(this.slots, 1, view);
            }
        } else {
            view.showNoSlots();
        }
    }

    /**
     * Complete means first name, email and gender are non-empty and the date of birth passes
     * isDateOfBirthValid. An incomplete profile sends the user to profile editing instead of
     * payments.
     */
    private boolean isProfileComplete() {
        return !TextUtils.isEmpty(userRepository.getUserProfile().getFirstName())
            && !TextUtils.isEmpty(userRepository.getUserProfile().getEmail())
                && !TextUtils.isEmpty(userRepository.getUserProfile().getGender())
                && isDateOfBirthValid();
    }


    @Override
    public void onDeliverySlotsError(HttpError httpError) {
        view.showError(httpError != null && httpError.responseMessage != null ? httpError.responseMessage : "");
    }

    /**
     * Shipping type comes from the two flags: in-store with home gives 2, in-store without home
     * gives 1, home without in-store gives 5, and neither gives 6.
     */
    private UpdateDeliverySlots buildSlotUpdate(String slotId, String calendarId) {
        UpdateDeliverySlots updateDeliverySlots = createSlotRequest(slotId, calendarId);
        if (inStoreDelivery) {
            if (homeDelivery) {
                updateDeliverySlots.setShippingTypeId(2);
            } else {
                updateDeliverySlots.setShippingTypeId(1);
            }
        } else {
            if (homeDelivery) {
                updateDeliverySlots.setShippingTypeId(5);
            } else {
                updateDeliverySlots.setShippingTypeId(6);
            }
        }
        return updateDeliverySlots;
    }

    private void showInStoreSlots(List<DeliverySlotsModel> slots, int type, NewCheckoutSlotView view) {
        slotHolder.presentStandardSlots(slots, type, view);
    }

    /**
     * Type ids 2 and 5 count as home slots, matching the ids buildSlotUpdate uses for home
     * delivery.
     */
    public boolean isHomeSlot(DeliverySlotsModel slot) {
        return "2".equalsIgnoreCase(slot.deliveryTypeId()) || "5".equalsIgnoreCase(slot.deliveryTypeId());
    }

    /**
     * In home mode any slot with type 2 or 5 counts; otherwise any slot with type 1 or 6 counts. A
     * null or empty list counts as no slots.
     */
    private boolean hasAvailableSlots(List<DeliverySlotsModel> slots) {
        if (slots == null || slots.isEmpty()) return false;
        if (homeDelivery) {
            for (DeliverySlotsModel slot : slots) {
                if (isHomeSlot(slot)) return true;
            }
        } else {
            for (DeliverySlotsModel slot : slots) {
                if (isStandardSlot(slot)) return true;
            }
        }
        return false;
    }

    /**
     * After switching to home delivery the cart is fetched again. onSuccess then shows home slots
     * because `reschedule` was set false before the switch.
     */
    @Override
    public void onHomeDeliveryChanged(HomeDeliveryResponse response) {
        deliveryApi.fetchCartForOrder("", this);
    }

    /**
     * The view is reset only when the server reports that the cart changed. The in-store slots are
     * then re-shown from the cached `slots` list, not reloaded.
     */
    @Override
    public void onInStorePickupChanged(InStorePickupResponse response) {
        view.hideProgress();
        if (response.isIsCartUpdated()) {
            view.reset();
        }
        showInStoreSlots(slots, 1, view);
    }

    @Override
    public void onSlotsError(HttpError httpError) {
        view.hideProgress();
    }

    public boolean isStandardSlot(DeliverySlotsModel slot) {
        return "1".equalsIgnoreCase(slot.deliveryTypeId()) || "6".equalsIgnoreCase(slot.deliveryTypeId());
    }

    /**
     * An in-store order that has standard items goes back through checkout. Everything else is
     * gated on the profile before payments open.
     */
    @Override
    public void onDeliverySlotsUpdated(UpdateDeliverySlotsResponse response) {
        if (inStoreDelivery && cart != null && cart.cartShipmentType().standard().size() > 0) {
            slotHolder.requestCartUpdate(navigator, homeDelivery, false, cart, false, pageSelection,
                null, null, false);
        } else {
            if (isProfileComplete()) {
                navigator.openPaymentsActivity(PaymentsIntentFactory.PaymentSource.PLACE_ORDER,
                    PaymentsIntentFactory.PaymentInitiator.DELIVERY_SLOT,
                    CheckoutController.PAYMENT_REQUEST_CODE, false, "", reschedule);
            } else {
                navigator.openEditProfile(FromScreen.BASKET);
            }
        }
    }

    @Override
    public void onHomeDeliveryError(HttpError httpError) {
        showNetworkRetry();
    }

    /**
     * Customer and slot ids are parsed as integers and skipped when empty; non-numeric text throws
     * a NumberFormatException. The same calendar id is set as both the one to book and the one to
     * cancel.
     */
    private UpdateDeliverySlots createSlotRequest(String slotId, String calendarId) {
        UpdateDeliverySlots updateDeliverySlots = new UpdateDeliverySlots();
        if (userRepository != null && !TextUtils.isEmpty(userRepository.getCustomerId())) {
            updateDeliverySlots.setCustomerId(Integer.parseInt(userRepository.getCustomerId()));
        }
        if (!TextUtils.isEmpty(slotId)) {
            updateDeliverySlots.setSlotId(Integer.parseInt(slotId));
        }
        updateDeliverySlots.setDeliverySlotCalenderIdBook(calendarId);
        updateDeliverySlots.setDeliverySlotCalenderIdCancel(calendarId);
        return updateDeliverySlots;
    }

    @Override
    public void onError(HttpError httpError, Throwable t) {
        view.hideProgress();
        view.showError(httpError != null && httpError.responseMessage != null ? httpError.responseMessage : "");
    }

    /**
     * The date of birth must be non-null, non-empty and accepted by AppUtils.isAdult.
     */
    private boolean isDateOfBirthValid() {
        return userRepository.getUserProfile().getDateOfBirth() != null && !userRepository.getUserProfile().getDateOfBirth().isEmpty() && AppUtils.isAdult(String.valueOf(userRepository.getUserProfile().getDateOfBirth()));

    }

    @Override
    public void onUpdateResult(boolean success) {
    }

    @Override
    public void showLoader() {

    }

    /**
     * Builds one ChangeDelivery per non-empty shipment group: express items with shipping type 1
     * and standard items with type 6, each with an empty cancel id. For example, a cart with two
     * express items and no standard items yields one entry listing two SKUs. A null cart or null
     * split yields an empty list.
     */
    private StorePickupSchema buildStorePickupSchema(Cart cart) {
        StorePickupSchema schema = new StorePickupSchema();

        List<ChangeDelivery> changeDeliveries = new ArrayList<ChangeDelivery>();

        if (cart != null && cart.cartShipmentType() != null) {
            List<CartItem> express = cart.cartShipmentType().express();
            if (!express.isEmpty()) {
                List<String> expressSkus = new ArrayList<String>();
                for (CartItem cartItem : express) {
                    expressSkus.add(cartItem.sku());
                }
                ChangeDelivery expressDelivery = new ChangeDelivery();
                expressDelivery.setDeliverySlotCalenderIdCancel("");
                expressDelivery.setShippingTypeId(1);
                expressDelivery.setSku(expressSkus);
                changeDeliveries.add(expressDelivery);

            }

            List<CartItem> standard = cart.cartShipmentType().standard();
            if (!standard.isEmpty()) {
                List<String> standardSkus = new ArrayList<String>();
                for (CartItem cartItem : standard) {
                    standardSkus.add(cartItem.sku());
                }
                ChangeDelivery standardDelivery = new ChangeDelivery();
                standardDelivery.setDeliverySlotCalenderIdCancel("");
                standardDelivery.setShippingTypeId(6);
                standardDelivery.setSku(standardSkus);
                changeDeliveries.add(standardDelivery);
            }
        }
        schema.setChangeDelivery(changeDeliveries);

        return schema;
    }

    /**
     * Logs a successful reschedule result before showing the confirmation for the order.
     */
    @Override
    public void onRescheduled(UpdateDeliverySlotsResponse deliverySlotsResponse, String orderNo) {
        rescheduleTracker.trackRescheduleResult("success", orderNo, pageSelection);
        navigator.showRescheduleConfirm(orderNo);
    }

    /**
     * Logs the failure, then shows the server message, or an empty string when none is available.
     */
    @Override
    public void onRescheduleError(HttpError httpError, String orderNo) {
        rescheduleTracker.trackRescheduleResult("FAILURE", orderNo, pageSelection);
        if (httpError != null && httpError.responseMessage != null) {
            view.showError(httpError.responseMessage);
        } else {
            view.showError("");
        }
    }

    private void showHomeSlots(List<DeliverySlotsModel> slots, int type, NewCheckoutSlotView view) {
        slotHolder.presentSlots(slots, type, view);
    }

    void openSlotSelection(boolean isHome, DateTimeMap dateTimeMap, DeliverySlotFragment.OnSlotSelectedListener onSlotSelectedListener) {
        slotHolder.openSlotPicker(navigator, dateTimeMap, isHome, onSlotSelectedListener);
    }

    /**
     * The update request is sent whatever the cart state. Analytics run only with a cart and label
     * the slot as "calendarId, slotId", for example "C12, 34".
     */
    void confirmSlot(String slotId, String calendarId) {
        slotRepository.updateDeliverySlots(buildSlotUpdate(slotId, calendarId));

        StringBuilder sb = new StringBuilder(calendarId);
        sb.append(", ").append(slotId);

        if (cart != null) {
            analytics.trackProceedToPayment(homeDelivery, inStoreDelivery, sb.toString(), cart);
            CheckoutTracker tracker = new CheckoutTracker();
            tracker.trackProceedToPayment(homeDelivery, inStoreDelivery, sb.toString(), cart, userRepository, inStoreDelivery);
        }
    }

    /**
     * Reschedules an already placed order at the preferred store, which must be set. The outcome
     * arrives in onRescheduled or onRescheduleError.
     */
    void updateSlot(String slotId, String deliverySlotCalenderId, String shipmentId, String orderNumber) {
        UpdateDeliverySlots slots = createSlotRequest(slotId, deliverySlotCalenderId);
        slots.setStoreCode(userRepository.getPreferredStore().getStoreCode());
        slotRepository.rescheduleDelivery(slots, shipmentId, orderNumber);
    }

    /**
     * In reschedule mode the fetched cart becomes the store-pickup change request. Otherwise the
     * cached slots are shown as home slots (type 2).
     */
    @Override
    public void onSuccess(Cart data) {
        if (reschedule) cartTracker.changeToInStorePickup(userRepository.getCustomerId(), buildStorePickupSchema(data));
        else {
            view.hideProgress();
            showHomeSlots(slots, 2, view);
        }
    }

    /**
     * With slots already loaded, enabling fetches the cart (see onSuccess) and disabling switches
     * to home delivery. Before any load, in-store slots are requested either way when a preferred
     * store is set.
     */
    public void setRescheduleMode(boolean enabled) {
        reschedule = enabled;
        if (slots != null) {
            if (enabled) deliveryApi.fetchCartForOrder("", this);
            else cartTracker.changeToHomeDelivery(Integer.parseInt(userRepository.getCustomerId()));
        } else if (userRepository.getPreferredStore() != null) {
            cartTracker.loadInStoreDeliverySlots(userRepository.getPreferredStore().getStoreCode(), userRepository.getCustomerId());
        }
    }
}
