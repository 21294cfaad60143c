/*
 * Decoded response envelope for switching an order to store pickup: a numeric code, a message and
 * the InStorePickupResponse payload.
 */
package future.feature.checkout.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.checkout.network.model.InStorePickupResponse;

/**
 * Body of the switch to store pickup response, checked through RaveValidatorFactory.
 */
@Validated(factory = RaveValidatorFactory.class)
public class InStorePickupSchema {

    /**
     * There are no setters: the fields are filled from the JSON and read only through the getters.
     */
    private int responseCode;
    private String responseMessage;
    private InStorePickupResponse responseData;

    public int getResponseCode() {
        return responseCode;
    }

    public InStorePickupResponse getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
