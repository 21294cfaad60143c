/*
 * Fetches the bank offer list and hands the result to every registered listener. fetchBankOffers
 * starts an asynchronous call. On success, the response's data list goes to each listener's
 * onOffers. On failure, each listener gets onError with a message. Listeners are read from the
 * inherited ItemRegistry's getItems() when the callback fires, so only those registered by then
 * hear the result.
 */
package future.feature.payments.presenter;

import future.commons.navigation.ItemRegistry;
import future.commons.network.PaymentsApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.payments.network.model.ResponseDataItem;
import future.feature.payments.network.schema.BankOfferSchemaResponse;

import java.util.List;

/**
 * Presenter for fetching and distributing bank offers.
 */
public class BankOffersPresenter extends ItemRegistry<BankOffersPresenter.BankOffersListener> {

    /**
     * The API client is supplied once through the constructor, and every fetch goes through it.
     */
    private final PaymentsApi paymentsApi;

    public interface BankOffersListener {
        void onOffers(List<ResponseDataItem> offers);
        void onError(String errorMessage);
    }

    public BankOffersPresenter(PaymentsApi paymentsApi) {
        this.paymentsApi = paymentsApi;
    }

    // ── Bank Offers ───────────────────────────────────────────────────────────

    public void fetchBankOffers() {
        paymentsApi.fetchBankOffers()
                .enqueue("api/v1/promotion/bankOffers", new CallbackX<BankOfferSchemaResponse, HttpError>() {
                    @Override
                    public void onResponse(BankOfferSchemaResponse response) {
                        // The list from getResponseData is passed straight to listeners without a
                        // null or empty check, so an empty offer list still reaches onOffers.
                        notifyOffers(response.getResponseData());
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                        // An HttpError supplies the message; otherwise the throwable's message is
                        // passed on, so every listener hears of the failure through onError.
                        if (error != null) {
                            notifyError(error.responseMessage);
                        } else {
                            notifyError(throwable != null ? throwable.getMessage() : null);
                        }
                    }
                });
    }

    private void notifyOffers(List<ResponseDataItem> offers) {
        // The same list instance is shared by all listeners rather than copied for each one.
        for (BankOffersListener listener : getItems()) {
            listener.onOffers(offers);
        }
    }

    private void notifyError(String errorMessage) {
        for (BankOffersListener listener : getItems()) {
            listener.onError(errorMessage);
        }
    }
}
