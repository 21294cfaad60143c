/*
 * Minimum and maximum order values, kept separately for delivery and for pickup. Values are stored
 * exactly as given, and nothing here keeps a minimum at or below its maximum.
 */
package future.feature.storeconfig.network.schema;

public class StoreOrderValueLimit {

  /**
   * Unset limits read as 0.0.
   */
  private double deliveryMax;

  private double deliveryMin;
  private double pickupMax;
  private double pickupMin;

  public double getDeliveryMax() {
    return deliveryMax;
  }

  public double getDeliveryMin() {
    return deliveryMin;
  }

  public double getPickupMax() {
    return pickupMax;
  }

  public double getPickupMin() {
    return pickupMin;
  }

  public void setDeliveryMax(double deliveryMax) {
    this.deliveryMax = deliveryMax;
  }

  public void setDeliveryMin(double deliveryMin) {
    this.deliveryMin = deliveryMin;
  }

  public void setPickupMax(double pickupMax) {
    this.pickupMax = pickupMax;
  }

  public void setPickupMin(double pickupMin) {
    this.pickupMin = pickupMin;
  }
}
