/*
 * Runs two independent network checks and broadcasts their results to every listener held by the
 * inherited ItemRegistry. checkOfferStatus posts an offer key and card BIN, then reports
 * onOfferStatus or onOfferError. validateEgv posts a voucher number, PIN and store code, then
 * reports onEgvValidated or onEgvError. Each reply carries the inputs of the request it answers,
 * because the callbacks capture the method arguments. Request bodies come from private builders,
 * and listeners are read from getItems() only when a callback fires.
 */
package future.feature.payments.presenter;

import future.commons.navigation.ItemRegistry;
import future.commons.network.PaymentsApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.payments.network.RequestBodyEgvValidate;
import future.feature.payments.network.RequestBodyOfferStatus;
import future.feature.payments.network.model.OfferStatusResponseData;
import future.feature.payments.network.schema.BankOfferStatusSchemaResponse;
import future.feature.payments.network.schema.EgvValidatedResponseSchema;

/**
 * Presenter for checking bank offer status and validating EGV (Gift Voucher) codes.
 */
public class OfferValidationPresenter extends ItemRegistry<OfferValidationPresenter.OfferValidationListener> {

    /**
     * One client serves both the offer status and the EGV calls.
     */
    private final PaymentsApi paymentsApi;

    public interface OfferValidationListener {
        /**
         * Both the key and the BIN are echoed back, while onOfferError at the next level receives
         * only the BIN.
         */
        void onOfferStatus(OfferStatusResponseData offerStatus, String offerKey, String cardBin);
        void onEgvValidated(EgvValidatedResponseSchema egvData, String voucherNo, String pin);
        void onEgvError(String errorMessage);
        void onOfferError(String errorMessage, String cardBin);
    }

    public OfferValidationPresenter(PaymentsApi paymentsApi) {
        this.paymentsApi = paymentsApi;
    }

    // ── Bank Offer Status ─────────────────────────────────────────────────────

    private void notifyOfferError(String errorMessage, String cardBin) {
        // All listeners hear the same error, with no way to tell which of them started the check.
        for (OfferValidationPresenter.OfferValidationListener listener : getItems()) {
            listener.onOfferError(errorMessage, cardBin);
        }
    }

    /**
     * Builds the request body from just the key and BIN; the presenter adds no other fields.
     */
    private RequestBodyOfferStatus buildOfferStatusBody(String offerKey, String cardBin) {
        RequestBodyOfferStatus requestBodyOfferStatus = new RequestBodyOfferStatus();
        requestBodyOfferStatus.setOfferKey(offerKey);
        requestBodyOfferStatus.setCardBin(cardBin);
        return requestBodyOfferStatus;
    }

    /**
     * Every listener from getItems() ends up with either onOfferStatus or onOfferError, and the
     * card bin is passed along in both cases.
     */
    public void checkOfferStatus(String offerKey, String cardBin) {
        RequestBodyOfferStatus requestBodyOfferStatus = buildOfferStatusBody(offerKey, cardBin);
        paymentsApi.fetchBankOfferStatus(requestBodyOfferStatus)
                .enqueue("api/v1/promotion/bankOffers/checkOfferStatus", new CallbackX<BankOfferStatusSchemaResponse, HttpError>() {
                    @Override
                    public void onResponse(BankOfferStatusSchemaResponse response) {
                        for (OfferValidationPresenter.OfferValidationListener listener : getItems()) {
                            // offerKey and cardBin come from the enclosing call's arguments, so
                            // with two checks in flight each status reply is paired with its own
                            // inputs.
                            listener.onOfferStatus(response.getResponseData(), offerKey, cardBin);
                        }
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                        if (error != null) {
                            notifyOfferError(error.responseMessage, cardBin);
                        } else {
                            // Without an HttpError, listeners get an empty string instead of the
                            // throwable's message, and cardBin still identifies the failed
                            // request.
                            notifyOfferError("", cardBin);
                        }
                    }
                });
    }

    // ── EGV Validation ────────────────────────────────────────────────────────

    private void notifyEgvError(String errorMessage) {
        for (OfferValidationPresenter.OfferValidationListener listener : getItems()) {
            listener.onEgvError(errorMessage);
        }
    }

    /**
     * The store code is sent with the voucher and PIN but is not echoed back to listeners.
     */
    private RequestBodyEgvValidate buildEgvValidateBody(String voucherNumber, String pin, String storeCode) {
        RequestBodyEgvValidate requestBodyEgvValidate = new RequestBodyEgvValidate();
        requestBodyEgvValidate.setVoucherNumber(voucherNumber);
        requestBodyEgvValidate.setPin(pin);
        requestBodyEgvValidate.setStoreCode(storeCode);
        return requestBodyEgvValidate;
    }

    public void validateEgv(String voucherNumber, String pin, String storeCode) {
        RequestBodyEgvValidate requestBodyEgvValidate = buildEgvValidateBody(voucherNumber, pin, storeCode);
        paymentsApi.validateEgv(requestBodyEgvValidate)
                .enqueue("api/v1/egv/voucher/details", new CallbackX<EgvValidatedResponseSchema, HttpError>() {
                    @Override
                    public void onResponse(EgvValidatedResponseSchema response) {
                        for (OfferValidationPresenter.OfferValidationListener listener : getItems()) {
                            // Listeners receive the whole response schema, not only its data,
                            // along with the voucher number and PIN that were sent.
                            listener.onEgvValidated(response, voucherNumber, pin);
                        }
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                        if (error != null) {
                            notifyEgvError(error.responseMessage);
                        } else {
                            // The offer status path uses the same rule: when there is no HttpError
                            // the message is an empty string and the throwable is ignored.
                            notifyEgvError("");
                        }
                    }
                });
    }
}
