/*
 * Wishlist response read by Moshi: an int code, a message, and a nested data object whose only
 * field is a message under the JSON key "message".
 */
package future.feature.cart.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;

@Validated(factory = CartRaveValidatorFactory.class)
public class WishlistSchema {

    private int responseCode;

    private String responseMessage;

    private ResponseData responseData;

    /**
     * Widens the stored int to float, so a code of 200 comes back as 200.0f.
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

    @Validated(factory = CartRaveValidatorFactory.class)
    public static class ResponseData {

        @Json(name = "message")
        private String message;

        public String getMessage() {
            return message;
        }
    }

}
