/*
 * Immutable FbbWallet value holding two string totals, with value-based equals and hashCode and a
 * builder. Both totals are required: the constructor and the setters throw NullPointerException on
 * null, and build throws IllegalStateException naming each total never set. build returns an
 * FbbWalletValue made from the two totals, and Moshi matches the JSON names in the @Json
 * annotations.
 */
package future.feature.cart.network.model;

import com.squareup.moshi.Json;

abstract class $AutoValue_FbbWallet extends FbbWallet {

  private final String fashionTotal;
  private final String nonFashionTotal;

  $AutoValue_FbbWallet(
      String fashionTotal,
      String nonFashionTotal) {
    if (fashionTotal == null) {
      throw new NullPointerException("Null fashionTotal");
    }
    this.fashionTotal = fashionTotal;
    if (nonFashionTotal == null) {
      throw new NullPointerException("Null nonFashionTotal");
    }
    this.nonFashionTotal = nonFashionTotal;
  }

  @Json(name = "fashionTotal")
  @Override
  public String fashionTotal() {
    return fashionTotal;
  }

  @Json(name = "nonFashionTotal")
  @Override
  public String nonFashionTotal() {
    return nonFashionTotal;
  }

  @Override
  public String toString() {
    return "FbbWallet{"
        + "fashionTotal=" + fashionTotal + ", "
        + "nonFashionTotal=" + nonFashionTotal
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any FbbWallet through its accessors, so another implementation with equal
    // totals counts as equal.
    if (o instanceof FbbWallet) {
      FbbWallet that = (FbbWallet) o;
      return (this.fashionTotal.equals(that.fashionTotal()))
           && (this.nonFashionTotal.equals(that.nonFashionTotal()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, so
    // field order matters; int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= fashionTotal.hashCode();
    h$ *= 1000003;
    h$ ^= nonFashionTotal.hashCode();
    return h$;
  }

  static final class FbbWalletBuilder extends FbbWallet.Builder {
    private String fashionTotal;
    private String nonFashionTotal;
    FbbWalletBuilder() {
    }
    @Override
    public FbbWallet.Builder setFashionTotal(String fashionTotal) {
      if (fashionTotal == null) {
        throw new NullPointerException("Null fashionTotal");
      }
      this.fashionTotal = fashionTotal;
      return this;
    }
    @Override
    public FbbWallet.Builder setNonFashionTotal(String nonFashionTotal) {
      if (nonFashionTotal == null) {
        throw new NullPointerException("Null nonFashionTotal");
      }
      this.nonFashionTotal = nonFashionTotal;
      return this;
    }
    @Override
    public FbbWallet build() {
      // Collects every missing name before throwing; if neither setter was called, the message is
      // "Missing required properties: fashionTotal nonFashionTotal".
      String missing = "";
      if (this.fashionTotal == null) {
        missing += " fashionTotal";
      }
      if (this.nonFashionTotal == null) {
        missing += " nonFashionTotal";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new FbbWalletValue(
          this.fashionTotal,
          this.nonFashionTotal);
    }
  }

}
