/*
 * Response body of the profile-update call: a numeric code, a message and nested data holding a
 * customer id. The Validated annotation ties the class to the validator factory given. Fields
 * expose getters only, with no setters.
 */
package future.feature.editprofile.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class EditProfileSchema {

    private int responseCode;
    private String responseMessage;
    private ResponseData responseData;

    public int getResponseCode() {
        return responseCode;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Nested payload object; it carries the customer id only.
     */
    public static class ResponseData {
        private String customerId;

        public String getCustomerId() {
            return customerId;
        }
    }
}
