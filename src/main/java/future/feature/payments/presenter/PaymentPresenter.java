/*
 * Three kinds of call share one PaymentsApi and broadcast to the listeners that ItemRegistry
 * holds. The payment methods response becomes both a full item list and per-type details with
 * enable flags. The FuturePay profile is merged with caller-supplied cart price, merge flag,
 * modified order total and fashion split into a PaymentSummary. EGV user validation checks a
 * status string. The calls are asynchronous and independent, so their results may arrive in any
 * order, and a listener added after a response misses it.
 */
package future.feature.payments.presenter;

import android.text.TextUtils;

import future.commons.navigation.ItemRegistry;
import future.commons.network.PaymentsApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.cart.network.model.FbbWallet;
import future.feature.cart.network.model.ModifiedOrder;
import future.feature.payments.network.RequestBodyValidateEgvUser;
import future.feature.payments.network.schema.FuturePayScheme;
import future.feature.payments.network.schema.PaymentMethodsSchema;
import future.feature.payments.network.schema.ValidateEgvUserResponseSchema;
import future.feature.payments.ui.epoxy.model.BbpcDetail;
import future.feature.payments.ui.epoxy.model.CashOnDeliveryItem;
import future.feature.payments.ui.epoxy.model.ContactDetails;
import future.feature.payments.ui.epoxy.model.EgvItems;
import future.feature.payments.ui.epoxy.model.FbbWalletData;
import future.feature.payments.ui.epoxy.model.PaymentMethodDetails;
import future.feature.payments.ui.epoxy.model.PaymentMethodItem;
import future.feature.payments.ui.epoxy.model.PaymentSummary;
import future.feature.payments.ui.epoxy.model.PurchaseDetails;
import future.feature.scan.network.model.futurepayresponse.BbpcResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads payment methods, the FuturePay profile and EGV user validation, and delivers every result
 * to each listener from getItems().
 */
public class PaymentPresenter extends ItemRegistry<PaymentPresenter.PaymentListener> {

    /**
     * Shared by every request this presenter makes; it is set only in the constructor.
     */
    private final PaymentsApi paymentsApi;

    public interface PaymentListener {
        /**
         * A detail argument is null when the response had no entry of that payment method. Each
         * flag stays false unless its method appears.
         */
        void onPaymentMethods(PaymentMethodDetails creditCard, PurchaseDetails debitCard,
                              CashOnDeliveryItem cash, boolean isCashOnDeliveryEnabled,
                              boolean isProfitClubCardEnabled, boolean isWalletCardEnabled,
                              EgvItems egvItems, boolean isEgvEnabled, boolean isFBBEnabled);

        void onPaymentMethodList(List<PaymentMethodItem> paymentMethodItems);

        void onFuturePayLoaded(PaymentSummary futurePaySummary);

        void onFuturePayError(HttpError error);

        void onPaymentError(HttpError error);

        void onEgvUserValidated(ContactDetails contactDetails);

        void onEgvError(String errorMessage, boolean fromResponse);
    }

    public PaymentPresenter(PaymentsApi paymentsApi) {
        this.paymentsApi = paymentsApi;
    }

    public void fetchPaymentMethods() {
        paymentsApi.fetchPaymentMethodsKey()
                .enqueue("api/v2/order/payment/methods", new CallbackX<PaymentMethodsSchema, HttpError>() {
                    @Override
                    public void onResponse(PaymentMethodsSchema response) {
                        notifyPaymentMethods(response);
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                        // The HttpError is passed on as is, even when it is null, and the
                        // throwable is dropped, so onPaymentError may receive null.
                        notifyError(error);
                    }
                });
    }

    public void fetchFuturePayBalanceNew(String mobileNumber, String cartPrice, boolean isOrderMerge,
                                         ModifiedOrder modifiedOrder, FbbWallet fbbWalletResponse) {
        // The only difference from fetchFuturePayBalance is this API method and its extra true
        // argument. The endpoint tag and the result handling through notifyFuturePay are the same.
        paymentsApi.getFuturePayBalanceNew(mobileNumber, true)
                .enqueue("api/v1/futurepay/profile/details", new CallbackX<FuturePayScheme, HttpError>() {
                    @Override
                    public void onResponse(FuturePayScheme response) {
                        notifyFuturePay(response, cartPrice, isOrderMerge, modifiedOrder, fbbWalletResponse);
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                        for (PaymentListener listener : getItems()) {
                            // As with payment methods, the error goes through unchanged and may be
                            // null.
                            listener.onFuturePayError(error);
                        }
                    }
                });
    }

