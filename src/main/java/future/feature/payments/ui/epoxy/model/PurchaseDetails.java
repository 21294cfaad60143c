package future.feature.payments.ui.epoxy.model;

public abstract class PurchaseDetails {
  public abstract String getSku();
  public abstract String getTitle();
  public abstract String getPrice();
  /**
   * Factory; builds an AutoValue_PurchaseDetails from sku, title and price in that order.
   */
  public static PurchaseDetails create(String sku, String title, String price) {
    return new AutoValue_PurchaseDetails(sku, title, price);
  }
}
