/*
 * Moshi model for a coupon-removal response. It has the same top-level shape as the apply
 * response, but its nested data adds a boolean status beside the display message.
 */
package future.feature.coupon.schema;

import com.squareup.moshi.Json;

public class CouponRemovedSchema {

    @Json(name = "responseCode")
    private int responseCode;
    @Json(name = "responseData")
    private ResponseDataBean responseData;
    @Json(name = "responseMessage")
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

        @Json(name = "displayMessage")
        private String displayMessage;
        /**
         * If a responseStatus key is absent, the primitive stays false; an absent responseCode
         * likewise stays 0.
         */
        @Json(name = "responseStatus")
        private boolean responseStatus;

        public String getDisplayMessage() {
            return displayMessage;
        }

        public boolean isResponseStatus() {
            return responseStatus;
        }
    }
}
