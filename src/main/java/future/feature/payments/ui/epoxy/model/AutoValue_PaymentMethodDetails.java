/*
 * Holds a PaymentMethodDetails' gateway name, method name and limit, set once in the
 * package-private constructor.
 */
package future.feature.payments.ui.epoxy.model;

import java.util.Objects;

/**
 * Immutable PaymentMethodDetails; compares by all three values.
 */
final class AutoValue_PaymentMethodDetails extends PaymentMethodDetails {

  private final String gatewayName;
  private final String methodName;
  /**
   * The limit is text, and equality compares it character by character, so "2000" and "2,000"
   * differ.
   */
  private final String limitValue;

  AutoValue_PaymentMethodDetails(String gatewayName, String methodName, String limitValue) {
    this.gatewayName = gatewayName;
    this.methodName = methodName;
    this.limitValue = limitValue;
  }

  @Override
  public String getGatewayName() {
    return gatewayName;
  }

  @Override
  public String getMethodName() {
    return methodName;
  }

  @Override
  public String getLimitValue() {
    return limitValue;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any PaymentMethodDetails implementation with the same three values is equal, since the other
    // side is read through its getters; two null names match.
    if (!(o instanceof PaymentMethodDetails)) {
      return false;
    }
    PaymentMethodDetails that = (PaymentMethodDetails) o;
    return Objects.equals(gatewayName, that.getGatewayName())
        && Objects.equals(methodName, that.getMethodName())
        && Objects.equals(limitValue, that.getLimitValue());
  }

  @Override
  public int hashCode() {
    return Objects.hash(gatewayName, methodName, limitValue);
  }
}
