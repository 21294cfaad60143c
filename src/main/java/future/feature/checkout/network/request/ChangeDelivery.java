/*
 * Holds one request entry with a list of SKUs, a shipping type id and a calendar slot id to
 * cancel, all filled in through setters. The Json annotation makes Moshi use the key
 * deliverySlotCalenderId_Cancel for the cancel id instead of the Java field name.
 */
package future.feature.checkout.network.request;

import com.squareup.moshi.Json;

import java.util.List;

public class ChangeDelivery {

    @Json(name = "deliverySlotCalenderId_Cancel")
    private String deliverySlotCalenderIdCancel;
    /**
     * A boxed Integer, so it stays null until it is set, unlike the primitive int in
     * InStorePickup.
     */
    private Integer shippingTypeId;
    private List<String> sku;

    public ChangeDelivery() {
    }

    public String getDeliverySlotCalenderIdCancel() {
        return this.deliverySlotCalenderIdCancel;
    }

    public Integer getShippingTypeId() {
        return this.shippingTypeId;
    }

    public List<String> getSku() {
        return this.sku;
    }

    public void setDeliverySlotCalenderIdCancel(String deliverySlotCalenderIdCancel) {
        this.deliverySlotCalenderIdCancel = deliverySlotCalenderIdCancel;
    }

    public void setShippingTypeId(Integer shippingTypeId) {
        this.shippingTypeId = shippingTypeId;
    }

    public void setSku(List<String> sku) {
        this.sku = sku;
    }
}
