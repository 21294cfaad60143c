/*
 * Immutable value holding a gateway name, a method name, a purchase limit and an EGV item list,
 * made through EgvItems.create. The constructor rejects null strings but lets the list be null,
 * and equals, hashCode and toString each treat the list as optional. equals accepts any EgvItems
 * and compares through its getters, so objects of different EgvItems subclasses compare equal when
 * their values match.
 */
package future.feature.payments.ui.epoxy.model;

import java.util.List;

final class AutoValue_EgvItems extends EgvItems {

  private final List<EgvItem> egvList;
  private final String paymentGateway;
  private final String paymentMethod;
  private final String purchaseLimit;

  AutoValue_EgvItems(
      String paymentGateway,
      String paymentMethod,
      String purchaseLimit,
      List<EgvItem> egvList) {
    // Each string check throws a NullPointerException that names the field, so equals and hashCode
    // can dereference these fields without checks; egvList gets no such check.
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
    this.egvList = egvList;
  }

  @Override
  public List<EgvItem> getEgvList() {
    return egvList;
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
    if (o instanceof EgvItems) {
      EgvItems that = (EgvItems) o;
      // Strings are compared directly because the constructor made them non-null, while the list
      // takes a null-safe branch in which two null lists count as equal.
      return (this.paymentGateway.equals(that.getPaymentGateway()))
           && (this.paymentMethod.equals(that.getPaymentMethod()))
           && (this.purchaseLimit.equals(that.getPurchaseLimit()))
           && (this.egvList == null ? that.getEgvList() == null : this.egvList.equals(that.getEgvList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 (wrapping on int overflow) and then
    // XOR-ing its hash; a null list contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= paymentGateway.hashCode();
    h$ *= 1000003;
    h$ ^= paymentMethod.hashCode();
    h$ *= 1000003;
    h$ ^= purchaseLimit.hashCode();
    h$ *= 1000003;
    h$ ^= (egvList == null) ? 0 : egvList.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "EgvItems{"
        + "paymentGateway=" + paymentGateway
        + ", paymentMethod=" + paymentMethod
        + ", purchaseLimit=" + purchaseLimit
        + ", getEgvList=" + egvList
        + "}";
  }
}
