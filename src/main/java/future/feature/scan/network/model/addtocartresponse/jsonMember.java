/*
 * Read-only holder for one shipment entry: delivery slot date, start and end times, sku, amount
 * and delivery charge, with toString quoting each value.
 */
package future.feature.scan.network.model.addtocartresponse;

public class jsonMember {
  private String deliverySlotDate;

  private String deliverySlotStartTime;

  /**
   * Typed as Object, unlike the string date and times beside it.
   */
  private Object deliverySlot;

  private String deliverySlotEndTime;

  private String sku;

  /**
   * amount is a double while deliveryCharge is an int, so the charge keeps no fractional part.
   */
  private double amount;

  private int deliveryCharge;

  public double getAmount() {
    return amount;
  }

  public int getDeliveryCharge() {
    return deliveryCharge;
  }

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

  public String getSku() {
    return sku;
  }

  @Override
  public String toString() {
    return
      "jsonMember{" +
      "deliverySlotDate = '" + deliverySlotDate + '\'' +
      ",deliverySlotStartTime = '" + deliverySlotStartTime + '\'' +
      ",deliverySlot = '" + deliverySlot + '\'' +
      ",deliverySlotEndTime = '" + deliverySlotEndTime + '\'' +
      ",sku = '" + sku + '\'' +
      ",amount = '" + amount + '\'' +
      ",deliveryCharge = '" + deliveryCharge + '\'' +
      "}";
  }
}
