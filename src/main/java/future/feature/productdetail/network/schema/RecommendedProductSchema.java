/*
 * Validated envelope with an int code, a message and a ResponseData payload; unlike
 * ProductDetailSchema it has no @Json names, so keys bind by the field names alone.
 */
package future.feature.productdetail.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class RecommendedProductSchema {
    private int responseCode;
    private ResponseData responseData;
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
