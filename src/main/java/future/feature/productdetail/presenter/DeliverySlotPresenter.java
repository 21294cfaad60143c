/*
 * Fetches delivery slots and switches a cart between home delivery and in-store pickup through
 * ConfigApi, then passes each outcome to every view that getItems() yields. Each public method
 * enqueues one asynchronous call, and its callback hands the result to a private notify method.
 * The presenter keeps no state besides the api, so calls can be made in any order, and overlapping
 * answers reach views in whatever order they arrive. Slot data is converted into
 * DeliverySlotsModel objects before views see it, while the two delivery-type changes pass the
 * server's response data through unchanged.
 */
package future.feature.productdetail.presenter;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.checkout.network.model.HomeDeliveryResponse;
import future.feature.checkout.network.model.InStorePickupResponse;
import future.feature.checkout.network.request.StorePickupSchema;
import future.feature.checkout.network.schema.HomeDeliverySchema;
import future.feature.checkout.network.schema.InStorePickupSchema;
import future.feature.productdetail.network.model.DeliverySlotData;
import future.feature.productdetail.network.schema.DeliverySlotSchema;

import java.util.ArrayList;
import java.util.List;

/**
 * getItems() is read when each callback runs, not when the request is made, so the views notified
 * are those returned at answer time.
 */
public class DeliverySlotPresenter extends ItemRegistry<DeliverySlotPresenter.DeliverySlotView> {
    private final ConfigApi api;

    public DeliverySlotPresenter(ConfigApi api) {
        this.api = api;
    }

    /**
     * Both slot loaders end in the same two notify methods, so a view receives onSlotsLoaded or
     * onSlotsError without knowing whether in-store or super-store slots produced it. Only the
     * HttpError reaches views; the Throwable is dropped.
     */
    public void loadInStoreDeliverySlots(String storeCode, String customerId) {
        api.fetchInStoreDeliverySlots(storeCode, customerId)
                .enqueue("api/v1/order/delivery/advanceSlots/{store_code}/{customer_id}", new CallbackX<DeliverySlotSchema, HttpError>() {
                    @Override public void onResponse(DeliverySlotSchema response) {
                        notifyDeliverySlotsLoaded(response);
                    }

                    @Override public void onFailure(HttpError error, Throwable throwable) {
                        notifyDeliverySlotsFailed(error);
                    }
                });
    }

    /**
     * Sends only the store code, unlike the in-store loader, which also sends the customer id.
     */
    public void loadSuperStoreDeliverySlots(String storeCode) {
        api.fetchSuperStoreDeliverySlots(storeCode)
                .enqueue("api/v1/order/delivery/slots/{storeCode}/1", new CallbackX<DeliverySlotSchema, HttpError>() {
                    @Override public void onResponse(DeliverySlotSchema response) {
                        notifyDeliverySlotsLoaded(response);
                    }

                    @Override public void onFailure(HttpError error, Throwable throwable) {
                        notifyDeliverySlotsFailed(error);
                    }
                });
    }

    /**
     * The list is converted once, and the same list instance goes to every view, so a view that
     * alters it changes what the other views see.
     */
    private void notifyDeliverySlotsLoaded(DeliverySlotSchema response) {
        List<DeliverySlotsModel> deliverySlotsModels = toDeliverySlotsModels(response.getResponseData());
        for (DeliverySlotView view : getItems()) {
            view.onSlotsLoaded(deliverySlotsModels);
        }
    }

    private void notifyDeliverySlotsFailed(HttpError error) {
        for (DeliverySlotView view : getItems()) {
            view.onSlotsError(error);
        }
    }

