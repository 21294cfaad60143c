/*
 * One shipment's delivery slot: date, start time and end time strings and the list of skus in it.
 * These values form the map in CartSchema.ResponseData. The class has no setters and no validation
 * annotation.
 */
package future.feature.cart.network.schema;

import java.util.List;

public class MultipleShipmentData {

  private String deliverySlotDate;
  private String deliverySlotEndTime;
  private String deliverySlotStartTime;
  /**
   * A null list means the key was absent; an empty list means the shipment holds no skus.
   */
  private List<String> sku;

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
