/*
 * Response wrapper that reuses CartSchema.ResponseData for its body, so the same getters read it.
 * Unlike CartSchema, it declares no code field, only the data and a message.
 */
package future.feature.cart.network.schema;

import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;

@Validated(factory = CartRaveValidatorFactory.class)
public class EmptyCartScheme {
    private CartSchema.ResponseData responseData;
    private String responseMessage;

    public CartSchema.ResponseData getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
