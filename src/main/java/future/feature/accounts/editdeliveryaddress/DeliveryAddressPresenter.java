/*
 * Runs three asynchronous store lookups and one address save against OnBoardingApi and turns each
 * reply into a callback. Home-delivery stores, the address save and the serviceable-store fetch
 * broadcast their outcome to every DeliveryAddressListener returned by the inherited registry's
 * getItems. fetchServiceableStoresWithCallback reports only to the StoresCallback handed to it.
 * Serviceable-store replies from both fetch methods pass through toStoreModels, which copies each
 * schema item into a DeliveryStore. The class itself holds only the API handle; listeners are
 * added and removed through the inherited registry.
 */
package future.feature.accounts.editdeliveryaddress;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.navigation.ItemRegistry;
import future.commons.network.OnBoardingApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.accounts.editdeliveryaddress.network.schema.SaveAddressRequest;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.onboarding.mobileinput.network.schema.ServiceableStoreSchema;
import future.feature.onboarding.mobileinput.network.schema.ServiceableStoresRequest;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;
import future.feature.onboarding.otpverify.network.schema.GetDeliveryStoresAtResponse;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;
import future.feature.onboarding.otpverify.network.schema.SimplePostApiResponse;

import java.util.ArrayList;
import java.util.List;

public class DeliveryAddressPresenter extends ItemRegistry<DeliveryAddressPresenter.DeliveryAddressListener> {

    /**
     * Source of every network call; each request is enqueued under a fixed tag string passed to
     * enqueue.
     */
    private final OnBoardingApi api;

    public DeliveryAddressPresenter(OnBoardingApi api) {
        this.api = api;
    }

    /**
     * Success goes to onHomeStoresLoaded and failure to onHomeStoresError on each registered
     * listener; nothing is returned to the caller.
     */
    public void loadHomeDeliveryStores(String latitude, String longitude) {
        api.getHomeDeliveryStoresAt(latitude, longitude).enqueue("get_home_delivery_stores_list", new CallbackX<GetDeliveryStoresAtResponse, OtpHttpError>() {
            @Override
            public void onResponse(GetDeliveryStoresAtResponse getDeliveryStoresAtResponse) {
                // The raw response data is wrapped in HomeDeliverableStoreList, and only its store
                // details list is handed on.
                notifyHomeStoresLoaded(new HomeDeliverableStoreList(getDeliveryStoresAtResponse.getResponseData()).getStoreDetails());
            }

            @Override
            public void onFailure(OtpHttpError otpHttpError, Throwable throwable) {
                // A parsed error body takes priority, and its response message is passed through
                // as the error text.
                if (otpHttpError != null) {
                    notifyHomeStoresFailed(otpHttpError.getResponseMessage());
                } else {
                    // Without an error body, the exception message is forwarded only when it
                    // equals exactly "HTTP 404 " with the trailing space; for example "HTTP 500 "
                    // or a null message both fall through to the empty string below.
                    if (throwable.getMessage() != null && throwable.getMessage().equals("HTTP 404 ")) {
                        notifyHomeStoresFailed(throwable.getMessage());
                    } else {
                        notifyHomeStoresFailed("");
                    }
                }
            }
        });

    }

    /**
     * storeDetails is not sent to the API; it is only passed back to listeners with the request
     * when the save succeeds.
     */
    public void saveAddress(String customerId, SaveAddressRequest request, HomeDeliverableStoreList.StoreDetails storeDetails) {

        // An empty address id is replaced by null, so the request never carries an empty id; a
        // null or non-empty id is left as it is.
        if (request.getAddressId() != null && request.getAddressId().isEmpty()) {
            request.setAddressId(null);
        }

        api.saveUserAddress(customerId, request).enqueue("save_user_address", new CallbackX<SimplePostApiResponse, HttpError>() {
            @Override
            public void onResponse(SimplePostApiResponse response) {
                // A reply that arrives in onResponse still counts as a failure unless its body's
                // response code is exactly 200.
                if (response.getResponseCode() == 200) {
                    notifyAddressSaved(request, storeDetails);
                } else {
                    // Here the reason passed to listeners is null, whereas a transport failure
                    // below passes either the error message or an empty string.
                    notifySaveFailed(null);
                }
            }

            @Override
            public void onFailure(HttpError error, Throwable throwable) {
                // A missing error body turns into an empty reason rather than null.
                notifySaveFailed(error != null ? error.responseMessage : "");
            }
        });
    }

    /**
     * Results reach listeners through onStoresLoaded with the given transactionId echoed back, or
     * through onStoresError.
     */
    public void fetchServiceableStores(ServiceableStoresRequest request, SourceScreen sourceScreen, String transactionId) {

        api.fetchServiceableStores(request).enqueue("serviceable_stores", new CallbackX<ServiceableStoreSchema, OtpHttpError>() {
            @Override
            public void onResponse(ServiceableStoreSchema storeSchema) {
                // Success requires non-null response data and a store list that is neither null
                // nor empty; a reply with zero stores is reported as an error with an empty
                // message.
                if (storeSchema.getResponseData() != null && !CollectionUtils.isEmpty(storeSchema.getResponseData().getStoreList()))
                    notifyStoresLoaded(toStoreModels(storeSchema.getResponseData().getStoreList()), transactionId);
                else {
                    notifyStoresFailed("");
                }
            }

            @Override
            public void onFailure(OtpHttpError error, Throwable throwable) {
                if (error != null) {
                    notifyStoresFailed(error.getResponseMessage());
                } else {
                    notifyStoresFailed("");
                }
            }
        });
    }

