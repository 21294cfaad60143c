/*
 * Holds a list of products with a category id, a total count and an enabled flag, and builds
 * equals, hashCode and toString from all four values. Only the product list must be non-null;
 * categoryId may be null and is compared and hashed through null-aware checks. Equality accepts
 * any Products implementation through its accessors.
 */
package future.feature.cart.network.model;

import java.util.List;

final class AutoValueProducts extends Products {

  private final List<Product> productList;
  private final String categoryId;
  private final int totalCount;
  private final boolean isEnabled;

  AutoValueProducts(
      List<Product> productList,
      String categoryId,
      int totalCount,
      boolean isEnabled) {
    // Only productList is checked; categoryId is stored as given and may be null, and totalCount
    // is kept without any range check.
    if (productList == null) {
      throw new NullPointerException("Null productList");
    }
    this.productList = productList;
    this.categoryId = categoryId;
    this.totalCount = totalCount;
    this.isEnabled = isEnabled;
  }

  @Override
  public String categoryId() {
    return categoryId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Products) {
      Products that = (Products) o;
      // The null-aware form makes two null category ids equal while null never equals a set id.
      return (this.productList.equals(that.productList()))
           && ((this.categoryId == null) ? (that.categoryId() == null) : this.categoryId.equals(that.categoryId()))
           && (this.totalCount == that.totalCount())
           && (this.isEnabled == that.isEnabled());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.productList.hashCode();
    h$ *= 1000003;
    // A null categoryId contributes 0, and the flag contributes 1231 or 1237 as Boolean.hashCode
    // does, so equal values hash alike.
    h$ ^= (this.categoryId == null) ? 0 : this.categoryId.hashCode();
    h$ *= 1000003;
    h$ ^= this.totalCount;
    h$ *= 1000003;
    h$ ^= this.isEnabled ? 1231 : 1237;
    return h$;
  }

  @Override
  public boolean isEnabled() {
    return isEnabled;
  }

  @Override
  public List<Product> productList() {
    return productList;
  }

  @Override
  public String toString() {
    // A null categoryId prints as the word null.
    return "Products{"
        + "productList=" + productList + ", "
        + "categoryId=" + categoryId + ", "
        + "totalCount=" + totalCount + ", "
        + "isEnabled=" + isEnabled
        + "}";
  }

  @Override
  public int totalCount() {
    return totalCount;
  }

}
