package future.feature.cart.network.schema;

import java.util.List;

/**
 * Delivery-slot answer of DeliverySlotApi: the usual envelope around the list of slots.
 */
public class DeliverySlotSchema {

    private int responseCode;

    private String responseMessage;

    private List<DeliverySlotData> responseData;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<DeliverySlotData> getResponseData() {
        return responseData;
    }
}
