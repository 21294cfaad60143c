/*
 * Holds an immutable pair of non-null strings, a quantity limit and a cash-back amount, and
 * derives equals, hashCode and toString from those two values alone. Equality is checked against
 * the FPCashBack type through its accessors, so any FPCashBack carrying the same two strings
 * compares equal. The nested builder keeps partial state until both values are present and then
 * produces the concrete instance.
 */
package future.feature.cart.network.model;

abstract class AbstractFPCashBack extends FPCashBack {

  private final String qtyLimit;
  private final String cashBackAmount;

  AbstractFPCashBack(
      String qtyLimit,
      String cashBackAmount) {
    // Both checks run before any field is assigned, so no instance ever holds a null field; equals
    // and hashCode depend on this and call methods on the fields directly.
    if (qtyLimit == null) {
      throw new NullPointerException("Null qtyLimit");
    }
    this.qtyLimit = qtyLimit;
    if (cashBackAmount == null) {
      throw new NullPointerException("Null cashBackAmount");
    }
    this.cashBackAmount = cashBackAmount;
  }

  @Override
  public String cashBackAmount() {
    return cashBackAmount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object is read through its accessors rather than its fields, which lets an
    // instance of a different FPCashBack subclass compare equal.
    if (o instanceof FPCashBack) {
      FPCashBack that = (FPCashBack) o;
      return (this.qtyLimit.equals(that.qtyLimit()))
           && (this.cashBackAmount.equals(that.cashBackAmount()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, in
    // field order; equal strings give equal hashes, which keeps this in step with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.qtyLimit.hashCode();
    h$ *= 1000003;
    h$ ^= this.cashBackAmount.hashCode();
    return h$;
  }

  @Override
  public String qtyLimit() {
    return qtyLimit;
  }

  @Override
  public String toString() {
    return "FPCashBack{"
        + "qtyLimit=" + qtyLimit + ", "
        + "cashBackAmount=" + cashBackAmount
        + "}";
  }

  /**
   * build() returns CashBackLimit rather than this abstract class. Both setters reject null,
   * and build() names any property still unset.
   */
  static final class AbstractFPCashBackBuilder extends Builder {
    /**
     * Null in either field means that property has not been set yet, which is the marker build()
     * tests.
     */
    private String qtyLimit;
    private String cashBackAmount;
    AbstractFPCashBackBuilder() {
    }
    @Override
    public FPCashBack build() {
      // Each unset name is appended with a leading space; with neither value set the message reads
      // "Missing required properties: qtyLimit cashBackAmount".
      String missing = "";
      if (this.qtyLimit == null) {
        missing += " qtyLimit";
      }
      if (this.cashBackAmount == null) {
        missing += " cashBackAmount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new CashBackLimit(
          this.qtyLimit,
          this.cashBackAmount);
    }
    @Override
    public Builder setCashBackAmount(String cashBackAmount) {
      if (cashBackAmount == null) {
        throw new NullPointerException("Null cashBackAmount");
      }
      this.cashBackAmount = cashBackAmount;
      return this;
    }
    @Override
    public Builder setQtyLimit(String qtyLimit) {
      if (qtyLimit == null) {
        throw new NullPointerException("Null qtyLimit");
      }
      this.qtyLimit = qtyLimit;
      return this;
    }
  }

}
