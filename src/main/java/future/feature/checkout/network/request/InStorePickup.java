/*
 * Holds the same three values as ChangeDelivery but has no Json key override, so the cancel id is
 * known only by its Java field name. shippingTypeId is a primitive int.
 */
package future.feature.checkout.network.request;

import java.util.List;

public class InStorePickup {

    private String deliverySlotCalenderIdCancel;
    /**
     * A primitive, so it reads as 0 until setShippingTypeId is called.
     */
    private int shippingTypeId;
    private List<String> sku;

    public String getDeliverySlotCalenderIdCancel() {
        return this.deliverySlotCalenderIdCancel;
    }

    public int getShippingTypeId() {
        return this.shippingTypeId;
    }

    public List<String> getSku() {
        return this.sku;
    }

    public void setDeliverySlotCalenderIdCancel(String deliverySlotCalenderIdCancel) {
        this.deliverySlotCalenderIdCancel = deliverySlotCalenderIdCancel;
    }

    public void setShippingTypeId(int shippingTypeId) {
        this.shippingTypeId = shippingTypeId;
    }

    public void setSku(List<String> sku) {
        this.sku = sku;
    }
}
