/*
 * Loads the customer's preferred store from the onboarding API and turns the response into
 * PreferredStoreDetails for every registered listener. Failures become onPreferredStoreFailed.
 * updateStore delivers an already known store through the same onPreferredStoreLoaded callback, so
 * listeners handle both sources in one place. Requests are tagged with the endpoint's template
 * path.
 */
package future.feature.home.presenter;

import future.commons.navigation.ItemRegistry;
import future.commons.network.OnBoardingApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.commons.schema.PreferredStoreDetails;
import future.feature.onboarding.otpverify.network.schema.GetPreferredStoreResponse;

public class PreferredStorePresenter
        extends ItemRegistry<PreferredStorePresenter.PreferredStoreListener> {

    private final OnBoardingApi onBoardingApi;

    public PreferredStorePresenter(OnBoardingApi onBoardingApi) {
        this.onBoardingApi = onBoardingApi;
    }

    public void loadPreferredStore(String customerId) {

        onBoardingApi.fetchUserPreferredStore(customerId).enqueue(
                "api/v1/customer/{customerId}/bigbazaar/preferred-store",
                new CallbackX<GetPreferredStoreResponse, HttpError>() {
                    @Override
                    public void onResponse(GetPreferredStoreResponse response) {
                        // With no listeners the response is dropped. Otherwise the conversion runs
                        // once for each listener, so each one gets a separate
                        // PreferredStoreDetails.
                        for (PreferredStoreListener listener : getItems()) {

                            listener.onPreferredStoreLoaded(
                                    toPreferredStoreDetails(response.getResponseData()));
                        }
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable originalError) {
                        // Every failed request is reported to each listener as
                        // onPreferredStoreFailed.
                        for (PreferredStoreListener listener : getItems()) {
                            listener.onPreferredStoreFailed();
                        }
                    }
                });
    }

    /**
     * Hands a store already known to the caller to every listener, as if it had been loaded.
     */
    public void updateStore(PreferredStoreDetails preferredStore) {
        // Delivers the store during the call itself, without any network request.
        for (PreferredStoreListener listener : getItems()) {
            listener.onPreferredStoreLoaded(preferredStore);
        }
    }

    private PreferredStoreDetails toPreferredStoreDetails(
            GetPreferredStoreResponse.ResponseDataBean responseData) {
        // The arguments must follow the constructor's order: id, code, name, status, postal code,
        // product type, then the home page CMS key.
        return new PreferredStoreDetails(
                responseData.getStoreId(),
                responseData.getStoreCode(),
                responseData.getStoreName(),
                responseData.getStoreStatus(),
                responseData.getStorePostalcode(),
                responseData.getStoreProductType(),
                responseData.getHomePageCmsKey());
    }

    public interface PreferredStoreListener {
        void onPreferredStoreLoaded(PreferredStoreDetails preferredStore);

        void onPreferredStoreFailed();
    }
}
