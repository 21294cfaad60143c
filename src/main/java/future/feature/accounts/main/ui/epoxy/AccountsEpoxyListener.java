/*
 * Callbacks the accounts Epoxy controller raises for header and row taps. RealAccountsView
 * implements them and forwards each one to its own listeners.
 */
package future.feature.accounts.main.ui.epoxy;

import future.feature.accounts.helpandsupport.Source;

public interface AccountsEpoxyListener {

  void onPaymentOptionSelected(String modeOfPayment);

  void onSourceSelected(Source source);

  void onVerifyEmail();

  void onMyOrders();

  void onEditEmail();

  void onSavedAddress();

  void onSignOut();

  void onCall();

  void onTerms();

  void onScanAndGo();
}
