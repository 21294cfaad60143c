/*
 * Describes a reply that carries a response code, a message, and a list of sku entries with their
 * lesser MRP values, using the modifymrp CartDataItem.
 */
package future.feature.scan.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.scan.network.model.modifymrp.CartDataItem;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class ModifiedMrpScheme {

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

    public static class ResponseData {
        /**
         * The name already matches the field, so this annotation only keeps the JSON key fixed if
         * the field is renamed.
         */
        @Json(name = "cartData")
        private List<CartDataItem> cartData;

        public List<CartDataItem> getCartData() {
            return cartData;
        }
    }

}
