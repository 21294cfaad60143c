/*
 * Maps the JSON body of an OTP verification response onto read-only fields through Moshi's @Json
 * names: access and refresh tokens, token type, expiry, a user id and a nested customer record.
 * @Validated registers the class with the login RAVE validator factory. Keys absent from the JSON
 * leave object fields null, expiresIn 0 and isAnExistingCustomer false.
 */
package future.login.verify.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.login.LoginRaveValidatorFactory;

@Validated(factory = LoginRaveValidatorFactory.class)
public class OtpVerifyResponseSchema {

    @Json(name = "access_token")
    private String accessToken;

    @Json(name = "bob_response")
    private BobResponse bobResponse;

    @Json(name = "expires_in")
    private long expiresIn;

    @Json(name = "refresh_token")
    private String refreshToken;

    @Json(name = "token_type")
    private String tokenType;

    @Json(name = "user")
    private User user;

    /**
     * Wraps the customer record; callers go through getBobResponse and then getResponseData, and
     * either may be null.
     */
    public static class BobResponse {

        @Json(name = "responseData")
        private ResponseData responseData;

        public ResponseData getResponseData() {

            return responseData;
        }

    }

    public static class ResponseData {

        @Json(name = "customerId")
        private String customerId;

        @Json(name = "isAnExistingCustomer")
        private boolean isAnExistingCustomer;

        /**
         * isFPCustomer is read as a string, unlike isAnExistingCustomer, so callers compare text
         * rather than a boolean.
         */
        @Json(name = "isFPCustomer")
        private String isFpCustomer;

        public String getCustomerId() {
            return customerId;
        }

        public boolean getIsAnExistingCustomer() {
            return isAnExistingCustomer;
        }

        public String getIsFpCustomer() {
            return isFpCustomer;
        }

    }

    public static class User {

        @Json(name = "id")
        private String id;

        public String getId() {
            return id;
        }
    }

    public String getAccessToken() {
        return accessToken;
    }

    public BobResponse getBobResponse() {
        return bobResponse;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public User getUser() {
        return user;
    }
}
