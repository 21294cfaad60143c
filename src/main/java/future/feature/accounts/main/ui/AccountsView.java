/*
 * Contract between the accounts screen and its presenter. The presenter pushes profile data,
 * payment availability and connection errors in, and registered AccountsViewListener instances
 * receive the user's actions back out. Listener registration comes from ItemListener.
 */
package future.feature.accounts.main.ui;

import future.commons.navigation.ItemListener;
import future.feature.accounts.helpandsupport.Source;
import future.feature.accounts.network.model.UserProfile;

public interface AccountsView extends ItemListener<AccountsView.AccountsViewListener> {
  boolean checkCallPermission();

  void showProfile(UserProfile userProfile, boolean futurePayAvailable);

  void onResume();

  void onPause();

  void setFuturePayEnabled(boolean futurePayAvailable);

  void showConnectionError();

  interface AccountsViewListener {
    void onSourceSelected(Source source);

    void onPaymentOptionSelected(String modeOfPayment);

    void onVerifyEmail();

    void onMyOrders();

    void onEditEmail();

    void onTerms();

    void onSignOut();

    void onSavedAddress();

    void onCall();

    void onScanAndGo();
  }
}