    public void fetchFuturePayBalance(String mobileNumber, String cartPrice, boolean isOrderMerge,
                                      ModifiedOrder modifiedOrder, FbbWallet fbbWalletResponse) {
        paymentsApi.getFuturePayBalance(mobileNumber)
                .enqueue("api/v1/futurepay/profile/details", new CallbackX<FuturePayScheme, HttpError>() {
                    @Override
                    public void onResponse(FuturePayScheme response) {
                        notifyFuturePay(response, cartPrice, isOrderMerge, modifiedOrder, fbbWalletResponse);
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                        for (PaymentListener listener : getItems()) {
                            listener.onFuturePayError(error);
                        }
                    }
                });
    }

    /**
     * Turns the profile response and the caller's cart context into a PaymentSummary for each
     * listener. A null response notifies nobody: listeners get neither onFuturePayLoaded nor
     * onFuturePayError.
     */
    private void notifyFuturePay(FuturePayScheme futurePayScheme, String cartPrice,
                                 boolean isOrderMerge, ModifiedOrder modifiedOrder,
                                 FbbWallet fbbWalletResponse) {
        // The summary is rebuilt inside the loop, so every listener gets its own PaymentSummary
        // built from identical values.
        for (PaymentListener listener : getItems()) {
            if (futurePayScheme != null) {
                String transactionReferenceNo = futurePayScheme.getResponseData().getTransRefNo();
                String firstName = futurePayScheme.getResponseData().getFirstName();
                String lastName = futurePayScheme.getResponseData().getLastName();
                String email = futurePayScheme.getResponseData().getEmail();
                String dob = futurePayScheme.getResponseData().getDob();
                String futurePayBalance = futurePayScheme.getResponseData().getAvailableBalance();
                String futurePayTopUpBalance = futurePayScheme.getResponseData().getTopUpBalance();
                // The linked wallet value is an int and is passed through to the summary
                // unchanged.
                int walletType = futurePayScheme.getResponseData().getLinkedwallet();
                String transId = futurePayScheme.getResponseData().getTransId();
                BbpcResponse bbpcResponse = futurePayScheme.getResponseData().getBbpcResponse();
                // BbpcDetail is built only when the profile includes a BBPC response; otherwise it
                // is null in the summary.
                BbpcDetail bbpcDetail = bbpcResponse != null
                        ? BbpcDetail.create(
                        futurePayScheme.getResponseData().getBbpcResponse().getAvailableBalance(),
                        futurePayScheme.getResponseData().getBbpcResponse().getLinkBbpcWallet())
                        : null;
                // The FBB wallet detail follows the same rule as BBPC and stays null when the
                // profile lacks that response.
                FbbWalletData fbbWalletData = null;
                if (futurePayScheme.getResponseData().getFbbWalletResponse() != null) {
                    fbbWalletData = FbbWalletData.create(
                            futurePayScheme.getResponseData().getFbbWalletResponse().getAvailableBalance(),
                            futurePayScheme.getResponseData().getFbbWalletResponse().getLinkFbbWallet());
                }
                // The modified order's grand total is used when there is one. Without it the
                // amount is -1, so a null modifiedOrder gives -1.0 in the summary.
                double amount = modifiedOrder != null ? modifiedOrder.newGrandTotal() : -1;
                // These defaults hold when the caller passes no FbbWallet; when one is passed,
                // both totals are taken from it.
                String fashionTotal = "0.00";
                String nonFashionTotal = "0.00";
                if (fbbWalletResponse != null) {
                    fashionTotal = fbbWalletResponse.fashionTotal();
                    nonFashionTotal = fbbWalletResponse.nonFashionTotal();
                }
                PaymentSummary summary = PaymentSummary.create(transactionReferenceNo, firstName,
                        lastName, email, dob, futurePayBalance, futurePayTopUpBalance,
                        walletType, transId, bbpcDetail, fbbWalletData, cartPrice, isOrderMerge,
                        amount, fashionTotal, nonFashionTotal);
                listener.onFuturePayLoaded(summary);
            }
        }
    }

