/*
 * Shows a wallet screen whose balance and paged transaction list come from WalletPresenter, for
 * the source given in the navigation arguments. Once a user profile exists, loadWallet requests
 * the balance and the first page. Results and errors return through the WalletView callbacks,
 * which update RealFuturePayWalletView and use refreshPending so the error state shows once and
 * content comes back on the next success. The fragment detaches from the presenter and the user
 * repository in onStop and reattaches in onStart; the membership callbacks do nothing.
 */
package future.feature.accounts.futurepayandmembership;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.base.BaseFragment2;
import future.core.util.AppUtils;
import future.feature.accounts.futurepayandmembership.ui.RealFuturePayWalletView;
import future.feature.accounts.network.model.FuturePayWalletResponse;
import future.feature.accounts.network.model.MembershipDetailResponse;
import future.feature.accounts.network.model.MembershipTransactionResponse;
import future.feature.accounts.network.model.UserProfile;
import future.feature.scan.network.model.futurepayresponse.ResponseData;
import future.feature.userrespository.UserRepoListener;
import future.feature.userrespository.UserRepository;

public class FuturePayWalletFragment extends BaseFragment2 implements WalletPresenter.WalletView,
    RealFuturePayWalletView.Presenter, UserRepoListener {

  /**
   * Last page requested. loadWallet resets it to 1 and loadMoreTransactions increments it first,
   * so the first load-more asks for page 2.
   */
  private int pageNumber = 1;
  /**
   * Set when the error view is shown, so a second error does not call showError again; the next
   * balance or transaction result clears it and calls showContent.
   */
  private boolean refreshPending;
  private WalletPresenter walletPresenter;
  private RealFuturePayWalletView walletView;
  private FuturePayWalletTransactionController transactionController;
  /**
   * Set by onStop, so onStart re-adds this fragment to the presenter only after a stop and not on
   * the first start.
   */
  private boolean resumeRefresh;
  private boolean userPending;

  /**
   * Stays empty until loadWallet reads the profile; later pages reuse this value.
   */
  private String contactNumber = "";
  private String source;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (getArguments() != null) {
      FuturePayWalletFragmentArgs futurePayWalletFragmentArgs = FuturePayWalletFragmentArgs.fromBundle(getArguments());
      source=futurePayWalletFragmentArgs.getSource();
    }
    // This fragment is the view's Presenter, so actions from the view arrive through the Presenter
    // methods below.
    walletView = getComponent().createViewFactory().createFuturePayWalletView(container, true, this,source);
    transactionController =
        getComponent().createFuturePayWalletTransactionController(walletView, source);
    walletPresenter = getComponent().createWalletPresenter();
    walletPresenter.addItem(this);

    UserRepository userRepository = getComponent().getUserRepository();
    if (userRepository.isUserPresent()) {
      // The knowledge page loads only for the "FuturePay" source, compared ignoring case; every
      // source loads the wallet.
      if (source.equalsIgnoreCase("FuturePay")) {
        walletView.loadKnowledgePage();
      }
      loadWallet(source);
    } else {
      // Loading waits for onUserReady. onStop removes this listener and onStart adds it back.
      userPending = true;
      registerUserListener(true);

    }

    return walletView.getView();
  }

  private void loadWallet(String source) {
    UserProfile userProfile = getComponent().getUserRepository().getUserProfile();
    contactNumber = userProfile.getContactNumber();
    userPending = false;
    // A fresh load always restarts paging, including one triggered later by onUserReady.
    pageNumber = 1;
    walletPresenter.fetchWalletBalance(contactNumber);
    // Without a context there is no device id, so the transaction request, loading flag and
    // shimmer are skipped, while the balance request above has already gone out.
    if(getContext()!=null) {
      walletPresenter.fetchWalletTransactions(String.valueOf(pageNumber), contactNumber,
              AppUtils.getAndroidId(getContext()), source);
      walletView.setLoading(true);
      walletView.showShimmer();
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
    loadWallet(source);
  }

  @Override
  public void onStart() {
    super.onStart();
    // On the first start onCreateView has already added this fragment to the presenter; after a
    // stop it is added back exactly once.
    if (resumeRefresh) {
      resumeRefresh = false;
      walletPresenter.addItem(this);
      // A user still awaited is looked up again; one that became ready while stopped loads now.
      if (userPending) {
        registerUserListener(false);
        if (getComponent().getUserRepository().isUserPresent()) {
          onUserReady();
        } else {
          registerUserListener(true);
        }
      }
    }
    transactionController.registerLifecycle(getLifecycle());
  }

  @Override
  public void onStop() {
    super.onStop();
    // Marks that the next onStart must reattach, because removeItem below takes this fragment out
    // of the presenter's views.
    resumeRefresh = true;
    walletPresenter.removeItem(this);
    registerUserListener(false);
  }

  @Override
  public void onBackClicked() {
    requireActivity().onBackPressed();
  }

  @Override
  public void loadMoreTransactions() {
      // The loading flag is set before the page moves on. The request reuses the contact number
      // and source from the first load.
      walletView.setLoading(true);
      pageNumber++;
      walletPresenter.fetchWalletTransactions(String.valueOf(pageNumber),
              contactNumber, AppUtils.getAndroidId(getContext()),source);
  }

  @Override
  public void showWalletTransactions(FuturePayWalletResponse walletResponse) {
    walletView.showWalletHistory(walletResponse);
    walletView.hideShimmer();
    // Example: a balance error sets the flag and shows the error view; a later transactions result
    // clears it here and calls showContent.
    if (refreshPending) {
      refreshPending = false;
      walletView.showContent();
    }
  }

  @Override
  public void showWalletBalance(ResponseData responseData) {
    // An unlinked wallet logs the user out and clears the cached data
    if (responseData != null && responseData.getLinkedwallet() == 0) {

      getComponent().getUserRepository().logout();
      getComponent().getCartRepository().clearLocalCart();
      getComponent().getCartRepository().empty();
      getComponent().getAuthModule().logout();
    }
     // For "BBPC" the balance comes from the nested BBPC response, or null when that is absent.
     // Any other source uses the top-level available balance. A null response still shows the
     // pager, with a null balance.
     if (responseData != null) {
       if(source.equalsIgnoreCase("BBPC"))
         walletView.showTransactionPager(responseData.getBbpcResponse()!=null ? responseData.getBbpcResponse().getAvailableBalance():null);
      else
         walletView.showTransactionPager(responseData.getAvailableBalance());
     } else {
     walletView.showTransactionPager(null);
     }
    walletView.hideShimmer();
    if (refreshPending) {
      refreshPending = false;
      walletView.showContent();
    }
  }

  @Override
  public void onAddMoneyClicked() {
    transactionController.openAddMoney();
  }

  @Override
  public void onTransactionsError() {
    walletView.hideShimmer();
    // Balance and transaction errors share this flag, so when both requests fail only the first
    // one calls showError.
    if(!refreshPending) {
      refreshPending = true;
      walletView.showError();
    }
  }

  @Override
  public void onBalanceError() {
    walletView.hideShimmer();
    if (!refreshPending) {
      refreshPending = true;
      walletView.showError();
    }
  }

  @Override
  public void showMembershipDetails(MembershipDetailResponse membershipDetailResponse) {

  }

  @Override
  public void showMembershipTransactions(MembershipTransactionResponse membershipTransactionResponse) {

  }

  @Override
  public void onRenewalSkuLoaded(String renewalSku, String storeCode) {

  }

  @Override
  public void onMembershipError() {

  }

  @Override
  public void onRenewClicked() {

  }


  @Override
  public void onMembershipBalanceError() {

  }

  @Override
  public void onPrivacyPolicyRequired() {

  }
}
