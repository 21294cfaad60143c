/*
 * Wraps a non-null list of ProductInfo entries immutably; equality, hashing and text form depend
 * only on that list, and any ProductOfTheDay with an equal list is equal.
 */
package future.feature.cart.network.model;

import future.feature.basket.network.model.ProductInfo;

import java.util.List;

final class AutoValueProductOfTheDay extends ProductOfTheDay {

  private final List<ProductInfo> productOfTheDayList;

  AutoValueProductOfTheDay(
      List<ProductInfo> productOfTheDayList) {
    if (productOfTheDayList == null) {
      throw new NullPointerException("Null productOfTheDayList");
    }
    this.productOfTheDayList = productOfTheDayList;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductOfTheDay) {
      ProductOfTheDay that = (ProductOfTheDay) o;
      return (this.productOfTheDayList.equals(that.productOfTheDayList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result is 1000003 XOR the list's hash; for an empty list, whose hash is 1 under the List
    // contract, that gives 1000002.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.productOfTheDayList.hashCode();
    return h$;
  }

  @Override
  public List<ProductInfo> productOfTheDayList() {
    return productOfTheDayList;
  }

  @Override
  public String toString() {
    return "ProductOfTheDay{"
        + "productOfTheDayList=" + productOfTheDayList
        + "}";
  }

}
