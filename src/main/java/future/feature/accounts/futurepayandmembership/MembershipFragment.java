/*
 * Shows membership details and paged membership transactions in a RealFuturePayWalletView and
 * supports renewal through the cart. Once a user profile exists, fetchMembershipData asks
 * WalletPresenter for the balance and transactions, and the WalletView callbacks fill the view and
 * hide the shimmer. A renewal goes from onRenewClicked through the presenter's price fetch to a
 * cart add, whose callbacks dismiss the loading dialog and refresh the cart. Presenter and user
 * listeners are dropped in onStop and restored in onStart; the wallet-only callbacks do nothing.
 */
package future.feature.accounts.futurepayandmembership;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import future.commons.base.BaseFragment2;
import future.commons.network.model.MessageHttpError;
import future.cart.network.CartServiceImpl;
import future.core.dialog.LoadingDialog;
import future.core.util.AppUtils;
import future.feature.accounts.futurepayandmembership.ui.RealFuturePayWalletView;
import future.feature.accounts.network.model.FuturePayWalletResponse;
import future.feature.accounts.network.model.MembershipDetailResponse;
import future.feature.accounts.network.model.MembershipTransactionResponse;
import future.feature.accounts.network.model.UserProfile;
import future.feature.scan.network.model.futurepayresponse.ResponseData;
import future.feature.userrespository.UserRepoListener;
import future.feature.userrespository.UserRepository;

import futuregroup.bigbazaar.R;

