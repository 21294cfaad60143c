/*
 * Abstract value of gateway, method and limit strings; create passes them to the concrete class in
 * the same order.
 */
package future.feature.payments.ui.epoxy.model;

public abstract class PaymentMethodDetails {
  public abstract String getGatewayName();
  public abstract String getMethodName();
  public abstract String getLimitValue();
  public static PaymentMethodDetails create(String gatewayName,String methodName,String limitValue) {
    return new AutoValue_PaymentMethodDetails(gatewayName, methodName, limitValue);
  }
}
