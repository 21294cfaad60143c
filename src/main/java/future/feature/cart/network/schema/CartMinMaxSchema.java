/*
 * Response whose data is a list of StoreWiseCartMinMaxItem. Unlike the numeric codes in sibling
 * schemas, the code here is a String, so compare it as text.
 */
package future.feature.cart.network.schema;

import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;
import future.feature.cart.network.model.StoreWiseCartMinMaxItem;

import java.util.List;

@Validated(factory = CartRaveValidatorFactory.class)
public class CartMinMaxSchema {
    private String responseCode;
    /**
     * Null when the key is absent; the getter returns this same list reference, not a copy.
     */
    private List<StoreWiseCartMinMaxItem> responseData;
    private String responseMessage;

    public String getResponseCode() {
        return responseCode;
    }

    public List<StoreWiseCartMinMaxItem> getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