public class MembershipFragment extends BaseFragment2 implements WalletPresenter.WalletView,
        RealFuturePayWalletView.Presenter, CartServiceImpl.ItemRequestListener , UserRepoListener {

  private WalletPresenter walletPresenter;
  private RealFuturePayWalletView walletView;
  private int pageNumber = 1;
  /**
   * Null until fetchMembershipData runs, which is why updateFullName and showMembershipDetails
   * check it.
   */
  private UserProfile userProfile;
  private LoadingDialog loadingDialog;
  /**
   * First and last name joined by one space; stays empty until a profile is read.
   */
  private String fullName = "";
  private boolean userPending;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // This screen always uses the "FuturePay" source.
    walletView = getComponent().createViewFactory().createFuturePayWalletView(container, false, this,"FuturePay");
    // The controller is not stored. The observer it adds to this lifecycle is an inner object of
    // the controller, which keeps the controller reachable until destroy.
    getComponent().createFuturePayWalletTransactionController(walletView,"FuturePay")
            .registerLifecycle(getLifecycle());
    loadingDialog  = LoadingDialog.newInstance();
    walletPresenter = getComponent().createWalletPresenter();
    walletPresenter.addItem(this);
    loadMembershipIfUserPresent();
    return walletView.getView();
  }

  private void loadMembershipIfUserPresent() {
    UserRepository userRepository = getComponent().getUserRepository();
    if (userRepository.isUserPresent()) {
      fetchMembershipData();
    } else {
      userPending = true;
      registerUserListener(true);
    }
  }

  /**
   * Both the success and the failure of the renewal add close the dialog and refresh the cart.
   */
  @Override
  public void onItemAdded(String productId, int category) {
    dismissLoadingDialog();
    getComponent().getCartRepository().refreshCart();
  }

  @Override
  public void onItemAddFailed(String productId, int category, MessageHttpError error, Throwable throwable) {
    dismissLoadingDialog();
    getComponent().getCartRepository().refreshCart();
  }

  private void dismissLoadingDialog() {
    // Only a dialog that is currently added is dismissed, so a dialog that was never shown is left
    // alone.
    if (loadingDialog.isAdded()) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Re-registered on every start, as onStop removes this fragment from the presenter.
    walletPresenter.removeItem(this);
    walletPresenter.addItem(this);
    // onStop also removes the user listener: a user still awaited is looked up again.
    if (userPending) {
      registerUserListener(false);
      loadMembershipIfUserPresent();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // The presenter is asked to cancel its transaction calls before this fragment detaches from
    // it.
    walletPresenter.cancelTransactions();
    walletPresenter.removeItem(this);
    registerUserListener(false);
  }

  private void fetchMembershipData() {
    userProfile = getComponent().getUserRepository().getUserProfile();
    userPending = false;
    // The balance uses the profile's contact and card numbers and the preferred store's code.
    // Transactions use the current pageNumber over the range from getPastDate to getTodayDate.
    walletPresenter.fetchMembershipBalance(userProfile.getContactNumber(), userProfile.getCardNo(), getComponent().getUserRepository().getPreferredStore().getStoreCode());
    walletPresenter.fetchMembershipTransactions(String.valueOf(pageNumber), AppUtils.getPastDate(), AppUtils.getTodayDate(), userProfile.getContactNumber());
    updateFullName();
  }

  private void updateFullName() {
    if(userProfile != null) {
      fullName = userProfile.getFirstName() + " " + userProfile.getLastName();
    }
  }

  @Override
  public void onBackClicked() {
    requireActivity().onBackPressed();
  }

  /**
   * Moves to the next page, for example from 1 to 2, and requests it over a date range computed
   * again for this call.
   */
  @Override
  public void loadMoreTransactions() {
    walletView.setLoading(true);
    pageNumber++;
    walletPresenter.fetchMembershipTransactions(String.valueOf(pageNumber),AppUtils.getPastDate(), AppUtils.getTodayDate(), userProfile.getContactNumber());
    updateFullName();
  }

  @Override
  public void showWalletTransactions(FuturePayWalletResponse walletResponse) {

  }

  @Override
  public void showMembershipTransactions(MembershipTransactionResponse membershipTransactionResponse) {
    walletView.showMembershipHistory(membershipTransactionResponse);
    walletView.hideShimmer();
  }

  @Override
  public void showWalletBalance(ResponseData responseData) {

  }

  @Override
  public void onTransactionsError() {

  }

  @Override
  public void onAddMoneyClicked() {

  }

  @Override
  public void onMembershipBalanceError() {
    AppUtils.showAlert(getContext(), getString(R.string.membership_balance_error));
    walletView.hideShimmer();
  }

  @Override
  public void showMembershipDetails(MembershipDetailResponse membershipDetailResponse) {
    walletView.showMembershipDetail(membershipDetailResponse, fullName, userProfile);
    // The renew option follows the profile's eligibility flag; with no profile it is left
    // unchanged.
    if (userProfile != null) {
      walletView.setRenewable(userProfile.isEligibleForRenew());
    }
    walletView.hideShimmer();
  }

  @Override
  public void onRenewalSkuLoaded(String renewalSku, String storeCode) {
    // Adds the renewal SKU with quantity 1 at the given store, and this fragment receives the
    // add-item callbacks. After a price failure the SKU is the empty string passed by the
    // presenter.
    getComponent().getCartRepository().updateItemQuantity(renewalSku, 1, storeCode, this);
  }

  @Override
  public void onBalanceError() {

  }

  @Override
  public void onMembershipError() {
    walletView.hideShimmer();
    // The shimmer is always hidden, but the alert appears only while the fragment is both visible
    // and resumed.
    if(isVisible() && isResumed()) {
      AppUtils.showAlert(getContext(), getString(R.string.membership_transaction_error));
    }

  }

  @Override
  public void onRenewClicked() {
    // The loading dialog is shown first. Both outcomes of the price fetch come back through
    // onRenewalSkuLoaded, and the add-item callbacks then dismiss the dialog.
    showLoadingDialog();
    walletPresenter.fetchLoyaltyPrices(getComponent().getUserRepository().getPreferredStore().getStoreCode());
  }

  private void showLoadingDialog() {
    // Any dialog still attached under the same tag is removed before the dialog is shown under
    // that tag again.
    if(getFragmentManager() != null) {
      Fragment loadingDialogPrev = getFragmentManager().findFragmentByTag("MembershipFragment");
      if (loadingDialogPrev != null) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.remove(loadingDialogPrev);
        fragmentTransaction.commit();
      }

      getFragmentManager().beginTransaction().addToBackStack(null);
      loadingDialog.show(getFragmentManager().beginTransaction(), "MembershipFragment");
    }
  }

  private void registerUserListener(boolean register) {
    UserRepository userRepository = getComponent().getUserRepository();
    if (register)
      userRepository.addListener(this, false);
    else
      userRepository.removeListener(this);
  }

  @Override
  public void onUserReady() {
    UserRepository userRepository = getComponent().getUserRepository();

    // The cart summary is set from the repository's membership summary only on this path, when the
    // user arrives through the listener; a user already present at creation or on start skips it.
    getComponent().getCartRepository().setCartSummary(
            userRepository.getMembershipSummary()
    );
    fetchMembershipData();
  }

  @Override
  public void onPrivacyPolicyRequired() {

  }

}
