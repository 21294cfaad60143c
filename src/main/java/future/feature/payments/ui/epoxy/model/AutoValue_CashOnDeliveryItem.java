/*
 * Holds a CashOnDeliveryItem's gateway, method and amount limits, all set once in the
 * package-private constructor and never changed.
 */
package future.feature.payments.ui.epoxy.model;

import java.util.Objects;

/**
 * Immutable CashOnDeliveryItem; compares by all four values.
 */
final class AutoValue_CashOnDeliveryItem extends CashOnDeliveryItem {

  private final String paymentGateway;
  private final String paymentMethod;
  /**
   * The limits are strings, so they are never compared numerically here; "500" and "500.00" count
   * as different values.
   */
  private final String maxAmount;
  private final String minAmount;

  AutoValue_CashOnDeliveryItem(String paymentGateway, String paymentMethod, String maxAmount, String minAmount) {
    this.paymentGateway = paymentGateway;
    this.paymentMethod = paymentMethod;
    this.maxAmount = maxAmount;
    this.minAmount = minAmount;
  }

  @Override
  public String getPaymentGateway() {
    return paymentGateway;
  }

  @Override
  public String getPaymentMethod() {
    return paymentMethod;
  }

  @Override
  public String getMaxAmount() {
    return maxAmount;
  }

  @Override
  public String getMinAmount() {
    return minAmount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Checks against the abstract type and reads through getters, so any CashOnDeliveryItem
    // implementation with the same four values is equal; null fields match null via
    // Objects.equals.
    if (!(o instanceof CashOnDeliveryItem)) {
      return false;
    }
    CashOnDeliveryItem that = (CashOnDeliveryItem) o;
    return Objects.equals(paymentGateway, that.getPaymentGateway())
        && Objects.equals(paymentMethod, that.getPaymentMethod())
        && Objects.equals(maxAmount, that.getMaxAmount())
        && Objects.equals(minAmount, that.getMinAmount());
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so equal items hash alike.
    return Objects.hash(paymentGateway, paymentMethod, maxAmount, minAmount);
  }
}
