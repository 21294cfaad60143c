/*
 * Implements the accounts screen on an Epoxy recycler. showProfile builds a fresh
 * AccountsEpoxyController for the profile, and the controller calls back into this class through
 * AccountsEpoxyListener. Each of those calls is forwarded to every registered
 * AccountsViewListener. Several actions are dropped silently when AppUtils.isOnline reports no
 * connection, while orders, saved addresses, calls and email verification pass through regardless.
 * setFuturePayEnabled has no effect until showProfile has run, because the controller field stays
 * null until then.
 */
package future.feature.accounts.main.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import future.commons.navigation.ObservableBase;
import future.core.util.AppUtils;
import future.feature.accounts.helpandsupport.Source;
import future.feature.accounts.main.ui.epoxy.AccountsEpoxyController;
import future.feature.accounts.main.ui.epoxy.AccountsEpoxyListener;
import future.feature.accounts.network.model.UserProfile;

import futuregroup.bigbazaar.R;

public class RealAccountsView extends ObservableBase<AccountsView.AccountsViewListener>
    implements AccountsView, AccountsEpoxyListener {

  /**
   * Assigned by RealAccountsView_ViewBinding, and package-private so that binding class can write
   * it.
   */
  EpoxyRecyclerView recyclerView;
  private final HeaderToggle toggle;
  private final FirebaseRemoteConfig firebaseRemoteConfig;
  boolean loyalMember;
  /**
   * Null until the first showProfile and replaced on every later call, so each profile refresh
   * rebuilds the list from a new controller.
   */
  AccountsEpoxyController controller;

  public RealAccountsView(LayoutInflater layoutInflater, ViewGroup viewGroup, HeaderToggle toggle,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    this.toggle = toggle;
    this.firebaseRemoteConfig = firebaseRemoteConfig;
    bindView(layoutInflater.inflate(R.layout.accounts_fragment, viewGroup, false));
  }

  @Override
  public void onPaymentOptionSelected(String modeOfPayment) {
    // An offline tap is ignored with no message, because showConnectionError is not called on this
    // path.
    if (AppUtils.isOnline(getViewContext())) {
      for (AccountsViewListener l : getItemsView()) {
        l.onPaymentOptionSelected(modeOfPayment);
      }
    }
  }

  @Override
  public boolean checkCallPermission() {
    return toggle.checkCallPermission();
  }

  @Override
  public void showProfile(UserProfile userProfile, boolean futurePayAvailable) {
    this.loyalMember = userProfile.isIsLoyalMember();
    controller = new AccountsEpoxyController(getViewContext(), userProfile, this, firebaseRemoteConfig);
    // The flag must be set before setControllerAndBuildModels, because the first model build reads
    // it to decide whether the two payment rows are visible.
    controller.setFuturePay(futurePayAvailable);
    recyclerView.setControllerAndBuildModels(controller);
  }

  @Override
  public void onVerifyEmail() {
    for (AccountsViewListener l : getItemsView()) {
      l.onVerifyEmail();
    }
  }

  @Override
  public void onMyOrders() {
    for (AccountsViewListener l : getItemsView()) {
      l.onMyOrders();
    }
  }

  @Override
  public void setFuturePayEnabled(boolean futurePayAvailable) {
    // Before any showProfile there is no controller, so the flag is dropped rather than stored. A
    // later showProfile takes its value from its own argument instead.
    if (controller != null) {
      controller.setFuturePay(futurePayAvailable);
      // setFuturePay only stores the flag, so the explicit rebuild is what makes the rows change.
      controller.requestModelBuild();
    }
  }

  @Override
  public void showConnectionError() {
    Snackbar
        .make(getView(), getString(R.string.can_not_connect_to_store), Snackbar.LENGTH_SHORT)
        .show();
  }

  @Override
  public void onEditEmail() {
    if (AppUtils.isOnline(getViewContext())) {
      for (AccountsViewListener l : getItemsView()) {
        l.onEditEmail();
      }
    }
  }

  @Override
  public void onSavedAddress() {
    for (AccountsViewListener l : getItemsView()) {
      l.onSavedAddress();
    }
  }

  @Override
  public void onSignOut() {
    if (AppUtils.isOnline(getViewContext())) {
      for (AccountsViewListener l : getItemsView()) {
        l.onSignOut();
      }
    }
  }

  @Override
  public void onCall() {
    for (AccountsViewListener l : getItemsView()) {
      l.onCall();
    }
  }

  @Override
  public void onTerms() {
    if (AppUtils.isOnline(getViewContext())) {
      for (AccountsViewListener l : getItemsView()) {
        l.onTerms();
      }
    }
  }

  @Override
  public void onScanAndGo() {
    if (AppUtils.isOnline(getViewContext())) {
      for (AccountsViewListener l : getItemsView()) {
        l.onScanAndGo();
      }
    }
  }

  @Override
  public void onSourceSelected(Source source) {
    if (AppUtils.isOnline(getViewContext())) {
      for (AccountsViewListener accountsViewListener : getItemsView()) {
        accountsViewListener.onSourceSelected(source);
      }
    }
  }

  @Override
  public void onResume() {

  }

  @Override
  public void onPause() {

  }

  /**
   * Supplied by the host to answer call-permission checks on the view's behalf.
   */
  public interface HeaderToggle {
    boolean checkCallPermission();
  }
}
