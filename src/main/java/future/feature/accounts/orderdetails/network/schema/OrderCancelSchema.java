/*
 * Moshi maps the response to a cancel request onto these fields: a status code and message, plus a
 * ResponseData holding a single message. The shared Rave factory validates it.
 */
package future.feature.accounts.orderdetails.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class OrderCancelSchema {
    @Json(name = "responseCode")
    private int responseCode;
    @Json(name = "responseData")
    private ResponseData responseData;
    @Json(name = "responseMessage")
    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
