/*
 * Loads the delivery stores near a latitude and longitude through ConfigApi and turns the response
 * into DeliveryStore models. fetchDeliveryStores queues the request and reports its outcome
 * asynchronously. A StoreCallback receives either the mapped list or an error. The repository
 * keeps no state beyond the api, so calls are independent and no result is cached.
 */
package future.feature.deliverystore;

import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.onboarding.otpverify.network.schema.GetDeliveryStoresAtResponse;

import java.util.ArrayList;
import java.util.List;

public class StoreRepository {

  private final ConfigApi configApi;

  public StoreRepository(ConfigApi configApi) {
    this.configApi = configApi;
  }

  /**
   * Returns at once; the result arrives later through callback.onStoresLoaded or callback.onError.
   */
  public void fetchDeliveryStores(String lat, String lon, StoreCallback callback) {
    configApi
        .getHomeDeliveryStoresAt(lat, lon)
        .enqueue(
            "api/v2/stores/delivery/{latitude}/{longitude}/bigbazaar",
            new CallbackX<GetDeliveryStoresAtResponse, HttpError>() {
              @Override
              public void onResponse(GetDeliveryStoresAtResponse response) {
                callback.onStoresLoaded(toStoreModels(response));
              }

              @Override
              public void onFailure(HttpError failure, Throwable throwable) {
                // A failure without an error body (no connection) still reaches the callback, so
                // the caller's loading state ends.
                callback.onError(throwable, failure != null ? failure.responseMessage : null);
              }
            });
  }

  /**
   * Builds one DeliveryStore per response entry and keeps the response order. A null store
   * distance becomes an empty string; every other field is copied unchanged.
   */
  private List<DeliveryStore> toStoreModels(GetDeliveryStoresAtResponse response) {
    List<DeliveryStore> deliveryStores = new ArrayList<>();

    for (GetDeliveryStoresAtResponse.ResponseDataBean responseData : response.getResponseData()) {
      final DeliveryStore.DeliveryStoreBuilder deliveryStoreBuilder = DeliveryStore.builder();
      deliveryStoreBuilder.setStoreStatus(responseData.getStoreStatus());
      deliveryStoreBuilder.setStorePostalcode(responseData.getStorePostalcode());
      deliveryStoreBuilder.setStoreLongitude(responseData.getStoreLongitude());
      deliveryStoreBuilder.setStoreLatitude(responseData.getStoreLatitude());
      deliveryStoreBuilder
          .setStoreDistance(
              null != responseData.getStoreDistance() ? responseData.getStoreDistance() : "");
      deliveryStoreBuilder.setStoreCode(responseData.getStoreCode());
      deliveryStoreBuilder.setStoreCity(responseData.getStoreCity());
      deliveryStoreBuilder.setStoreAddress2(responseData.getStoreAddress2());
      deliveryStoreBuilder.setStoreAddress1(responseData.getStoreAddress1());
      deliveryStoreBuilder.setStoreId(responseData.getStoreId());
      deliveryStoreBuilder.setStoreName(responseData.getStoreName());
      deliveryStoreBuilder.setStoreProductType(responseData.getStoreProductType());
      deliveryStoreBuilder.setHomePageCmsKey(responseData.getHomePageCmsKey());
      final DeliveryStore deliveryStore = deliveryStoreBuilder.build();
      deliveryStores.add(deliveryStore);
    }

    return deliveryStores;
  }

  /**
   * Exactly one of the two methods is called for each fetchDeliveryStores request.
   */
  public interface StoreCallback {
    void onStoresLoaded(List<DeliveryStore> deliveryStores);

    void onError(Throwable throwable, String message);
  }
}
