/*
 * Posts delivery slot updates and order reschedules through ConfigApi and relays each outcome to
 * every registered DeliverySlotListener. Both methods enqueue a call with an anonymous CallbackX.
 * Its success branch passes on getResponseData and its failure branch passes on the HttpError, and
 * listeners are read from getItems when the callback runs. Rescheduling also carries a
 * caller-supplied string through to its callbacks.
 */
package future.feature.checkout.slots;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.checkout.network.model.UpdateDeliverySlotsResponse;
import future.feature.checkout.network.request.UpdateDeliverySlots;
import future.feature.checkout.network.schema.UpdateDeliverySlotsSchema;

public class DeliverySlotUseCase extends ItemRegistry<DeliverySlotUseCase.DeliverySlotListener> {

        private final ConfigApi configApi;

        public DeliverySlotUseCase(ConfigApi configApi) {
            this.configApi = configApi;
        }
        /**
         * Success calls onDeliverySlotsUpdated and failure calls onDeliverySlotsError on each
         * listener.
         */
        public void updateDeliverySlots(UpdateDeliverySlots updateDeliverySlots) {
            configApi.postDeliverySlotResponse(updateDeliverySlots)
                    .enqueue("api/v2/cart/delivery-slots", new CallbackX<UpdateDeliverySlotsSchema, HttpError>() {
                        @Override
                        public void onResponse(UpdateDeliverySlotsSchema response) {
                            for (DeliverySlotListener listener : getItems()) {
                                listener.onDeliverySlotsUpdated(response.getResponseData());
                            }
                        }

                        @Override
                        public void onFailure(HttpError error, Throwable throwable) {
                            for (DeliverySlotListener listener : getItems()) {
                                listener.onDeliverySlotsError(error);
                            }
                        }
                    });
        }

    /**
     * deliverySelectItem is not sent; the callbacks capture it and hand it back to onRescheduled
     * or onRescheduleError so the listener can tell which selection the reply belongs to.
     */
    public void rescheduleDelivery(UpdateDeliverySlots updateDeliverySlots, String shipmentId, String deliverySelectItem) {
        timber.log.Timber.d("Resheduling usecase");
        // Sends the shipment id with the slot body, and the reply is parsed with the same schema
        // as a slot update.
        configApi.rescheduleOrder(shipmentId,updateDeliverySlots)
                .enqueue("api/v1/order/delivery-reschedule/{shipment_id}", new CallbackX<UpdateDeliverySlotsSchema, HttpError>() {
                    @Override
                    public void onResponse(UpdateDeliverySlotsSchema response) {
                        for (DeliverySlotListener listener : getItems()) {
                            listener.onRescheduled(response.getResponseData(), deliverySelectItem);
                        }
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                        for (DeliverySlotListener listener : getItems()) {
                            listener.onRescheduleError(error, deliverySelectItem);
                        }
                    }
                });
    }

    /**
     * Reschedule callbacks receive the echoed selection string; slot update callbacks do not.
     */
    public interface DeliverySlotListener {

        void onRescheduleError(HttpError error, String deliverySelectItem);
        void onDeliverySlotsUpdated(UpdateDeliverySlotsResponse schema);

        void onRescheduled(UpdateDeliverySlotsResponse response, String deliverySelectItem);

        void onDeliverySlotsError(HttpError error);
    }
}
