package future.feature.accounts.main;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.n_2;
import androidx.fragment.app.z;
import androidx.lifecycle.e_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.o_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;

import future.auth.AuthModule;
import future.commons.di.ControllerFactory;
import future.commons.navigation.AppNavigator;
import future.commons.network.model.MessageHttpError;
import future.cart.api.CartRepository;
import future.core.dialog.LoadingDialog;
import future.emailverify.EmailVerificationDialog;
import future.tracking.order.OrderCancelTracker;
import future.core.util.AppUtils;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.accounts.helpandsupport.Source;
import future.feature.accounts.main.ui.AccountsView;
import future.feature.editprofile.FromScreen;
import future.feature.onboarding.otpverify.network.model.UserSavedAddress;
import future.feature.scan.network.schema.FuturePayScheme;
import future.feature.userrespository.UserRepository;
import future.push.PushNotifier;

import thirdparty.session.sdk.SessionSdk;

import futuregroup.bigbazaar.R;

/**
 * Connects the accounts screen to navigation, the use case and the user repository. It is
 * registered as a listener on the view and on the use case, and removed from both when the
 * observer detaches.
 */
public class AccountsController
    implements AccountsView.AccountsViewListener,
        AccountsUseCase.AccountsListener
{
  private final AppNavigator navigator;
  private final AccountsUseCase useCase;
  private final UserRepository userRepository;
  private final AccountsView view;
  private final OrderCancelTracker analyticsTracker;
  private final PushNotifier pushTokenStore;
  private final n_2 fragmentManager;
  private final LifeCycleObserver lifeCycleObserver;
  private final CartRepository userSessionManager;
  private final AuthModule authManager;
  private final LoadingDialog loadingDialog;
  private final Context context;
  /**
   * This is set before a customer-care request so that onCustomerCareNumber knows which channel to
   * open. A number is used only when this matches one of the two action strings.
   */
  private String pendingAction = "";

  public AccountsController(
      AccountsView view, n_2 fragmentManager, ControllerFactory controllerFactory)
  {
    this.view = view;
    this.fragmentManager = fragmentManager;
    this.navigator = controllerFactory.createNavigator();
    this.useCase = controllerFactory.createAccountsMainPresenter();
    this.userRepository = controllerFactory.getUserRepository();
    this.userSessionManager = controllerFactory.getCartManager();
    this.analyticsTracker = controllerFactory.createFashionHelper();
    this.pushTokenStore = controllerFactory.getAnalytics();
    this.authManager = controllerFactory.getAuthManager();
    this.context = view.getRootView().getContext();
    lifeCycleObserver = new LifeCycleObserver();
    loadingDialog = LoadingDialog.newInstance();
  }

  class LifeCycleObserver implements e_2
  {

    /**
     * Undoes what observeProfile registered and cancels pending requests. Only then is the
     * observer handed back to the owner's lifecycle.
     */
    @Override
    public void d(o_2 owner)
    {
      detachListeners();
      owner.getLifecycle().b(lifeCycleObserver);
    }

    /**
     * Views and listeners are registered here, on each call, and not in the constructor.
     */
    @Override
    public void f(o_2 owner)
    {
      observeProfile(owner);
    }
  }

  /**
   * Does nothing without a fragment manager. The lookup and show() use the same tag string, so
   * change both together.
   */
  private void showLoadingDialog() {
    if (fragmentManager != null) {
      Fragment prev = fragmentManager.c("AccountsController");
      if (prev != null) {
        z ft = fragmentManager.b();
        ft.d(prev);
        ft.a();
      }
      fragmentManager.b().a((String) null);
      loadingDialog.show(fragmentManager.b(), "AccountsController");
    }
  }

  private void detachListeners()
  {
    view.release();
    view.unregisterListener(this);
    if (useCase != null) {
      useCase.cancelRequests();
      useCase.removeItem(this);
    }
  }

  @Override
  public void onEmailLoginClicked()
  {
    navigator.showEmailVerification(EmailVerificationDialog.EmailVerificationSource.ENTER_EMAIL);
  }

  @Override
  public void onMyOrdersClicked()
  {
    logEvent("my_order");
    navigator.openMyOrders();
  }

  @Override
  public void onEditProfileClicked()
  {
    navigator.openEditProfile(FromScreen.ACCOUNT);
  }

  @Override
  public void onTermsClicked()
  {
    logEvent("terms_and_conditions");
    navigator.openTermsAndConditions();
  }

  @Override
  public void onSignOutClicked()
  {
    // The installation ID arrives asynchronously. The device is unregistered only if that lookup
    // succeeds, and by then the rest of sign-out below has already run.
    FirebaseInstallations.getInstance()
        .getId()
        .addOnCompleteListener(
            new OnCompleteListener<String>()
            {
              @Override
              public void onComplete(Task<String> task)
              {
                if (!task.isSuccessful()) {
                  return;
                }
                pushTokenStore.unregisterDevice(task.getResult());
              }
            });
    logEvent("sign_out");
    userRepository.logout();
    navigator.openOnBoarding();
    userSessionManager.clearLocalCart();
    authManager.logout();
      // The SDK instance may be null, so it is checked before logging out of it.
      if (SessionSdk.getInstance() != null) {
          SessionSdk.getInstance().logout();
      }
  }

  @Override
  public void onSavedAddressClicked()
  {
    logEvent("saved_address");
      // With a null or empty address ID, the user goes to add a new address. Otherwise the
      // saved-address list opens.
      if (userRepository.getSavedAddress().getAddressId() == null || userRepository.getSavedAddress().getAddressId().length() == 0) {
          navigator.openChangeLocation(SourceScreen.ACCOUNT, AddressState.NEW, AccountsFragment.class.getName());
      } else {
          navigator.openSavedAddresses(SourceScreen.ACCOUNT, AccountsFragment.class.getName());
      }
  }

  @Override
  public void onCallCustomerCareClicked()
  {
    logEvent("call_customer_care");
    // Without permission nothing happens, and the user has to tap again.
    if (view.checkCallPermission()) {
      pendingAction = context.getString(R.string.call);
      showLoadingDialog();
      checkAddressAndCall();
    }
  }

  @Override
  public void onSupportClicked() {
    navigator.openScan();
  }

  private void dismissLoadingDialog()
  {
    if (loadingDialog != null && loadingDialog.isVisible()) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void onWalletClicked(String walletBalance)
  {
    logEvent("fp_wallet");
    navigator.openFuturePay(walletBalance);
  }

  @Override
  public void onCustomerServiceOptionClicked(Source source)
  {
    logEvent("clicked_customerService_option");
    navigator.openCustomerSupport(source);
  }

  /**
   * If latitude or longitude is null or empty, this fails locally without a network call. The
   * failure path still dismisses the loading dialog.
   */
  private void checkAddressAndCall() {
    UserSavedAddress savedAddress = userRepository.getSavedAddress();
    if (savedAddress.getLat() == null ||
        savedAddress.getLat().isEmpty() ||
        savedAddress.getLon() == null ||
        savedAddress.getLon().isEmpty()) {
      onCustomerCareFailed();
    } else {
      useCase.fetchCustomerCareNumber();
    }
  }

  private void logEvent(String event)
  {
    if (analyticsTracker != null) {
      analyticsTracker.trackCancelReason(event);
    }
  }

  @Override
  public void onCustomerCareNumber(String callServiceNo)
  {
    dismissLoadingDialog();
    // An empty number triggers neither branch. In that case only the dialog is dismissed.
    if (pendingAction.equals(context.getString(R.string.call))
        && !callServiceNo.isEmpty()) {
      navigator.callNumber(callServiceNo);
    } else if (pendingAction.equals(context.getString(R.string.whatsapp))
        && !callServiceNo.isEmpty()) {
      navigator.openWhatsApp(
          AppUtils.withIndiaPrefix(callServiceNo),
          context.getString(R.string.whatsapp_message));
    }
  }

  @Override
  public void onCustomerCareFailed()
  {
    dismissLoadingDialog();
    view.showCustomerCareError();
  }

  @Override
  public void onWalletSchemeLoaded(FuturePayScheme scheme)
  {
    userRepository.setFuturePayLinked(true);
    view.setWalletLinked(true);
  }

  @Override
  public void onWalletError(MessageHttpError error)
  {
    // Only response code 418 marks the wallet as unlinked. A null error or any other code leaves
    // both the stored flag and the view as they were.
    if (error != null && Integer.parseInt(error.getResponseCode()) == 418) {
      userRepository.setFuturePayLinked(false);
      view.setWalletLinked(false);
    }
  }

  private void observeProfile(o_2 owner)
  {
    view.registerListener(this);
    useCase.addItem(this);
    view.loadItems();
    // The wallet is shown as linked only when a contact number exists and the repository already
    // says it is linked. Otherwise a balance fetch is started, and its callbacks update the view
    // directly.
    boolean walletLinked = false;
    String contactNumber = userRepository.getUserProfile().getContactNumber();
    if (!TextUtils.isEmpty(contactNumber)) {
      if (userRepository.isFuturePayLinked()) {
        walletLinked = true;
      } else {
        useCase.fetchWalletBalance(contactNumber);
      }
    }
    // This value is captured once. Every later profile emission binds with it, even after a wallet
    // callback has changed the link state.
    boolean finalIsFutureWalletLinked = walletLinked;
    userRepository
        .getProfileLiveData()
        .a(
            owner,
            user -> {
              view.bindProfile(user, finalIsFutureWalletLinked);
            });
  }

  /**
   * The fragment calls this on every start.
   */
  void attachLifecycle(k_2 lifecycle)
  {
    lifecycle.a(lifeCycleObserver);
  }
}
