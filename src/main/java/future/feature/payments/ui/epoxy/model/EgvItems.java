/*
 * Abstract value grouping an EGV item list with gateway, method and limit strings; create passes
 * its arguments unchanged to the concrete constructor, which rejects null strings.
 */
package future.feature.payments.ui.epoxy.model;

import java.util.List;

public abstract class EgvItems {
  public abstract List<EgvItem> getEgvList();
  public abstract String getPaymentGateway();
  public abstract String getPaymentMethod();
  public abstract String getPurchaseLimit();

  public static EgvItems create(String paymentGateway, String paymentMethod, String purchaseLimit,
                                List<EgvItem> egvList) {
    return new AutoValue_EgvItems(paymentGateway, paymentMethod, purchaseLimit ,egvList);
  }
}
