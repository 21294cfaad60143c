/*
 * Describes a cart request that carries the user type, customer id, store code, order id and the
 * Cart callback, and is built through an abstract builder. newBuilder hands out a
 * CheckoutRequestParams.Builder as the concrete builder.
 */
package future.cart.api;

import future.commons.network.model.HttpError;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.model.Cart;

public abstract class CartRequest {

    public abstract String getUserType();

    public abstract String getCustomerId();

    public abstract String getStoreCode();

    public abstract String getOrderId();

    public abstract ResponseCallback<Cart, HttpError> getCallback();

    /**
     * Each setter returns the builder so calls can chain, as fetchCartForOrder does before
     * build().
     */
    public abstract static class CartRequestBuilder {
        public abstract CartRequestBuilder setUserType(String userType);

        public abstract CartRequestBuilder setCustomerId(String customerId);

        public abstract CartRequestBuilder setStoreCode(String storeCode);

        public abstract CartRequestBuilder setOrderId(String orderId);

        public abstract CartRequestBuilder setCallback(ResponseCallback<Cart, HttpError> callback);

        public abstract CartRequest build();
    }

    /**
     * The order id starts empty, so build() has a value even when setOrderId is never called.
     */
    public static CartRequestBuilder newBuilder() {
        CheckoutRequestParams.Builder builder = new CheckoutRequestParams.Builder();
        builder.setOrderId("");
        return builder;
    }
}
