/*
 * Loads store delivery slots and advance delivery slots over the network and broadcasts each
 * outcome to every registered listener. Each fetch method enqueues one call. On success, the
 * schema's response data is converted into DeliverySlotsModel objects by toSlotModels and passed
 * to the matching "loaded" callback. On failure, the HttpError goes to the matching "failed"
 * callback. Listeners are held by the inherited ItemRegistry, so only those added before a
 * response arrives are notified.
 */
package future.feature.product;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.productdetail.network.model.DeliverySlotData;
import future.feature.productdetail.network.schema.DeliverySlotSchema;

import java.util.ArrayList;
import java.util.List;

public class DeliverySlotFetcher extends ItemRegistry<DeliverySlotFetcher.DeliverySlotsListener> {
  private final ConfigApi api;

  public interface DeliverySlotsListener {
    void onStoreSlotsLoaded(List<DeliverySlotsModel> response);

    void onAdvanceSlotsFailed(HttpError error);

    void onAdvanceSlotsLoaded(List<DeliverySlotsModel> response);

    void onStoreSlotsFailed(HttpError error);
  }

  public DeliverySlotFetcher(ConfigApi api, CallQueue queue) {
    this.api = api;
  }

  /**
   * Reports failures of the store-slot request only; advance-slot failures go through
   * notifyAdvanceError instead.
   */
  private void notifyError(final HttpError error) {
    for (DeliverySlotsListener registry : getItems()) {
      registry.onStoreSlotsFailed(error);
    }
  }

  void fetchStoreSlots(String storeCode) {
    api.fetchSuperStoreDeliverySlots(storeCode).enqueue("api/v1/order/delivery/slots/{storeCode}/1", new CallbackX<DeliverySlotSchema, HttpError>() {
      @Override public void onResponse(DeliverySlotSchema response) {
        notifyStoreSlots(response);
      }

      @Override public void onFailure(HttpError error, Throwable throwable) {
        notifyError(error);
      }
    });
  }

  void fetchAdvanceSlots(String storeCode, String customerCode) {
    api.fetchInStoreDeliverySlots(storeCode, customerCode).enqueue("api/v1/order/delivery/advanceSlots/{store_code}/{customer_id}", new CallbackX<DeliverySlotSchema, HttpError>() {
      @Override public void onResponse(DeliverySlotSchema response) {
        notifyAdvanceSlots(response);
      }

      @Override public void onFailure(HttpError error, Throwable throwable) {
        notifyAdvanceError(error);
      }
    });
  }

    /**
     * The schema is converted once, and the same list instance is handed to every listener, so a
     * listener that changes the list changes what later listeners see.
     */
    private void notifyAdvanceSlots(DeliverySlotSchema response) {
      List<DeliverySlotsModel> slots = toSlotModels(response.getResponseData());
    for (DeliverySlotsListener registry : getItems()) {
      registry.onAdvanceSlotsLoaded(slots);
    }
  }

  private void notifyStoreSlots(DeliverySlotSchema response) {
    List<DeliverySlotsModel> slots = toSlotModels(response.getResponseData());
    for (DeliverySlotsListener registry : getItems()) {
      registry.onStoreSlotsLoaded(slots);
    }
  }

  private void notifyAdvanceError(final HttpError error) {
    for (DeliverySlotsListener registry : getItems()) {
      registry.onAdvanceSlotsFailed(error);
    }
  }

  /**
   * Copies each listed field of every DeliverySlotData into a new builder-made DeliverySlotsModel,
   * keeping input order. An empty input gives an empty list, and a null input throws
   * NullPointerException at the loop.
   */
  private List<DeliverySlotsModel> toSlotModels(List<DeliverySlotData> response) {
    List<DeliverySlotsModel> models = new ArrayList<>();
    for (DeliverySlotData data : response) {
      models.add(DeliverySlotsModel.builder()
          .availableSlots(data.getAvailableSlots())
          .deliverySlotCalenderId(data.getDeliverySlotCalenderId())
          .deliveryStoreSlotId(data.getDeliveryStoreSlotId())
          .deliveryTypeId(data.getDeliveryTypeId())
          .capacity(data.getCapacity())
          .date(data.getDate())
          .endTime(data.getEndTime())
          .pickupMethod(data.getPickupMethod())
          .startTime(data.getStartTime())
          .status(data.getStatus())
          .storeCode(data.getStoreCode())
          .storeId(data.getStoreId())
          .build());
    }
    return models;
  }
}
