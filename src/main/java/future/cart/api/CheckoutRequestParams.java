/*
 * Carries the store code, customer id, user type, order id and result callback for one cart
 * request, and can be created only through its Builder because the constructor is private. The
 * builder rejects null for the four string fields, so equals and hashCode call methods on them
 * without null checks. The callback may be null and is compared null-safely.
 */
package future.cart.api;

import future.commons.network.model.HttpError;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.model.Cart;

/** Immutable value holder for the parameters of a checkout cart request. */
final class CheckoutRequestParams extends CartRequest {
  private final String storeCode;
  private final String customerId;
  private final String userType;
  private final String orderId;
  private final ResponseCallback<Cart, HttpError> callback;

  @Override
  public ResponseCallback<Cart, HttpError> getCallback() {
    return callback;
  }

  @Override
  public String getCustomerId() {
    return customerId;
  }

  @Override
  public String getOrderId() {
    return orderId;
  }

  @Override
  public String getStoreCode() {
    return storeCode;
  }

  @Override
  public String getUserType() {
    return userType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CartRequest, not only this class, and compares through its getters, so another
    // implementation with equal values counts as equal.
    if (o instanceof CartRequest) {
      CartRequest that = (CartRequest) o;
      return storeCode.equals(that.getStoreCode())
          && customerId.equals(that.getCustomerId())
          && userType.equals(that.getUserType())
          && orderId.equals(that.getOrderId())
          && (callback == null ? that.getCallback() == null : callback.equals(that.getCallback()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in order: the running value is XORed with each field's hash, then
    // multiplied by 1000003. A null callback contributes 0.
    int h =
        ((((storeCode.hashCode() ^ 1000003) * 1000003 ^ customerId.hashCode()) * 1000003
                        ^ userType.hashCode())
                    * 1000003
                ^ orderId.hashCode())
            * 1000003;
    return h ^ (callback == null ? 0 : callback.hashCode());
  }

  @Override
  public String toString() {
    return "CheckoutRequestParams{storeCode=" + storeCode + ", customerId=" + customerId
        + ", userType=" + userType + ", orderId=" + orderId + ", callback=" + callback + "}";
  }

  private CheckoutRequestParams(
      String storeCode,
      String customerId,
      String userType,
      String orderId,
      ResponseCallback<Cart, HttpError> callback) {
    this.storeCode = storeCode;
    this.customerId = customerId;
    this.userType = userType;
    this.orderId = orderId;
    this.callback = callback;
  }

  /**
   * Mutable; each setter returns the builder for chaining and may be called again, with the last
   * value winning.
   */
  static final class Builder extends CartRequest.CartRequestBuilder {
    private String storeCode;
    private String customerId;
    private String userType;
    private String orderId;
    private ResponseCallback<Cart, HttpError> callback;

    @Override
    public CartRequest.CartRequestBuilder setCustomerId(String customerId) {
      // Null fails here with NullPointerException, at the setter rather than at build.
      if (customerId == null) {
        throw new NullPointerException("Null customerId");
      }
      this.customerId = customerId;
      return this;
    }

    @Override
    public CartRequest.CartRequestBuilder setOrderId(String orderId) {
      if (orderId == null) {
        throw new NullPointerException("Null orderId");
      }
      this.orderId = orderId;
      return this;
    }

    @Override
    public CartRequest.CartRequestBuilder setStoreCode(String storeCode) {
      if (storeCode == null) {
        throw new NullPointerException("Null storeCode");
      }
      this.storeCode = storeCode;
      return this;
    }

    @Override
    public CartRequest.CartRequestBuilder setUserType(String userType) {
      if (userType == null) {
        throw new NullPointerException("Null userType");
      }
      this.userType = userType;
      return this;
    }

    @Override
    public CartRequest.CartRequestBuilder setCallback(ResponseCallback<Cart, HttpError> callback) {
      // The only setter that accepts null, so a request without a callback is valid.
      this.callback = callback;
      return this;
    }

    @Override
    public CartRequest build() {
      // Collects every unset required field before failing; with storeCode and orderId unset, the
      // message is "Missing required properties: storeCode orderId".
      String missing = "";
      if (storeCode == null) {
        missing = missing + " storeCode";
      }
      if (customerId == null) {
        missing = missing + " customerId";
      }
      if (userType == null) {
        missing = missing + " userType";
      }
      if (orderId == null) {
        missing = missing + " orderId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new CheckoutRequestParams(storeCode, customerId, userType, orderId, callback);
    }
  }
}
