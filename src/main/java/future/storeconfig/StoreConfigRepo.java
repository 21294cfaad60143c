/*
 * Fetches a store's config and spreads it into lazily created LiveData holders and PaymentHelper's
 * static setters. Each getter builds its holder on first use with a default: false, null, or true
 * for filters. Observers therefore get a value before any response arrives. fetchConfig posts the
 * response values through those getters. A failed call only logs, so every holder keeps its
 * previous or default value.
 */
package future.storeconfig;

import androidx.lifecycle.MutableLiveData;

import future.FutureApp;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.payments.util.PaymentHelper;
import future.feature.storeconfig.network.schema.StoreConfigSchema;
import future.feature.storeconfig.network.schema.StoreOrderValueLimit;
import timber.log.Timber;

public class StoreConfigRepo {

  private final ConfigApi configApi;
  private MutableLiveData<Boolean> ecosystemEnabled;
  private MutableLiveData<Boolean> couponEnabled;
  private MutableLiveData<StoreOrderValueLimit> orderValueLimit;
  private MutableLiveData<Boolean> chatEnabled;
  private MutableLiveData<Boolean> filterConfig;

  public StoreConfigRepo(FutureApp app) {
    configApi = app.getAppComponent().getConfigApi();
  }

  public MutableLiveData<Boolean> getEcosystemEnabled() {
    if (ecosystemEnabled == null) {
      ecosystemEnabled = new MutableLiveData<>();
      // setValue requires the main thread, so the first call to any of these getters must come
      // from it; fetchConfig's updates use postValue, which is allowed from any thread.
      ecosystemEnabled.setValue(false);
    }
    return ecosystemEnabled;
  }

  public MutableLiveData<Boolean> getCouponEnabled() {
    if (couponEnabled == null) {
      couponEnabled = new MutableLiveData<>();
      couponEnabled.setValue(false);
    }
    return couponEnabled;
  }

  public MutableLiveData<StoreOrderValueLimit> getOrderValueLimit() {
    if (orderValueLimit == null) {
      orderValueLimit = new MutableLiveData<>();
      // Starts as null, and null is posted again whenever a response carries no limit.
      orderValueLimit.setValue(null);
    }
    return orderValueLimit;
  }

  /**
   * The limit is optional; a response without one leaves PaymentHelper's values as they were.
   */
  private void applyOrderValueLimit(StoreOrderValueLimit storeOrderValueLimit) {
    if (storeOrderValueLimit == null) {
      return;
    }
    PaymentHelper.setCouponAmount(storeOrderValueLimit.getPickupMax());
    PaymentHelper.setWalletBalance(storeOrderValueLimit.getDeliveryMax());
    PaymentHelper.setDiscountAmount(storeOrderValueLimit.getDeliveryMin());
    PaymentHelper.setShippingCharge(storeOrderValueLimit.getPickupMin());
  }

  /**
   * Whether product lists offer filters; on until a config says otherwise.
   */
  public MutableLiveData<Boolean> getFilterConfig() {
    if (filterConfig == null) {
      filterConfig = new MutableLiveData<>();
      filterConfig.setValue(true);
    }
    return filterConfig;
  }

  public MutableLiveData<Boolean> getChatEnabled() {
    if (chatEnabled == null) {
      this.chatEnabled = new MutableLiveData<>();
      chatEnabled.setValue(false);
    }
    return chatEnabled;
  }

  /**
   * shouldEnableChat lets the caller veto chat: the posted value is true only when both it and the
   * server flag are true.
   */
  public void fetchConfig(String storeCode, boolean shouldEnableChat) {
    Timber.d("Fetch Config api call", new Object[0]);
    configApi
        .fetchStoreConfig(storeCode)
        .enqueue(
            "api/v2/stores/{storeCode}/config",
            new CallbackX<StoreConfigSchema, HttpError>() {
              @Override
              public void onResponse(StoreConfigSchema response) {
                // The server's partial-payment flag is what sets PaymentHelper's COD switch.
                PaymentHelper.setCodEnabled(
                    response.getResponseData().isPartialPaymentAllowed());
                getChatEnabled()
                    .postValue(response.getResponseData().isChatEnabled() && shouldEnableChat);
                getEcosystemEnabled().postValue(response.getResponseData().isEcosystem());
                getCouponEnabled().postValue(response.getResponseData().isCouponEnabled());
                // The limit is posted to observers and also copied into PaymentHelper; a null
                // limit is still posted, but applyOrderValueLimit skips it.
                getOrderValueLimit().postValue(response.getResponseData().getStoreOrderValueLimit());
                applyOrderValueLimit(response.getResponseData().getStoreOrderValueLimit());
              }

              @Override
              public void onFailure(HttpError error, Throwable throwable) {
                Timber.d("Config api failed", new Object[0]);
              }
            });
  }
}
