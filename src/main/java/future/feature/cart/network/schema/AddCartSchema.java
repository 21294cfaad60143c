/*
 * Response model for adding an item to the cart, read only through getters: a float code, a
 * message and a nested block holding the available inventory as a float. It is registered with the
 * cart RAVE validator factory.
 */
package future.feature.cart.network.schema;

import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;

@Validated(factory = CartRaveValidatorFactory.class)
public class AddCartSchema {
    private float responseCode;
    private ResponseData responseData;
    private String responseMessage;
    /**
     * There is no setter, so getStoreType always reports the initializer value, whatever the
     * response held.
     */
    private final String storeType = "bigbazaar";

    public float getResponseCode() {
        return responseCode;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getStoreType() {
        return storeType;
    }

    public static class ResponseData {
        private float availableInventory;

        public float getAvailableInventory() {
            return availableInventory;
        }

    }
}