    /**
     * Copies twelve fields from each DeliverySlotData into a new DeliverySlotsModel and keeps the
     * server's order. An empty responseData gives an empty list, and a null one throws
     * NullPointerException at the loop.
     */
    private List<DeliverySlotsModel> toDeliverySlotsModels(List<DeliverySlotData> responseData) {
        List<DeliverySlotsModel> models = new ArrayList<>();
        for (DeliverySlotData deliverySlotData : responseData) {
            models.add(DeliverySlotsModel
                    .builder()
                    .availableSlots(deliverySlotData.getAvailableSlots())
                    .deliverySlotCalenderId(deliverySlotData.getDeliverySlotCalenderId())
                    .deliveryStoreSlotId(deliverySlotData.getDeliveryStoreSlotId())
                    .deliveryTypeId(deliverySlotData.getDeliveryTypeId())
                    .capacity(deliverySlotData.getCapacity())
                    .date(deliverySlotData.getDate())
                    .endTime(deliverySlotData.getEndTime())
                    .pickupMethod(deliverySlotData.getPickupMethod())
                    .startTime(deliverySlotData.getStartTime())
                    .status(deliverySlotData.getStatus())
                    .storeCode(deliverySlotData.getStoreCode())
                    .storeId(deliverySlotData.getStoreId())
                    .build());
        }
        return models;
    }

    /**
     * Takes the customer id as an int, while changeToInStorePickup takes a String. On success only
     * response.getResponseData() is forwarded to onHomeDeliveryChanged.
     */
    public void changeToHomeDelivery(int customerId) {
        api.changeDeliveryTypeToHome(customerId)
                .enqueue("api/v1/cart/delivery-method/{customerId}/reset/bigbazaar", new CallbackX<HomeDeliverySchema, HttpError>() {
                    @Override public void onResponse(HomeDeliverySchema response) {
                        notifyHomeDeliveryChanged(response.getResponseData());
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                        notifyHomeDeliveryFailed(error);
                    }
                });
    }

    /**
     * The pickup details travel in storePickupSchema exactly as the caller built it, and this
     * method adds nothing to them. Results go to the in-store callbacks, which are kept apart from
     * the home-delivery ones so a view can tell which switch answered.
     */
    public void changeToInStorePickup(String customerId, StorePickupSchema storePickupSchema) {
        api.changeDeliveryTypeToInStore(customerId, storePickupSchema)
                .enqueue("api/v2/cart/delivery-method/{customerId}", new CallbackX<InStorePickupSchema, HttpError>() {
                    @Override
                    public void onResponse(InStorePickupSchema response) {
                        notifyInStorePickupChanged(response.getResponseData());
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                        notifyInStorePickupFailed(error);
                    }
                });
    }

    private void notifyInStorePickupChanged(InStorePickupResponse inStorePickupResponse) {
        for (DeliverySlotView deliverySlotView : getItems()) {
            deliverySlotView.onInStorePickupChanged(inStorePickupResponse);
        }
    }

    private void notifyHomeDeliveryChanged(HomeDeliveryResponse responseData) {
        for (DeliverySlotView deliverySlotView : getItems()) {
            deliverySlotView.onHomeDeliveryChanged(responseData);
        }
    }

    private void notifyInStorePickupFailed(HttpError error) {
        for (DeliverySlotView deliverySlotView : getItems()) {
            deliverySlotView.onInStorePickupError(error);
        }
    }

    private void notifyHomeDeliveryFailed(HttpError error) {
        for (DeliverySlotView deliverySlotView : getItems()) {
            deliverySlotView.onHomeDeliveryError(error);
        }
    }


    /**
     * Callbacks come in pairs, one for success and one for error, for each of the three
     * operations. Implementations must handle all six, since any public method of the presenter
     * may trigger its pair.
     */
    public interface DeliverySlotView {
        void onSlotsLoaded(List<DeliverySlotsModel> deliverySlotsSchemas);

        void onSlotsError(HttpError error);

        void onHomeDeliveryChanged(HomeDeliveryResponse changedDeliveryType);

        void onHomeDeliveryError(HttpError error);

        void onInStorePickupChanged(InStorePickupResponse changedDeliveryType);

        void onInStorePickupError(HttpError error);
    }
}
