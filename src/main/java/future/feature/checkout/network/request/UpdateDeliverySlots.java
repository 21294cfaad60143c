/*
 * Holds the values of a slot update request: customer id, calendar slot ids to book and to cancel,
 * shipping type, slot id, store code and a fixed store type. The Json annotations give the two
 * calendar ids the keys deliverySlotCalenderId_Book and deliverySlotCalenderId_Cancel.
 */
package future.feature.checkout.network.request;

import com.squareup.moshi.Json;

public class UpdateDeliverySlots {
    /**
     * This and the other int fields read as 0 until they are set, while the String fields stay
     * null.
     */
    private int customerId;

    @Json(name = "deliverySlotCalenderId_Book")
    private String deliverySlotCalenderIdBook;

    @Json(name = "deliverySlotCalenderId_Cancel")
    private String deliverySlotCalenderIdCancel;

    private int shippingTypeId;
    private int slotId;

    private String storeCode;
    /**
     * Final and set inline with no setter, so every instance reports the same store type.
     */
    private final String storeType = "bigbazaar";

    public UpdateDeliverySlots() {
    }

    public int getCustomerId() {
        return this.customerId;
    }

    public String getDeliverySlotCalenderIdBook() {
        return this.deliverySlotCalenderIdBook;
    }

    public String getDeliverySlotCalenderIdCancel() {
        return this.deliverySlotCalenderIdCancel;
    }

    public int getShippingTypeId() {
        return this.shippingTypeId;
    }

    public int getSlotId() {
        return this.slotId;
    }

    public String getStoreCode() {
        return this.storeCode;
    }



    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setDeliverySlotCalenderIdBook(String deliverySlotCalenderIdBook) {
        this.deliverySlotCalenderIdBook = deliverySlotCalenderIdBook;
    }

    public void setDeliverySlotCalenderIdCancel(String deliverySlotCalenderIdCancel) {
        this.deliverySlotCalenderIdCancel = deliverySlotCalenderIdCancel;
    }

    public void setShippingTypeId(int shippingTypeId) {
        this.shippingTypeId = shippingTypeId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    /**
     * Unlike the other setters, this one returns this. For example, new
     * UpdateDeliverySlots().setStoreCode(code) gives back the same object it changed.
     */
    public UpdateDeliverySlots setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    public String getStoreType() {
        return this.storeType;
    }
}
