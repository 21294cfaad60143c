/*
 * Holds a PurchaseDetails' sku, title and price, fixed at construction within this package.
 */
package future.feature.payments.ui.epoxy.model;

import java.util.Objects;

/**
 * Immutable PurchaseDetails; compares by all three values.
 */
final class AutoValue_PurchaseDetails extends PurchaseDetails {

  private final String sku;
  private final String title;
  /**
   * Price is a string, so purchases priced "10" and "10.00" are not equal.
   */
  private final String price;

  AutoValue_PurchaseDetails(String sku, String title, String price) {
    this.sku = sku;
    this.title = title;
    this.price = price;
  }

  @Override
  public String getSku() {
    return sku;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getPrice() {
    return price;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PurchaseDetails implementation and compares through getters; Objects.equals lets
    // null fields match each other.
    if (!(o instanceof PurchaseDetails)) {
      return false;
    }
    PurchaseDetails that = (PurchaseDetails) o;
    return Objects.equals(sku, that.getSku())
        && Objects.equals(title, that.getTitle())
        && Objects.equals(price, that.getPrice());
  }

  @Override
  public int hashCode() {
    return Objects.hash(sku, title, price);
  }
}
