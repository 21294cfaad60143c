/*
 * Sends delivery method changes and slot updates through ConfigApi and relays each asynchronous
 * result to every registered DeliveryMethodListener. Each public method enqueues one call with its
 * endpoint path and an anonymous CallbackX. The success branch passes on getResponseData, and the
 * failure branch passes on the HttpError. Listeners are read from getItems when the callback
 * fires, so a listener added after the request but before its reply is still notified. Home
 * delivery, store pickup and slot failures each reach a separate error callback.
 */
package future.feature.checkout.slots;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.checkout.network.model.HomeDeliveryResponse;
import future.feature.checkout.network.model.InStorePickupResponse;
import future.feature.checkout.network.model.UpdateDeliverySlotsResponse;
import future.feature.checkout.network.request.StorePickupSchema;
import future.feature.checkout.network.request.UpdateDeliverySlots;
import future.feature.checkout.network.schema.HomeDeliverySchema;
import future.feature.checkout.network.schema.InStorePickupSchema;
import future.feature.checkout.network.schema.UpdateDeliverySlotsSchema;

public class DeliveryMethodUseCase extends ItemRegistry<DeliveryMethodUseCase.DeliveryMethodListener> {

        /**
         * Network client shared by all three requests.
         */
        private final ConfigApi configApi;

        public DeliveryMethodUseCase(ConfigApi configApi) {
            this.configApi = configApi;
        }

        /**
         * Sends only the address id; success calls onHomeDeliveryChanged and failure calls
         * onDeliveryError on each listener.
         */
        public void changeToHomeDelivery(int addressId) {
            configApi.changeDeliveryTypeToHome(addressId)
                    .enqueue("api/v1/cart/delivery-method/{customerId}/reset/examplestore", new CallbackX<HomeDeliverySchema, HttpError>() {
                        @Override
                        public void onResponse(HomeDeliverySchema response) {
                            notifyHomeDeliveryChanged(response.getResponseData());
                        }

                        @Override
                        public void onFailure(HttpError error, Throwable throwable) {
                            notifyListenersOfError(error);
                        }
                    });
        }

        /**
         * Sends the store code with the pickup body; failure goes to onStorePickupError rather
         * than onDeliveryError.
         */
        public void changeToStorePickup(String storeCode, StorePickupSchema storePickupSchema) {
            configApi.changeDeliveryTypeToInStore(storeCode, storePickupSchema)
                    .enqueue("api/v2/cart/delivery-method/{customerId}", new CallbackX<InStorePickupSchema, HttpError>() {
                        @Override
                        public void onResponse(InStorePickupSchema response) {
                            notifyStorePickupChanged(response.getResponseData());
                        }

                        @Override
                        public void onFailure(HttpError error, Throwable throwable) {
                            notifyListenersOfFailure(error);
                        }
                    });
        }

        /**
         * Makes the same slot request as DeliverySlotUseCase.updateDeliverySlots but notifies this
         * class's listeners.
         */
        public void updateDeliverySlots(UpdateDeliverySlots updateDeliverySlots) {
            configApi.postDeliverySlotResponse(updateDeliverySlots)
                    .enqueue("api/v2/cart/delivery-slots", new CallbackX<UpdateDeliverySlotsSchema, HttpError>() {
                        @Override
                        public void onResponse(UpdateDeliverySlotsSchema response) {
                            for (DeliveryMethodListener listener : getItems()) {
                                listener.onDeliverySlotsUpdated(response.getResponseData());
                            }
                        }

                        @Override
                        public void onFailure(HttpError error, Throwable throwable) {
                            // Only the HttpError reaches listeners; the throwable is not passed
                            // on.
                            for (DeliveryMethodListener listener : getItems()) {
                                listener.onDeliverySlotsError(error);
                            }
                        }
                    });
        }

    /**
     * Carries home delivery failures only; store pickup failures use notifyListenersOfFailure.
     */
    private void notifyListenersOfError(HttpError error) {
        for (DeliveryMethodListener listener : getItems()) {
            listener.onDeliveryError(error);
        }
    }

    private void notifyListenersOfFailure(HttpError error) {
        for (DeliveryMethodListener listener : getItems()) {
            listener.onStorePickupError(error);
        }
    }

    private void notifyHomeDeliveryChanged(HomeDeliveryResponse homeDeliveryResponse) {
        for (DeliveryMethodListener listener : getItems()) {
            listener.onHomeDeliveryChanged(homeDeliveryResponse);
        }
    }

    private void notifyStorePickupChanged(InStorePickupResponse inStorePickupSchema) {
        for (DeliveryMethodListener listener : getItems()) {
            listener.onStorePickupChanged(inStorePickupSchema);
        }
    }

    /**
     * Every registered listener gets one of these calls for each request outcome, carrying either
     * the success data or an HttpError.
     */
    public interface DeliveryMethodListener {

        void onDeliveryError(HttpError error);

        void onHomeDeliveryChanged(HomeDeliveryResponse response);

        void onStorePickupChanged(InStorePickupResponse schema);

        void onDeliverySlotsUpdated(UpdateDeliverySlotsResponse schema);

        void onStorePickupError(HttpError error);

        void onDeliverySlotsError(HttpError error);
    }
}
