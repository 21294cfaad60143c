/*
 * Holds one delivery slot record as a mutable bean: twelve String fields, each with a plain getter
 * and setter, and a toString that prints all of them. Nothing is validated or converted, so values
 * come back exactly as they were set, or null if never set.
 */
package future.feature.productdetail.network.model;

public class DeliverySlotData {
    /**
     * Counts such as availableSlots and capacity are Strings, so any arithmetic needs a parse
     * first, and that parse fails on null or non-numeric text; the class itself does no parsing.
     */
    private String availableSlots;
    private String capacity;
    /**
     * date, startTime and endTime are free text with no enforced format, so sorting or comparing
     * slots by them depends on the format of whatever text was stored.
     */
    private String date;
    private String deliverySlotCalenderId;
    private String deliveryStoreSlotId;
    private String deliveryTypeId;
    private String endTime;
    private String pickupMethod;
    private String startTime;
    private String status;
    private String storeCode;
    private String storeId;

    public String getAvailableSlots() {
        return availableSlots;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getDate() {
        return date;
    }

    public String getDeliverySlotCalenderId() {
        return deliverySlotCalenderId;
    }

    public String getDeliveryStoreSlotId() {
        return deliveryStoreSlotId;
    }

    public String getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPickupMethod() {
        return pickupMethod;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreId() {
        return storeId;
    }

    /**
     * Each setter stores its argument as given, null or empty text included, and overwrites any
     * earlier value.
     */
    public void setAvailableSlots(String availableSlots) {
        this.availableSlots = availableSlots;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeliverySlotCalenderId(String deliverySlotCalenderId) {
        this.deliverySlotCalenderId = deliverySlotCalenderId;
    }

    public void setDeliveryStoreSlotId(String deliveryStoreSlotId) {
        this.deliveryStoreSlotId = deliveryStoreSlotId;
    }

    public void setDeliveryTypeId(String deliveryTypeId) {
        this.deliveryTypeId = deliveryTypeId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPickupMethod(String pickupMethod) {
        this.pickupMethod = pickupMethod;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public String toString() {
        // Fields print in an order that differs from their declaration order, each wrapped in
        // single quotes; a null field appears as the text null, so a slot with only date set to d
        // prints DeliverySlotData{date = 'd',deliveryTypeId = 'null',...}.
        return "DeliverySlotData{" +
                "date = '" + date + '\'' +
                ",deliveryTypeId = '" + deliveryTypeId + '\'' +
                ",deliverySlotCalenderId = '" + deliverySlotCalenderId + '\'' +
                ",pickupMethod = '" + pickupMethod + '\'' +
                ",startTime = '" + startTime + '\'' +
                ",availableSlots = '" + availableSlots + '\'' +
                ",endTime = '" + endTime + '\'' +
                ",storeId = '" + storeId + '\'' +
                ",deliveryStoreSlotId = '" + deliveryStoreSlotId + '\'' +
                ",capacity = '" + capacity + '\'' +
                ",status = '" + status + '\'' +
                ",storeCode = '" + storeCode + '\'' +
                "}";
    }
}
