/*
 * Response envelope for delivery slots: a code, a list of DeliverySlotData and a message, checked
 * by the RAVE validator that the factory supplies. The class has no setters or constructor, so any
 * field left unset stays 0 or null.
 */
package future.feature.productdetail.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.productdetail.network.model.DeliverySlotData;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class DeliverySlotSchema {
    private int responseCode;
    private List<DeliverySlotData> responseData;
    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public List<DeliverySlotData> getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
