/*
 * Holds one delivery slot: an untyped slot value, its date and its start and end times as strings,
 * and the skus assigned to that slot. It is the type that MultipleShipmentData.get1 returns.
 */
package future.feature.scan.network.model.cartresponse;

import java.util.List;

public class multData {

    private Object deliverySlot;

    private String deliverySlotDate;

    private String deliverySlotEndTime;

    private String deliverySlotStartTime;

    private List<String> sku;

    public Object getDeliverySlot() {
        return deliverySlot;
    }

    public String getDeliverySlotDate() {
        return deliverySlotDate;
    }

    public String getDeliverySlotEndTime() {
        return deliverySlotEndTime;
    }

    public String getDeliverySlotStartTime() {
        return deliverySlotStartTime;
    }

    public List<String> getSku() {
        return sku;
    }
}