    /**
     * Walks the methods once, collecting every entry into a list and picking out known types by
     * exact, case-sensitive name. Listeners are notified after the loop.
     */
    private void notifyPaymentMethods(PaymentMethodsSchema response) {
        PaymentMethodDetails creditCard = null;
        PurchaseDetails debitCard = null;
        CashOnDeliveryItem cash = null;
        boolean isCashOnDeliveryEnabled = false;
        boolean isProfitClubCardEnabled = false;
        boolean isWalletCardEnabled = false;
        EgvItems egvItems = null;
        boolean isEgvEnabled = false;
        // The list keeps every entry in response order, including methods the switch does not
        // recognise.
        List<PaymentMethodItem> paymentMethodItems = new ArrayList<>();
        boolean isFBBEnabled = false;
        for (PaymentMethodsSchema.ResponseDataBean responseData : response.getResponseData()) {
            paymentMethodItems.add(PaymentMethodItem.create(responseData.getPaymentGateway(),
                    responseData.getPaymentMethod(), responseData.getPurchaseLimit()));
            // A method name with no matching case adds only its list entry, with no detail object
            // or flag.
            switch (responseData.getPaymentMethod()) {
                // If the response repeats a type, the later entry wins. For example, two
                // CreditCard entries leave creditCard holding the second, while both stay in the
                // list.
                case "CreditCard":
                    creditCard = PaymentMethodDetails.create(responseData.getPaymentGateway(),
                            responseData.getPaymentMethod(), responseData.getPurchaseLimit());
                    break;
                case "DebitCard":
                    debitCard = PurchaseDetails.create(responseData.getPaymentGateway(),
                            responseData.getPaymentMethod(), responseData.getPurchaseLimit());
                    break;
                // Cash on delivery is the only type that also records a minimum purchase limit.
                case "CashOnDelivery":
                    cash = CashOnDeliveryItem.create(responseData.getPaymentGateway(),
                            responseData.getPaymentMethod(), responseData.getPurchaseLimit(),
                            responseData.getPurchaseMinLimit());
                    isCashOnDeliveryEnabled = true;
                    break;
                // Profit club, FBB wallet and wallet set only a flag; no detail object is built
                // for them.
                case "ProfitClubCard":
                    isProfitClubCardEnabled = true;
                    break;
                case "FbbWallet":
                    isFBBEnabled = true;
                    break;
                case "Wallet":
                    isWalletCardEnabled = true;
                    break;
                case "GiftVoucher": // Gift Voucher
                    isEgvEnabled = true;
                    // The fourth argument to EgvItems is always null here.
                    egvItems = EgvItems.create(responseData.getPaymentGateway(),
                            responseData.getPaymentMethod(), responseData.getPurchaseLimit(), null);
                    break;
            }
        }
        // Each listener receives the full list before the split details, and all listeners share
        // one list instance.
        for (PaymentListener listener : getItems()) {
            listener.onPaymentMethodList(paymentMethodItems);
            listener.onPaymentMethods(creditCard, debitCard, cash, isCashOnDeliveryEnabled,
                    isProfitClubCardEnabled, isWalletCardEnabled, egvItems, isEgvEnabled, isFBBEnabled);
        }
    }

    private void notifyError(HttpError error) {
        for (PaymentListener listener : getItems()) {
            listener.onPaymentError(error);
        }
    }

    /**
     * contactDetails is not sent with the request; it is handed back to listeners only on a
     * successful validation.
     */
    public void validateEgvUser(String voucherNumber, String userId, boolean remove,
                                ContactDetails contactDetails) {
        RequestBodyValidateEgvUser requestBodyValidateEgvUser = buildValidateEgvUserBody(voucherNumber, userId, remove);

        paymentsApi.validateEgvUser(requestBodyValidateEgvUser)
                .enqueue("api/v1/egv/voucher/user/validate", new CallbackX<ValidateEgvUserResponseSchema, HttpError>() {
                    @Override
                    public void onResponse(ValidateEgvUserResponseSchema response) {
                        // When remove is true, a successful response notifies no one; only
                        // failures reach listeners in that case.
                        if (!remove) {
                            // The status must be non-empty and equal "success" ignoring case. For
                            // example, "SUCCESS" leads to onEgvUserValidated, while "" or null
                            // leads to onEgvError with the response message and fromResponse true.
                            if (!TextUtils.isEmpty(response.getResponseData().getStatus())
                                    && response.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                for (PaymentListener listener : getItems()) {
                                    listener.onEgvUserValidated(contactDetails);
                                }
                            } else {
                                for (PaymentListener listener : getItems()) {
                                    listener.onEgvError(response.getResponseMessage(), true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                        // Every failure is reported with fromResponse false. Without an HttpError,
                        // the throwable's message is passed instead, which may be null.
                        String message = error != null ? error.responseMessage
                                : (throwable != null ? throwable.getMessage() : null);
                        for (PaymentListener listener : getItems()) {
                            listener.onEgvError(message, false);
                        }
                    }
                });
    }

    /**
     * Carries the voucher number, the user id and the remove flag; the same flag also decides
     * whether a success is reported.
     */
    private RequestBodyValidateEgvUser buildValidateEgvUserBody(String voucherNumber, String userId,
                                                                boolean remove) {
        RequestBodyValidateEgvUser requestBodyValidateEgvUser = new RequestBodyValidateEgvUser();
        requestBodyValidateEgvUser.setVoucherNumber(voucherNumber);
        requestBodyValidateEgvUser.setUserId(userId);
        requestBodyValidateEgvUser.setRemove(remove);
        return requestBodyValidateEgvUser;
    }
}
