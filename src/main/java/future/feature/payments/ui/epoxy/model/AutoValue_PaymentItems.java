/*
 * Immutable triple of gateway, method and purchase-limit strings behind PaymentMethodItem. All
 * three must be non-null, and equals accepts any PaymentMethodItem whose getters return equal
 * strings. It holds the same three strings as EgvItems but has no item list.
 */
package future.feature.payments.ui.epoxy.model;

final class AutoValue_PaymentItems extends PaymentMethodItem {

  private final String paymentGateway;
  private final String paymentMethod;
  private final String purchaseLimit;

  AutoValue_PaymentItems(
      String paymentGateway,
      String paymentMethod,
      String purchaseLimit) {
    // Null checks run in parameter order, so when several arguments are null the exception names
    // the first of them, paymentGateway before paymentMethod before purchaseLimit.
    if (paymentGateway == null) {
      throw new NullPointerException("Null paymentGateway");
    }
    this.paymentGateway = paymentGateway;
    if (paymentMethod == null) {
      throw new NullPointerException("Null paymentMethod");
    }
    this.paymentMethod = paymentMethod;
    if (purchaseLimit == null) {
      throw new NullPointerException("Null purchaseLimit");
    }
    this.purchaseLimit = purchaseLimit;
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
  public String getPurchaseLimit() {
    return purchaseLimit;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaymentMethodItem) {
      PaymentMethodItem that = (PaymentMethodItem) o;
      return (this.paymentGateway.equals(that.getPaymentGateway()))
           && (this.paymentMethod.equals(that.getPaymentMethod()))
           && (this.purchaseLimit.equals(that.getPurchaseLimit()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the three string hashes in a fixed order with the multiplier 1000003; because each
    // XOR is followed by a multiply, swapping the gateway and method values usually changes the
    // hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= paymentGateway.hashCode();
    h$ *= 1000003;
    h$ ^= paymentMethod.hashCode();
    h$ *= 1000003;
    h$ ^= purchaseLimit.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "PaymentItems{"
        + "paymentGateway=" + paymentGateway
        + ", paymentMethod=" + paymentMethod
        + ", purchaseLimit=" + purchaseLimit
        + "}";
  }

}
