package future.cart.api;

import future.commons.network.model.HttpError;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.model.Cart;

/**
 * The only builder is obtained through newBuilder.
 */
public abstract class CartRequest {

    public abstract String getCartId();

    public abstract String getCustomerId();

    public abstract String getStoreCode();

    public abstract String getRequestId();

    public abstract ResponseCallback<Cart, HttpError> getCallback();

    public abstract static class CartRequestBuilder {
        public abstract CartRequestBuilder setCartId(String cartId);

        public abstract CartRequestBuilder setCustomerId(String customerId);

        public abstract CartRequestBuilder setStoreCode(String storeCode);

        public abstract CartRequestBuilder setRequestId(String orderId);

        public abstract CartRequestBuilder setCallback(ResponseCallback<Cart, HttpError> callback);

        public abstract CartRequest build();
    }

    /**
     * The request id starts empty, so build() has a value even when setRequestId is never called.
     */
    public static CartRequestBuilder newBuilder() {
        CheckoutRequestParams.Builder builder = new CheckoutRequestParams.Builder();
        builder.setRequestId("");
        return builder;
    }
}
