/*
 * Drives the checkout payment screen. At ON_CREATE it registers with the view and order manager,
 * shows a loader and fetches the cart for orderId; onSuccess then stores the cart, labels the pay
 * button and opens the payment-method list. onPaymentSelected checks order limits for PLACE_ORDER
 * and, through proceedToPay, either requests a wallet transaction or places an order.
 * Order-manager callbacks and onActivityResult report results to the Listener and record
 * analytics. The fields cart, selectedOption, addingMoney and topUpAmount are shared by these
 * paths, so selectedOption must be set before payWith or proceedToPay runs.
 */
package future.feature.payments;

import android.app.Activity;
import timber.log.Timber;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.di.ControllerFactory;
import future.commons.navigation.PaymentNavigator;
import future.commons.network.model.HttpError;
import future.cart.CartPreferences;
import future.cart.api.CartRepository;
import future.core.dialog.LoadingDialog;
import future.core.cart.CheckoutTracker;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.ModifiedOrder;
import future.feature.payments.network.WalletTopUp;
import future.feature.payments.network.model.UpiModel;
import future.feature.payments.presenter.PaymentOrderManager;
import future.feature.payments.ui.NetBankingView;
import future.feature.payments.ui.RealPaymentsView;
import future.feature.payments.ui.epoxy.model.PaymentDetails;
import future.feature.payments.util.PaymentAnalytics;
import future.feature.payments.util.PaymentHelper;
import future.feature.scan.network.model.ScanAndGoPaymentData;
import future.feature.userrespository.UserRepository;

