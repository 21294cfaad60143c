package future.feature.payments.ui.epoxy.model;

/**
 * Cash on delivery as the server offers it; the order total must lie between the min and max
 * amounts.
 */
public abstract class CashOnDeliveryItem {

  public static CashOnDeliveryItem create(String paymentGateway, String paymentMethod,
                                          String purchaseLimit, String purchaseMinLimit) {
    return new AutoValue_CashOnDeliveryItem(paymentGateway, paymentMethod, purchaseLimit, purchaseMinLimit);
  }

  public abstract String getPaymentGateway();

  public abstract String getPaymentMethod();

  public abstract String getMaxAmount();

  public abstract String getMinAmount();
}
