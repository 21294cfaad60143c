/*
 * Cart count response: a code, a message and a nested block with two int counts and a customer id
 * string, registered with the cart RAVE validator factory.
 */
package future.feature.cart.network.schema;

import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;

@Validated(factory = CartRaveValidatorFactory.class)
public class CartCountSchema {
    private int responseCode;
    private ResponseData responseData;
    private String responseMessage;

    /**
     * The int field is widened to float on return, so a stored 200 comes back as 200.0.
     */
    public float getResponseCode() {
        return responseCode;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public static class ResponseData {
        /**
         * Both counts default to 0 when their keys are absent, so a missing value cannot be told
         * apart from an empty cart.
         */
        private int cartItemCount;
        private int cartQuantityCount;
        private String customerId;

        public int getCartItemCount() {
            return cartItemCount;
        }

        public int getCartQuantityCount() {
            return cartQuantityCount;
        }

        public String getCustomerId() {
            return customerId;
        }
    }
}