import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PostData;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentsController implements
        NetBankingView.Listener, PaymentOrderManager.PaymentListener,
        ResponseCallback<Cart, HttpError>, PaymentsMarker {
    private final RealPaymentsView paymentsView;
    private final PaymentOrderManager paymentRepository;
    private final CartRepository checkoutRepository;
    private final UserRepository userRepository;
    private final PaymentsIntentFactory.PaymentSource paymentFlow;
    private final PaymentsIntentFactory.PaymentInitiator initWhere;
    /**
     * Chooses which PaymentHelper bounds isWithinRange and checkOrderLimits apply.
     */
    private final boolean isStorePickup;
    private final Listener listener;
    /**
     * Passed on to order placement and analytics. Inside onActivityResult a parameter with the
     * same name hides it.
     */
    private final int requestCode;
    private final boolean orderMerge;
    private final String orderId;
    private final PaymentNavigator orderHelper;
    private final Context context;
    private final LoadingDialog loaderDialog;
    private final LifeCycleObserver lifecycleObserver;
    private final FragmentManager fragmentManager;
    private final PaymentAnalytics analytics;
    /**
     * Null until the cart fetch succeeds; most paths that read it check for null first.
     */
    private Cart cart;
    private ScanAndGoPaymentData scanAndGoData;
    private PaymentDetails selectedOption;
    private boolean memberSku;
    private String topUpAmount = "";
    private boolean cashOnDeliveryEnabled;
    /**
     * Set through setAddingMoney and cleared again in onOrderCreated when the add-money order
     * returns.
     */
    private boolean addingMoney;

    /**
     * payuEnvironment is used only to build the PaymentOrderManager; the other collaborators all
     * come from the factory.
     */
    public PaymentsController(RealPaymentsView paymentsView,
                              FragmentManager fragmentManager,
                              ControllerFactory controllerFactory,
                              int payuEnvironment,
                              PaymentsIntentFactory.PaymentSource paymentFlow,
                              PaymentsIntentFactory.PaymentInitiator initWhere,
                              int requestCode,
                              boolean orderMerge,
                              String orderId,
                              Listener listener,
                              boolean isStorePickup) {

        this.paymentsView = paymentsView;
        this.fragmentManager = fragmentManager;
        this.orderHelper = controllerFactory.createPaymentNavigator();
        this.paymentRepository = controllerFactory.createPaymentOrderManager(payuEnvironment);
        this.checkoutRepository = controllerFactory.getCartRepository();
        this.userRepository = controllerFactory.getUserRepository();
        this.analytics = controllerFactory.createPaymentAnalytics();
        this.paymentFlow = paymentFlow;
        this.initWhere = initWhere;
        this.requestCode = requestCode;
        this.orderMerge = orderMerge;
        this.orderId = orderId;
        this.listener = listener;
        // The context comes from the view, so the view must already be inflated when the
        // controller is built.
        this.context = paymentsView.getView().getContext();
        this.isStorePickup = isStorePickup;
        this.loaderDialog = LoadingDialog.newInstance();
        this.lifecycleObserver = new LifeCycleObserver();
        // Stores the preferred store code together with the checkFuturePayCustomer result in
        // CartPreferences as soon as the controller exists. getPreferredStore must not return null
        // here.
        new CartPreferences(context).setFlag(userRepository.getPreferredStore().getStoreCode(),
                userRepository.checkFuturePayCustomer());
    }

    private void showLoaderDialog() {
        // An earlier loader with the same tag is removed first, so show does not add a second
        // copy.
        Fragment loaderFragment = fragmentManager.findFragmentByTag("PaymentsController");
        if (loaderFragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            fragmentTransaction.remove(loaderFragment);
            fragmentTransaction.commit();
        }
        fragmentManager.beginTransaction().addToBackStack(null);
        loaderDialog.show(fragmentManager
                .beginTransaction(), "PaymentsController");
    }

    public void showMessage(String message) {
        // Unlike Listener.showMessage, this only sets the view's title.
        paymentsView.setTitle(message);
    }

    @Override
    public void showLoader() {

    }

    @Override
    public void onCancel() {
        listener.onCancel();
    }


    /**
     * Runs at ON_CREATE. The loader stays up until onSuccess or onError(HttpError, Throwable)
     * hides it.
     */
    private void registerListeners() {
        paymentsView.addItem(this);
        paymentRepository.addItem(this);
        if (paymentFlow == PaymentsIntentFactory.PaymentSource.TOP_UP) {
            paymentsView.setButtonLabel(context.getResources()
                    .getString(futuregroup.bigbazaar.R.string.add_money));
        }

        showLoaderDialog();
        checkoutRepository.setStoreCode(userRepository.getPreferredStore().getStoreCode());
        // The fetch reports back to this controller's onSuccess or onError(HttpError, Throwable).
        checkoutRepository.fetchCartForOrder(orderId, this);
    }

    /**
     * Runs at ON_DESTROY and undoes the registrations made in registerListeners.
     */
    private void unregisterListeners() {
        hideLoader();
        paymentsView.removeItem(this);
        paymentRepository.removeItem(this);
    }

    public void updateAmount(double amount) {
        paymentsView.showPayAmount(amount);
    }

    public void setButtonText(String text) {
        paymentsView.setButtonText(text);
    }

    public void onPaymentOptionSelected(PaymentDetails details) {
        paymentsView.onModelClicked(details);
    }

    void updateOption(PaymentDetails details) {
        paymentsView.setSelectedModel(details);
    }

    private void hideLoader() {
        // Dismisses only while the loader is visible, so repeated calls after it closes do
        // nothing.
        if (loaderDialog.isVisible()) {
            loaderDialog.dismiss();
        }
    }

    /**
     * Registration depends on this call, because registerListeners runs only from the observer's
     * ON_CREATE callback.
     */
    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }


    /**
     * Shows the loader before branching. Adding money with a null topUpAmount starts no request.
     */
    private void proceedToPay(boolean isCodAvailable) {
        showLoaderDialog();

        if (cart != null) {
            // selectedOption must be non-null here; onPaymentSelected sets it.
            analytics.trackCheckoutPaymentMode(cart, selectedOption.getTransRefNo());
        }

        // topUpAmount starts as "" rather than null, so a top-up takes this branch unless the
        // setter passed null.
        if (paymentFlow == PaymentsIntentFactory.PaymentSource.TOP_UP && topUpAmount != null) {
            paymentRepository.fetchWalletTransactionId(topUpAmount, selectedOption);
        } else if (addingMoney) {
            if (topUpAmount != null) {
                paymentRepository.fetchWalletTransactionId(topUpAmount, selectedOption);
            }
        } else {
            // Only a payment that is neither a top-up nor adding money reaches order placement.
            startPayment(selectedOption, requestCode, memberSku, isCodAvailable);
        }
    }

    void setCashOnDeliveryEnabled(boolean cashOnDeliveryEnabled) {
        this.cashOnDeliveryEnabled = cashOnDeliveryEnabled;
    }

    void setAddingMoney(boolean addingMoney) {
        this.addingMoney = addingMoney;
    }

    /**
     * For store pickup, the bounds are PaymentHelper's coupon amount (max) and shipping charge (min).
     * Otherwise they are the wallet balance (max) and the discount amount (min).
     */
    private void checkOrderLimits(boolean isStorePickup, Cart cart) {
        if (isStorePickup) {
            validateOrderRange(cart.finalCartPrice(), PaymentHelper.getCouponAmount(), PaymentHelper.getShippingCharge());
        } else {
            validateOrderRange(cart.finalCartPrice(), PaymentHelper.getWalletBalance(), PaymentHelper.getDiscountAmount());
        }
    }

    void showUpi(UpiModel upiModel, PaymentDetails details) {
        paymentsView.showUpiOption(upiModel, details);
    }


    void setTopUpAmount(String topUpAmount) {
        this.topUpAmount = topUpAmount;
    }


    /**
     * Reports the order as placed with the response's txnid, or with "" when txnid is absent.
     */
    private void handleSuccess(JSONObject json) {
        String txnId = extractTxnId(json);
        listener.onOrderPlaced(txnId);
    }

    /**
     * Stores the chosen option first. For PLACE_ORDER with a known price, a cart outside its range
     * stops here with a limit message. For example, without store pickup, a wallet balance of
     * 1000, a discount amount of 100 and a price of "1,250.00" is out of range, and
     * checkOrderLimits reports the maximum message.
     */
    @Override
    public void onPaymentSelected(PaymentDetails details, FragmentManager fragmentManager) {
        this.selectedOption = details;
        if(paymentFlow == PaymentsIntentFactory.PaymentSource.PLACE_ORDER
                && cart != null && !TextUtils.isEmpty(cart.finalCartPrice())) {
            boolean withinLimits = isWithinRange(isStorePickup, cart);
            if(!withinLimits) {
                checkOrderLimits(isStorePickup, cart);
                return;
            }
        }
        // Cash on delivery skips the order-placement analytics below. The cash-on-delivery flag is
        // passed through as isCodAvailable.
        if (selectedOption.getTransRefNo().equals("CashOnDelivery")) {
            proceedToPay(cashOnDeliveryEnabled);
        } else if (memberSku || addingMoney || paymentFlow == PaymentsIntentFactory.PaymentSource.TOP_UP) {
            proceedToPay(cashOnDeliveryEnabled);
        } else {
            if (cart != null) {
                analytics.trackCodPlaceOrder(cart, selectedOption.getTransRefNo());
            }
            payWith(false);
        }
    }

    void setButtonEnabled(boolean enabled) {
        paymentsView.setButtonEnabled(enabled);
    }

    void trackPaymentModeChange(String paymentMode) {
        analytics.trackPaymentModeChange(paymentMode);
    }

    private ModifiedOrder getModifiedOrder(Cart cart) {
        // Returns null when either the cart or its modified order is absent.
        return ((cart != null) && (cart.modifiedOrder() != null)) ? cart.modifiedOrder() : null;
    }

    private WalletTopUp buildWalletTopUp(JSONObject json) {
        // Without scan-and-go data, the top-up is parsed as not self-checkout with an empty
        // barcode store code.
        if (scanAndGoData != null) {
            return WalletTopUpParser.parseWalletTopUp(userRepository, json,
                    scanAndGoData.selfCheckout(), scanAndGoData.barcodeStoreCode());
        } else {
            return WalletTopUpParser.parseWalletTopUp(userRepository, json, false, "");
        }
    }

    /**
     * Logs the confirm-place-order event and then pays; selectedOption must already be set.
     */
    public void payWith(boolean isCodAvailable) {
        analytics.trackCodConfirmPlaceOrder(cart, selectedOption.getTransRefNo());
        proceedToPay(isCodAvailable);
    }

    private void onCartLoaded(Cart cart) {
        this.cart = cart;
        paymentsView.onCartChanged(cart);
        if(paymentFlow == PaymentsIntentFactory.PaymentSource.PLACE_ORDER) {
            // With orderMerge set, the label uses the merged order's new grand total, which needs
            // cart.modifiedOrder() to be non-null. For example, a price of "499.00" gives the pay
            // text, a space, the rupee symbol and then 499.00.
            String finalCartPrice = orderMerge ? String
                    .valueOf(cart.modifiedOrder().newGrandTotal()) : cart.finalCartPrice();
            String amount = String.format("%s%s", context.getString(futuregroup.bigbazaar.R.string.text_pay) +
                    " " + context.getString(futuregroup.bigbazaar.R.string.rupee_symbol), finalCartPrice);
            paymentsView.setButtonLabel(amount);
        }
        // Kept for startPayment, which passes it when an order is placed.
        memberSku = cart.memberSkuInCart();
        String price = cart.finalCartPrice();
        String diffAmount = "";
        if (scanAndGoData != null) {
            diffAmount = scanAndGoData.differenceAmount();
        }
        hideLoader();
        // An empty price opens nothing. A cart marked as updated shows the basket-updated message
        // instead of the method list.
        if (!TextUtils.isEmpty(price)) {
            if(!cart.cartUpdated()) {
                ModifiedOrder modifiedOrder = getModifiedOrder(cart);
                // The list receives the scan-and-go difference amount, or "" when there is no
                // scan-and-go data.
                orderHelper.openPaymentMethod(diffAmount, cart, paymentFlow,
                        initWhere, memberSku, orderMerge, modifiedOrder);
            } else {
                String message = context.getString(futuregroup.bigbazaar.R.string.error_txt_basket_updated_as_per_the_product_availablity);
                listener.showMessage(message, true);
            }
        }
    }

    /**
     * Commas are stripped before parsing, so "1,250.00" becomes 1250.0. With max 1000, the message
     * ends in 250.0.
     */
    private void validateOrderRange(String txt, double max, double min) {
        String message = "";
        double value = Double.parseDouble(txt.replace(",", ""));
        if (value > max) {
            double difference = value - max;
            message = context.getString(futuregroup.bigbazaar.R.string.max_order_value_text) + " "
                    + context.getString(futuregroup.bigbazaar.R.string.rupee_symbol) + difference;
        } else if (value < min) {
            // For example, a min of 200 and a value of 150 give a difference of 50.0.
            double difference = min - value;
            message = context.getString(futuregroup.bigbazaar.R.string.min_order_value_text) +
                    " " + context.getString(futuregroup.bigbazaar.R.string.rupee_symbol) + difference;
        }
        // The listener is called even when the value is in range, and then it gets an empty
        // message.
        listener.showMessage(message, false);
    }

    /**
     * Both bounds are inclusive, so a value equal to either limit is in range.
     */
    private boolean isWithinRange(boolean isStorePickup, Cart cart) {
        // A price that is not numeric once commas are removed throws NumberFormatException.
        double cartVal = Double.parseDouble(cart.finalCartPrice().replace(",", ""));
        if(isStorePickup) {
            return (cartVal <= PaymentHelper.getCouponAmount()) && (cartVal >= PaymentHelper.getShippingCharge());
        } else {
            return (cartVal <= PaymentHelper.getWalletBalance()) && (cartVal >= PaymentHelper.getDiscountAmount());
        }
    }

    /**
     * The self-checkout flag is sent as the string "true" or "false", and it is "false" when no
     * scan-and-go data is set.
     */
    private void startPayment(PaymentDetails details, int requestCode, boolean memberSku, boolean isCodAvailable) {
        if (scanAndGoData != null) {
            paymentRepository.placeOrder(details, String.valueOf(scanAndGoData.selfCheckout()), requestCode,
                    memberSku, isCodAvailable);
        } else {
            paymentRepository.placeOrder(details, String.valueOf(false), requestCode, memberSku, isCodAvailable);
        }
    }


    @Override
    public void onOrderCreated(String orderId) {
        hideLoader();
        // Adding money clears its flag and always reports the order as placed. A first attempt outside
        // PLACE_ORDER reports an empty basket unless it started from the scan screen.
        if (!addingMoney) {
            if (paymentFlow == PaymentsIntentFactory.PaymentSource.PLACE_ORDER) {
                listener.onOrderPlaced(orderId);
                // Only the PLACE_ORDER path records the order bundle here.
                analytics.buildOrderBundle("Payments", orderId, requestCode,
                        initWhere);
            } else {
                if (initWhere == PaymentsIntentFactory.PaymentInitiator.SCAN_SCREEN) {
                    listener.onOrderPlaced(orderId);
                } else {
                    listener.onEmptyBasket();
                }
            }
        } else {
            addingMoney = false;
            listener.onOrderPlaced(orderId);
        }
    }

    /**
     * An unpaid order is not placed, and an unpaid top-up adds no money; the user is told which and
     * stays on the payment screen. A missing productinfo reports nothing to the listener.
     */
    private void handleFailure(JSONObject json) {
        try {
            String productInfo = json.getString("productinfo");
            // The comparison ignores case; any productinfo other than the wallet top-up text is
            // treated as an order payment.
            if (!productInfo.equalsIgnoreCase("Future Pay Wallet Topup")) {
                listener.showErrorMessage(context.getString(futuregroup.bigbazaar.R.string.payment_failed_order_not_placed), false);
            } else {
                listener.showErrorMessage(context.getString(futuregroup.bigbazaar.R.string.payment_failed_money_not_added), false);
            }
        } catch (JSONException e) {
            Timber.e("Json parsing exception");
        }
    }

    /**
     * A result code of 0 means the request is ready: the loader is hidden and the gateway starts
     * with the result as its data. Any other code shows the result as a toast and leaves the
     * loader up. A null request does neither. The make_payment event is logged in every case.
     */
    @Override
    public void onPaymentReady(PayuConfig payuTransaction, PostData payuRequest) {
        if (payuRequest != null && payuRequest.getCode() == 0) {
            hideLoader();
            payuTransaction.setData(payuRequest.getResult());
            orderHelper.startPayu(payuTransaction);
        } else if (payuRequest != null) {
            paymentsView.showToast(payuRequest.getResult());
        }

        Bundle bundle = new Bundle();
        bundle.putString("order_no", paymentRepository.getPayuParamsString());
        onAnalyticsEvent("make_payment", bundle);
    }

    /**
     * Handles order-manager errors. It hides the loader, reports the error to the listener and
     * records the failure with its type and the gateway params.
     */
    @Override
    public void onError(HttpError error, String type) {
        hideLoader();
        String message = error != null && !TextUtils.isEmpty(error.responseMessage) ?
                error.responseMessage : context.getString(futuregroup.bigbazaar.R.string.something_wrong);
        if (error != null && !TextUtils.isEmpty(error.responseMessage)) {
            listener.showErrorMessage(error.responseMessage, false);
        } else {
            listener.showErrorMessage(context.getString(futuregroup.bigbazaar.R.string.something_went_wrong), false);
        }
        listener.showErrorMessage(message, false);
        analytics.trackOrderFailure("Payments", error, requestCode,
                initWhere, type, paymentRepository.getPayuParamsString());
    }

    @Override
    public void onAnalyticsEvent(String key, Bundle bundle) {
        analytics.trackEvent(key, bundle);
    }

    @Override
    public void onOrderPlacedDetails(String orderId, String orderValue, int sourceId) {
        analytics.trackOrderCreated("Payments", orderId, orderValue, sourceId,
                initWhere);
    }

    /**
     * Nothing is submitted when topUpAmount is null. mergedOrderId is -1 unless a merge is in
     * progress and the cart carries a modified order.
     */
    private void submitWalletTopUp(WalletTopUp walletTopUp) {
        if (topUpAmount != null) {
            // True only when scan-and-go data is present and marks self-checkout.
            boolean selfCheckout = scanAndGoData != null && scanAndGoData.selfCheckout();
            int mergedOrderId;
            mergedOrderId = cart != null && orderMerge && cart.modifiedOrder() != null
                    ? cart.modifiedOrder().orderId() : -1;
            paymentRepository.placeWalletTopUp(walletTopUp, topUpAmount,
                    selfCheckout, initWhere, requestCode, orderMerge, mergedOrderId);
        }
    }

    @Override
    public void onSuccess(Cart body) {
        onCartLoaded(body);
    }

    /**
     * Handles a failed cart fetch. A top-up still opens the method list, with no difference
     * amount, memberSku false and whatever cart is held (null if none loaded). PLACE_ORDER shows a
     * generic error. Other flows only hide the loader.
     */
    @Override
    public void onError(HttpError error, Throwable throwable) {
        hideLoader();
        ModifiedOrder modifiedOrder;
        if(paymentFlow == PaymentsIntentFactory.PaymentSource.TOP_UP) {
            modifiedOrder = getModifiedOrder(cart);
            orderHelper.openPaymentMethod("", cart, paymentFlow,
                    initWhere, false, orderMerge, modifiedOrder);
        } else if(paymentFlow == PaymentsIntentFactory.PaymentSource.PLACE_ORDER){
            if(listener != null) {
                listener.showErrorMessage(context.getString(futuregroup.bigbazaar.R.string.something_wrong), true);
            }
        }
    }

    /**
     * Handles the gateway result for request code 100. Every path ends with a payment_result event
     * that carries the request code, result code and gateway params. A cancellation also records a
     * payment failure. Other request codes, and results with no data, only log that event.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bundle payBundle = new Bundle();

        payBundle.putInt("request_code", requestCode);
        payBundle.putInt("result_code", resultCode);
        payBundle.putString("order_no", paymentRepository.getPayuParamsString());
        if (requestCode == 100 && resultCode != Activity.RESULT_CANCELED && data != null) {
            try {
                // The response is parsed before the emptiness checks below, so unparsable text,
                // or a missing response (read as "null"), goes to the catch and records only the
                // exception message.
                JSONObject json = new JSONObject(String.valueOf(data.getStringExtra("payu_response")));
                String payuResponse = data.getStringExtra("payu_response");
                String merchantResponse = data.getStringExtra("result");
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(payuResponse)) {
                    bundle.putString("payuResponse", payuResponse);
                }
                if (!TextUtils.isEmpty(merchantResponse)) {
                    bundle.putString("merchantResponse", merchantResponse);
                }

                WalletTopUp walletTopUp = buildWalletTopUp(json);

                // A missing status key throws JSONException and skips the rest, including
                // attaching the info bundle.
                if (json.getString("status").equalsIgnoreCase("success")) {
                    String productInfo = json.getString("productinfo");
                    // A successful wallet top-up shows the loader again and submits the top-up.
                    // Any other success records the order bundle and is reported as placed with
                    // the response's txnid.
                    if (productInfo.equalsIgnoreCase("Future Pay Wallet Topup") && walletTopUp != null) {
                        showLoaderDialog();
                        bundle.putString("status", "success");
                        submitWalletTopUp(walletTopUp);
                    } else {
                        String txnId = extractTxnId(json);

                        analytics.buildOrderBundle("Payments", txnId, requestCode,
                                initWhere);

                        bundle.putString("status", "success");
                        handleSuccess(json);
                    }
                } else {
                    String status = json.getString("status");
                    bundle.putString("status", status);
                    handleFailure(json);
                    // This failure event is sent with payBundle before the info bundle is attached
                    // further down.
                    onAnalyticsEvent("payment_method_failure", payBundle);
                    CheckoutTracker tracker = new CheckoutTracker();
                    tracker.trackPaymentFailure(payBundle);
                }

                payBundle.putBundle("info", bundle);
                analytics.trackPayuResponse(bundle);
            } catch (JSONException e) {
                payBundle.putString("exception", e.getMessage());
                Timber.e("Json parsing exception occurred");
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            CheckoutTracker tracker = new CheckoutTracker();
            tracker.trackPaymentFailure(payBundle);
        }

        onAnalyticsEvent("payment_result", payBundle);
    }

    /**
     * Returns "" when txnid is missing, so onOrderPlaced can receive an empty id.
     */
    private String extractTxnId(JSONObject json) {
        String txnId = "";
        try {
            txnId = json.getString("txnid");
        } catch (JSONException e) {
            Timber.e(e);
        }
        return txnId;
    }


    /**
     * Ties registration to the owner's ON_CREATE and teardown to ON_DESTROY, then removes itself
     * from the owner's lifecycle.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onCreate(LifecycleOwner owner) {
            registerListeners();
        }

        @Override
        public void onDestroy(LifecycleOwner lifecycleOwner) {
            unregisterListeners();
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
    }

    /**
     * When set, it supplies the difference amount, self-checkout flag and barcode store code read
     * by onCartLoaded, startPayment, buildWalletTopUp and submitWalletTopUp.
     */
    void setScanAndGoData(ScanAndGoPaymentData data) {
        this.scanAndGoData = data;
    }

    /**
     * isViewOrder is true for the basket-updated message and the PLACE_ORDER cart-fetch error, and
     * false for limit and payment messages.
     */
    public interface Listener {
        void showMessage(String message, boolean isViewOrder);

        void showErrorMessage(String message, boolean isViewOrder);

        void onEmptyBasket();

        void onOrderPlaced(String orderId);

        void onCancel();
    }

    @Override
    public void onCartUpdated() {
        String message = context.getString(futuregroup.bigbazaar.R.string.error_txt_basket_updated_as_per_the_product_availablity);
        listener.showMessage(message, true);
    }
}
