/*
 * Moshi model for a coupon-apply response: a numeric code, a message and a nested object carrying
 * a display message. @Json maps each field to its JSON key.
 */
package future.feature.coupon.schema;

import com.squareup.moshi.Json;

public class CouponAppliedSchema {

    @Json(name = "responseCode")
    private int responseCode;
    @Json(name = "responseData")
    private ResponseDataBean responseData;
    @Json(name = "responseMessage")
    private String responseMessage;

    public int getResponseCode() { return responseCode; }

    public ResponseDataBean getResponseData() { return responseData; }

    public String getResponseMessage() { return responseMessage; }

    public static class ResponseDataBean {

        @Json(name = "displayMessage")
        private String displayMessage;

        public String getDisplayMessage() { return displayMessage; }
    }
}
