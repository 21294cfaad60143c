/*
 * Mutable bean for one delivery slot. Every value, including dates, times, ids and counts, is held
 * as a String. Unlike the response schemas, it has a setter for each field and carries no RAVE
 * annotation. toString prints all twelve fields for logging.
 */
package future.feature.cart.network.schema;

public class DeliverySlotData {
  /**
   * Counts such as availableSlots and capacity are strings, so parse them before doing arithmetic;
   * nothing here checks their format.
   */
  private String availableSlots;
  private String capacity;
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
   * Each setter stores the value as given and accepts null or empty strings without checks.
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
    // Prints the fields in an order that differs from their declaration order, as name = 'value'
    // pairs joined by commas with no following space. A null field prints as 'null', so a missing
    // status gives status = 'null'. A new field shows up here only if it is added by hand.
    return "DeliverySlotData{"
        + "date = '"
        + date
        + '\''
        + ","
        + "deliveryTypeId = '"
        + deliveryTypeId
        + '\''
        + ","
        + "deliverySlotCalenderId = '"
        + deliverySlotCalenderId
        + '\''
        + ","
        + "pickupMethod = '"
        + pickupMethod
        + '\''
        + ","
        + "startTime = '"
        + startTime
        + '\''
        + ","
        + "availableSlots = '"
        + availableSlots
        + '\''
        + ","
        + "endTime = '"
        + endTime
        + '\''
        + ","
        + "storeId = '"
        + storeId
        + '\''
        + ","
        + "deliveryStoreSlotId = '"
        + deliveryStoreSlotId
        + '\''
        + ","
        + "capacity = '"
        + capacity
        + '\''
        + ","
        + "status = '"
        + status
        + '\''
        + ","
        + "storeCode = '"
        + storeCode
        + '\''
        + "}";
  }
}
