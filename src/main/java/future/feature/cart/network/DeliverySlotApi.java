/*
 * Retrofit calls that fetch delivery slots for the two store types, both returning
 * DeliverySlotSchema.
 */
package future.feature.cart.network;

import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallX;
import future.feature.cart.network.schema.DeliverySlotSchema;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DeliverySlotApi {

  @GET(Endpoints.DELIVERY_SLOTS_IN_STORE)
  CallX<DeliverySlotSchema, HttpError> fetchInStoreDeliverySlots(
      @Path("store_code") String storeCode, @Path("customer_id") String customerId);

  /**
   * The camel-case storeCode placeholder must match the one in DELIVERY_SLOTS_SUPER_STORE, whereas
   * the in-store call uses store_code.
   */
  @GET(Endpoints.DELIVERY_SLOTS_SUPER_STORE)
  CallX<DeliverySlotSchema, HttpError> fetchSuperStoreDeliverySlots(
      @Path("storeCode") String storeCode);
}
