package future.feature.payments.ui.epoxy.model;

/**
 * One payment method the server offers: its gateway, method name and purchase limit.
 */
public abstract class PaymentMethodItem {

  public static PaymentMethodItem create(String paymentGateway, String paymentMethod, String purchaseLimit) {
    return new AutoValue_PaymentItems(paymentGateway, paymentMethod, purchaseLimit);
  }

  public abstract String getPaymentGateway();

  public abstract String getPaymentMethod();

  public abstract String getPurchaseLimit();
}
