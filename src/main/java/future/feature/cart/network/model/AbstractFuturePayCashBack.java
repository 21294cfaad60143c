/*
 * Holds an immutable pair of non-null strings, a cashback amount and a bill value, with equality,
 * hashing and text form built only from those two values. Comparison goes through the
 * FuturePayCashBack accessors, so any FuturePayCashBack with equal strings is equal to this one. A
 * nested builder collects both values, rejects null as each is set, and build() returns a
 * CashbackAmountValue only once both are present.
 */
package future.feature.cart.network.model;

abstract class AbstractFuturePayCashBack extends FuturePayCashBack {

  private final String cashbackAmount;
  private final String tsoBillValue;

  AbstractFuturePayCashBack(
      String cashbackAmount,
      String tsoBillValue) {
    // Both fields are checked before storing, so every instance has non-null values and the other
    // methods use them without null checks.
    if (cashbackAmount == null) {
      throw new NullPointerException("Null cashbackAmount");
    }
    this.cashbackAmount = cashbackAmount;
    if (tsoBillValue == null) {
      throw new NullPointerException("Null tsoBillValue");
    }
    this.tsoBillValue = tsoBillValue;
  }

  @Override
  public String cashbackAmount() {
    return cashbackAmount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepting the FuturePayCashBack type rather than this class lets other subclasses with the
    // same two values compare equal.
    if (o instanceof FuturePayCashBack) {
      FuturePayCashBack that = (FuturePayCashBack) o;
      return (this.cashbackAmount.equals(that.cashbackAmount()))
           && (this.tsoBillValue.equals(that.tsoBillValue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in the same order as equals compares them: multiply by 1000003, XOR
    // cashbackAmount's hash, repeat for tsoBillValue.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.cashbackAmount.hashCode();
    h$ *= 1000003;
    h$ ^= this.tsoBillValue.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "FuturePayCashBack{"
        + "cashbackAmount=" + cashbackAmount + ", "
        + "tsoBillValue=" + tsoBillValue
        + "}";
  }

  @Override
  public String tsoBillValue() {
    return tsoBillValue;
  }

  static final class AbstractFuturePayCashBackBuilder extends Builder {
    /**
     * Both fields start null, meaning unset, until their setter runs.
     */
    private String cashbackAmount;
    private String tsoBillValue;
    AbstractFuturePayCashBackBuilder() {
    }
    @Override
    public FuturePayCashBack build() {
      // Unset names collect with a leading space, so a builder given only cashbackAmount fails
      // with "Missing required properties: tsoBillValue".
      String missing = "";
      if (this.cashbackAmount == null) {
        missing += " cashbackAmount";
      }
      if (this.tsoBillValue == null) {
        missing += " tsoBillValue";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new CashbackAmountValue(
          this.cashbackAmount,
          this.tsoBillValue);
    }
    @Override
    public Builder setCashbackAmount(String cashbackAmount) {
      if (cashbackAmount == null) {
        throw new NullPointerException("Null cashbackAmount");
      }
      this.cashbackAmount = cashbackAmount;
      return this;
    }
    @Override
    public Builder setTsoBillValue(String tsoBillValue) {
      if (tsoBillValue == null) {
        throw new NullPointerException("Null tsoBillValue");
      }
      this.tsoBillValue = tsoBillValue;
      return this;
    }
  }

}
