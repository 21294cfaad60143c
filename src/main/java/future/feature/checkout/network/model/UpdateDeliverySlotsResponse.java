/*
 * Response model for a delivery slot update, holding a shipping type id and the changed slots,
 * with getters, setters and a debug toString.
 */
package future.feature.checkout.network.model;

public class UpdateDeliverySlotsResponse {

    /**
     * A primitive int, so it reads 0 until it is set.
     */
    private int shippingTypeId;
    private ChangedDeliverySlots changedDeliverySlots;

    public ChangedDeliverySlots getChangedDeliverySlots() {
        return changedDeliverySlots;
    }

    public int getShippingTypeId() {
        return shippingTypeId;
    }

    public void setChangedDeliverySlots(ChangedDeliverySlots changedDeliverySlots) {
        this.changedDeliverySlots = changedDeliverySlots;
    }

    public void setShippingTypeId(int shippingTypeId) {
        this.shippingTypeId = shippingTypeId;
    }

    @Override
    public String toString() {
        return
                "UpdateDeliverySlotsResponse{" +
                        "shippingTypeId = '" + shippingTypeId + '\'' +
                        ",changedDeliverySlots = '" + changedDeliverySlots + '\'' +
                        "}";
    }
}
