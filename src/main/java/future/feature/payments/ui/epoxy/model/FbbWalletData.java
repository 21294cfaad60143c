/*
 * Abstract pair of an available-balance string and a wallet-link flag, built through create.
 */
package future.feature.payments.ui.epoxy.model;

public abstract class FbbWalletData {
  public abstract String getAvailableBalance();
  public abstract boolean isLinkFbbWallet();
  public static FbbWalletData create(String availableBalance, boolean linkFbbWallet) {
    return new AutoValue_FbbWalletData(availableBalance, linkFbbWallet);
  }
}
