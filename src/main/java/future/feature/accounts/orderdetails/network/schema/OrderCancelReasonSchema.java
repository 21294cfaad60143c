/*
 * Moshi maps the response for the cancellation reason list onto these fields: a status code, a
 * message and a list of reason items. The shared Rave factory validates it.
 */
package future.feature.accounts.orderdetails.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class OrderCancelReasonSchema {
    @Json(name = "responseCode")
    private int responseCode;
    @Json(name = "responseData")
    private List<OrderCancelationReasonItem> responseData = null;
    @Json(name = "responseMessage")
    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public List<OrderCancelationReasonItem> getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
