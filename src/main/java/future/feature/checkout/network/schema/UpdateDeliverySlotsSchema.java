/*
 * Decoded response envelope for booking or rescheduling a delivery slot: a numeric code, a message
 * and the UpdateDeliverySlotsResponse payload.
 */
package future.feature.checkout.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.checkout.network.model.UpdateDeliverySlotsResponse;

/**
 * Body of the slot booking and reschedule response, checked through RaveValidatorFactory.
 */
@Validated(factory = RaveValidatorFactory.class)
public class UpdateDeliverySlotsSchema {

    /**
     * There are no setters: the fields are filled from the JSON and read only through the getters.
     */
    private int responseCode;
    private String responseMessage;
    private UpdateDeliverySlotsResponse responseData;

    public int getResponseCode() {
        return responseCode;
    }

    public UpdateDeliverySlotsResponse getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
