/*
 * Response with an int code, a message and a body holding an update message and a boolean flag.
 * Only the outer class has a RAVE annotation.
 */
package future.feature.cart.network.schema;

import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;

@Validated(factory = CartRaveValidatorFactory.class)
public class ModifyCartResponseScheme {

    private int responseCode;
    private ResponseDataBean responseData;
    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public static class ResponseDataBean {

        private String updateMessage;
        private boolean isUpdated;

        public String getUpdateMessage() {
            return updateMessage;
        }

        /**
         * The getter name doubles the prefix: isIsUpdated reads the isUpdated field, which is
         * false when the key is absent.
         */
        public boolean isIsUpdated() {
            return isUpdated;
        }
    }
}
