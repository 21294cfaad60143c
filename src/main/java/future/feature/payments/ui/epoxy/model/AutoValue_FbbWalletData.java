/*
 * Immutable pair of an available-balance string and a wallet-link flag, made through
 * FbbWalletData.create. Neither value is checked, so the balance may be null, and equals accepts
 * any FbbWalletData whose getters return matching values.
 */
package future.feature.payments.ui.epoxy.model;

final class AutoValue_FbbWalletData extends FbbWalletData {

  private final String availableBalance;
  private final boolean linkFbbWallet;

  AutoValue_FbbWalletData(String availableBalance, boolean linkFbbWallet) {
    this.availableBalance = availableBalance;
    this.linkFbbWallet = linkFbbWallet;
  }

  @Override
  public String getAvailableBalance() {
    return availableBalance;
  }

  @Override
  public boolean isLinkFbbWallet() {
    return linkFbbWallet;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FbbWalletData) {
      FbbWalletData that = (FbbWalletData) o;
      return ((this.availableBalance == null) ? (that.getAvailableBalance() == null) : this.availableBalance.equals(that.getAvailableBalance()))
           && (this.linkFbbWallet == that.isLinkFbbWallet());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null balance hashes as 0 and the flag as 1231 or 1237, the values Boolean.hashCode uses,
    // so objects that are equal under equals also hash the same.
    h$ ^= (availableBalance == null) ? 0 : availableBalance.hashCode();
    h$ *= 1000003;
    h$ ^= linkFbbWallet ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    return "FbbWalletDataBean{"
        + "AvailableBalance=" + availableBalance
        + ", LinkFbbWallet=" + linkFbbWallet
        + "}";
  }
}
