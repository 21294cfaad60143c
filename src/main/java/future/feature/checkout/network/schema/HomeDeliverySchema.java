/*
 * Decoded response envelope for switching an order to home delivery: a numeric code, a message and
 * the HomeDeliveryResponse payload.
 */
package future.feature.checkout.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.checkout.network.model.HomeDeliveryResponse;

/**
 * Body of the switch to home delivery response, checked through RaveValidatorFactory.
 */
@Validated(factory = RaveValidatorFactory.class)
public class HomeDeliverySchema {

    /**
     * There are no setters: the fields are filled from the JSON and read only through the getters.
     */
    private int responseCode;
    private String responseMessage;
    private HomeDeliveryResponse responseData;

    public int getResponseCode() {
        return responseCode;
    }

    public HomeDeliveryResponse getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
