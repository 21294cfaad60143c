/*
 * Validated envelope of a product detail response: an int code, a message and a ProductDetail
 * payload, each read through a getter.
 */
package future.feature.productdetail.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.productdetail.network.model.ProductDetail;

@Validated(factory = RaveValidatorFactory.class)
public class ProductDetailSchema {
    @Json(name = "responseCode")
    private int responseCode;
    @Json(name = "responseData")
    private ProductDetail responseData;
    @Json(name = "responseMessage")
    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public ProductDetail getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
