package future.storeconfig;

import androidx.lifecycle.t;

import future.FutureApp;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.payments.util.PaymentHelper;
import future.feature.storeconfig.network.schema.StoreConfigSchema;
import future.feature.storeconfig.network.schema.StoreOrderValueLimit;

public class StoreConfigRepo {

  private final ConfigApi configApi;
  private t<Boolean> ecosystemEnabled;
  private t<Boolean> couponEnabled;
  private t<StoreOrderValueLimit> orderValueLimit;
  private t<Boolean> chatEnabled;
  private t<Boolean> filterConfig;

  public StoreConfigRepo(FutureApp app) {
    configApi = app.getAppComponent().getConfigApi();
  }

  /**
   * The holder is built once on the first call and the same instance is returned afterwards, so
   * fetchConfig and its observers share it.
   */
  public t<Boolean> getEcosystemEnabled() {
    if (ecosystemEnabled == null) {
      ecosystemEnabled = new t<>();
      ecosystemEnabled.b(false);
    }
    return ecosystemEnabled;
  }

  public t<Boolean> getCouponEnabled() {
    if (couponEnabled == null) {
      couponEnabled = new t<>();
      couponEnabled.b(false);
    }
    return couponEnabled;
  }

  public t<StoreOrderValueLimit> getOrderValueLimit() {
    if (orderValueLimit == null) {
      orderValueLimit = new t<>();
      orderValueLimit.b(null);
    }
    return orderValueLimit;
  }

  /**
   * Each getter is called on the limit, so a response without a limit throws NullPointerException
   * here.
   */
  private void applyOrderValueLimit(StoreOrderValueLimit storeOrderValueLimit) {
    PaymentHelper.setCouponAmount(storeOrderValueLimit.getPickupMax());
    PaymentHelper.setWalletBalance(storeOrderValueLimit.getDeliveryMax());
    PaymentHelper.setDiscountAmount(storeOrderValueLimit.getDeliveryMin());
    PaymentHelper.setShippingCharge(storeOrderValueLimit.getPickupMin());
  }

  /**
   * Whether product lists offer filters; on until a config says otherwise.
   */
  public t<Boolean> getFilterConfig() {
    if (filterConfig == null) {
      filterConfig = new t<>();
      filterConfig.b(true);
    }
    return filterConfig;
  }

  public t<Boolean> getChatEnabled() {
    if (chatEnabled == null) {
      this.chatEnabled = new t<>();
      chatEnabled.b(false);
    }
    return chatEnabled;
  }

  /**
   * Nothing is returned; results arrive only through the holders below and PaymentHelper.
   */
  public void fetchConfig(String storeCode, boolean shouldEnableChat) {
    q.a.a.a("Fetch Config api call", new Object[0]);
    configApi
        .fetchStoreConfig(storeCode)
        .enqueue(
            "api/v2/stores/{storeCode}/config",
            new CallbackX<StoreConfigSchema, HttpError>() {
              @Override
              public void onResponse(StoreConfigSchema response) {
                PaymentHelper.setCodEnabled(
                    response.getResponseData().isPartialPaymentAllowed());
                // Chat is enabled only when both the server flag and shouldEnableChat are true.
                getChatEnabled()
                    .a(response.getResponseData().isChatEnabled() && shouldEnableChat);
                getEcosystemEnabled().a(response.getResponseData().isEcosystem());
                getCouponEnabled().a(response.getResponseData().isCouponEnabled());
                // The same limit object goes to the holder and, on the next line, to
                // PaymentHelper.
                getOrderValueLimit().a(response.getResponseData().getStoreOrderValueLimit());
                applyOrderValueLimit(response.getResponseData().getStoreOrderValueLimit());
              }

              @Override
              public void onFailure(HttpError error, Throwable throwable) {
                // Only a log line is written, so every holder keeps its earlier or default value.
                q.a.a.a("Config api failed", new Object[0]);
              }
            });
  }
}