    /**
     * Same request and success rule as fetchServiceableStores, but the outcome goes only to the
     * given callback and registered listeners are not notified.
     */
    public void fetchServiceableStoresWithCallback(ServiceableStoresRequest request, SourceScreen sourceScreen,
                                                   String transactionId, StoresCallback callback) {
        api.fetchServiceableStores(request).
                enqueue("serviceable_stores", new CallbackX<ServiceableStoreSchema, OtpHttpError>() {
                    @Override
                    public void onResponse(ServiceableStoreSchema storeSchema) {
                        if (storeSchema.getResponseData() != null &&
                                !CollectionUtils.isEmpty(storeSchema.getResponseData().getStoreList())) {
                            callback.onStoresLoaded(toStoreModels(storeSchema.getResponseData().getStoreList())
                                    , transactionId);
                        } else {
                            // An empty or absent store list becomes onError with an empty string,
                            // matching the listener path.
                            callback.onError("");
                        }
                    }

                    @Override
                    public void onFailure(OtpHttpError error, Throwable throwable) {
                        // On failure, a null callback means the result is dropped; when the
                        // callback is present, the error body's message is used, or an empty
                        // string without one.
                        if (callback != null) {
                            if (error != null) {
                                callback.onError(error.getResponseMessage());
                            } else {
                                callback.onError("");
                            }
                        }
                    }
                });
    }

    /**
     * Each notify helper loops over the current listeners in the order getItems yields them and
     * forwards its arguments unchanged.
     */
    private void notifyStoresLoaded(List<DeliveryStore> stores, String txnId) {
        for (DeliveryAddressListener listener : getItems()) {
            listener.onStoresLoaded(stores, txnId);
        }
    }

    private void notifyStoresFailed(String failureMessage) {
        for (DeliveryAddressListener listener : getItems()) {
            listener.onStoresError(failureMessage);
        }
    }

    private void notifyHomeStoresFailed(String error) {
        for (DeliveryAddressListener listener : getItems()) {
            listener.onHomeStoresError(error);
        }
    }

    private void notifyHomeStoresLoaded(List<HomeDeliverableStoreList.StoreDetails> storeDetails) {
        for (DeliveryAddressListener listener : getItems()) {
            listener.onHomeStoresLoaded(storeDetails);
        }
    }

    private void notifySaveFailed(String failureMessage) {
        for (DeliveryAddressListener listener : getItems()) {
            listener.onSaveError(failureMessage);
        }
    }

    private void notifyAddressSaved(SaveAddressRequest request, HomeDeliverableStoreList.StoreDetails storeDetails) {
        for (DeliveryAddressListener listener : getItems()) {
            listener.onAddressSaved(request, storeDetails);
        }
    }

    /**
     * Builds a new list of the same length and order as the input, copying thirteen fields from
     * each item into a DeliveryStore; an empty input gives an empty list.
     */
    private List<DeliveryStore> toStoreModels(List<ServiceableStoreSchema.StoreListItem> schemaList) {
        List<DeliveryStore> collector = new ArrayList<>();

        for (ServiceableStoreSchema.StoreListItem storeItem : schemaList) {
            DeliveryStore.DeliveryStoreBuilder deliveryStoreBuilder = DeliveryStore.builder();
            deliveryStoreBuilder.setStoreStatus(storeItem.getStoreStatus());
            deliveryStoreBuilder.setStorePostalcode(storeItem.getStorePostalcode());
            deliveryStoreBuilder.setStoreLongitude(storeItem.getStoreLongitude());
            deliveryStoreBuilder.setStoreLatitude(storeItem.getStoreLatitude());
            deliveryStoreBuilder.setStoreDistance(storeItem.getStoreDistance());
            deliveryStoreBuilder.setStoreCode(storeItem.getStoreCode());
            deliveryStoreBuilder.setStoreCity(storeItem.getStoreCity());
            deliveryStoreBuilder.setStoreAddress2(storeItem.getStoreAddress2());
            deliveryStoreBuilder.setStoreAddress1(storeItem.getStoreAddress1());
            deliveryStoreBuilder.setStoreId(storeItem.getStoreId());
            deliveryStoreBuilder.setStoreName(storeItem.getStoreName());
            deliveryStoreBuilder.setStoreProductType(storeItem.getStoreProductType());
            deliveryStoreBuilder.setHomePageCmsKey(storeItem.getHomePageCmsKey());

            collector.add(deliveryStoreBuilder.build());
        }
        return collector;
    }

    /**
     * Callbacks fired by the broadcast methods; onStoresLoaded and onStoresError belong to
     * fetchServiceableStores, onSaveError and onAddressSaved to saveAddress, and the home-store
     * pair to loadHomeDeliveryStores.
     */
    public interface DeliveryAddressListener {
        void onStoresLoaded(List<DeliveryStore> stores, String txnId);

        void onStoresError(String error);

        void onSaveError(String reason);

        void onAddressSaved(SaveAddressRequest request, HomeDeliverableStoreList.StoreDetails storeDetail);

        void onHomeStoresError(String error);

        void onHomeStoresLoaded(List<HomeDeliverableStoreList.StoreDetails> storeDetails);
    }

    /**
     * One-shot receiver for fetchServiceableStoresWithCallback; an error with no message is
     * reported as an empty string.
     */
    public interface StoresCallback {
        void onStoresLoaded(List<DeliveryStore> stores, String txnId);

        void onError(String error);
    }

}
