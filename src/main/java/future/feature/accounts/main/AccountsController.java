/*
 * Drives the accounts screen: it turns the view's taps into navigation and analytics events, and
 * receives the results of the use case's network calls. A LifeCycleObserver, added through
 * attachLifecycle, does three things on start: it registers the controller with the view and use
 * case, observes the profile and may start a wallet check. On stop it unregisters, cancels
 * requests and removes itself. The customer-care flow runs from onCall through showLoadingDialog
 * and checkAddressAndCall to the use case, and ends in onCustomerCareNumber or
 * onCustomerCareFailed. Both of those dismiss the dialog. The wallet result arrives in
 * onWalletSchemeLoaded or onWalletError, which update the repository flag and the view.
 */
package future.feature.accounts.main;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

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
  private final FragmentManager fragmentManager;
  private final LifeCycleObserver lifeCycleObserver;
  private final CartRepository cartRepository;
  private final AuthModule authManager;
  private final LoadingDialog loadingDialog;
  private final Context context;
  /**
   * Which customer-care action a fetched number is for, compared in onCustomerCareNumber against
   * the call and whatsapp strings. It starts empty, and in this class only onCall assigns it,
   * always to the call string.
   */
  private String pendingAction = "";
  /**
   * True from showLoadingDialog until dismissLoadingDialog. It keeps the dialog from being
   * dismissed twice and tells onStart to resend a request.
   */
  private boolean loadingDialogShown;

  /**
   * Every collaborator comes from the factory. The context is read from the view's root, so the
   * view must already be inflated when this runs.
   */
  public AccountsController(
      AccountsView view, FragmentManager fragmentManager, ControllerFactory controllerFactory)
  {
    this.view = view;
    this.fragmentManager = fragmentManager;
    this.navigator = controllerFactory.createNavigator();
    this.useCase = controllerFactory.createAccountsUseCase();
    this.userRepository = controllerFactory.getUserRepository();
    this.cartRepository = controllerFactory.getCartRepository();
    this.analyticsTracker = controllerFactory.createOrderCancelTracker();
    this.pushTokenStore = controllerFactory.getPushNotifier();
    this.authManager = controllerFactory.getAuthModule();
    this.context = view.getView().getContext();
    lifeCycleObserver = new LifeCycleObserver();
    loadingDialog = LoadingDialog.newInstance();
  }

  class LifeCycleObserver implements DefaultLifecycleObserver
  {

    /**
     * Runs in this order for a reason: unregistering first means a response landing after stop
     * reaches no listener, and cancelRequests drops any in-flight call even while the loading
     * dialog may still be up.
     */
    @Override
    public void onStop(LifecycleOwner owner)
    {
      detachListeners();
      userRepository.getProfileLiveData().removeObservers(owner);
      // The observer removes itself, so attachLifecycle must add it again before the next start
      // delivers any event.
      owner.getLifecycle().removeObserver(lifeCycleObserver);
    }

    @Override
    public void onStart(LifecycleOwner owner)
    {
      observeProfile(owner);
      // A customer-care request that onStop cancelled while its dialog showed is sent again.
      if (loadingDialogShown) {
        checkAddressAndCall();
      }
    }
  }

  /**
   * Removes any fragment already under the "AccountsController" tag before showing, so only one
   * loading dialog sits under it. Without a fragment manager nothing is shown and
   * loadingDialogShown stays false, so onStart will not resend.
   */
  private void showLoadingDialog() {
    if (fragmentManager != null) {
      Fragment prev = fragmentManager.findFragmentByTag("AccountsController");
      if (prev != null) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.remove(prev);
        ft.commit();
      }
      FragmentTransaction showTransaction = fragmentManager.beginTransaction();
      // Putting the show on the back stack lets a back press pop the dialog.
      showTransaction.addToBackStack(null);
      loadingDialog.show(showTransaction, "AccountsController");
      loadingDialogShown = true;
    }
  }

  private void detachListeners()
  {
    view.onPause();
    view.removeItem(this);
    if (useCase != null) {
      useCase.cancelRequests();
      useCase.removeItem(this);
    }
  }

  @Override
  public void onVerifyEmail()
  {
    navigator.showEmailVerification(EmailVerificationDialog.EmailVerificationSource.ENTER_EMAIL);
  }

  @Override
  public void onMyOrders()
  {
    logEvent("my_order");
    navigator.openMyOrders();
  }

  @Override
  public void onEditEmail()
  {
    navigator.openEditProfile(FromScreen.ACCOUNT);
  }

  @Override
  public void onTerms()
  {
    logEvent("terms_and_conditions");
    navigator.openTermsAndConditions();
  }

  /**
   * The installation-id lookup is asynchronous, so unregisterDevice may run after the rest of
   * sign-out has finished. A failed lookup skips unregistering without any report.
   */
  @Override
  public void onSignOut()
  {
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
    // Clears the user repository, opens onboarding, then clears the local cart, the auth session
    // and the session SDK. The SDK step is skipped when getInstance returns null.
    logEvent("sign_out");
    userRepository.logout();
    navigator.openOnBoarding();
    cartRepository.clearLocalCart();
    authManager.logout();
      if (SessionSdk.getInstance() != null) {
          SessionSdk.getInstance().logout();
      }
  }

  @Override
  public void onSavedAddress()
  {
    logEvent("saved_address");
      // A null or empty address id counts as no saved address, so the user goes to add a new one.
      // Otherwise the saved-address list opens.
      if (userRepository.getSavedAddress().getAddressId() == null || userRepository.getSavedAddress().getAddressId().length() == 0) {
          navigator.openChangeLocation(SourceScreen.ACCOUNT, AddressState.NEW, AccountsFragment.class.getName());
      } else {
          navigator.openSavedAddresses(SourceScreen.ACCOUNT, AccountsFragment.class.getName());
      }
  }

  /**
   * If checkCallPermission returns false (the fragment then asks for the permission), nothing else
   * happens and the user must tap again after granting it.
   */
  @Override
  public void onCall()
  {
    logEvent("call_customer_care");
    if (view.checkCallPermission()) {
      pendingAction = context.getString(R.string.call);
      showLoadingDialog();
      checkAddressAndCall();
    }
  }

  @Override
  public void onScanAndGo() {
    navigator.openScan();
  }

  /**
   * The flag is cleared before dismiss, so a second call, such as a failure after a success, does
   * nothing.
   */
  private void dismissLoadingDialog()
  {
    if (loadingDialog != null && loadingDialogShown) {
      loadingDialogShown = false;
      loadingDialog.dismiss();
    }
  }

  @Override
  public void onPaymentOptionSelected(String modeOfPayment)
  {
    logEvent("fp_wallet");
    navigator.openFuturePay(modeOfPayment);
  }

  @Override
  public void onSourceSelected(Source source)
  {
    logEvent("clicked_customerService_option");
    navigator.openCustomerSupport(source);
  }

  /**
   * Fails without any network call when the saved address lacks a latitude or a longitude, null or
   * empty. onCustomerCareFailed then closes the dialog and shows a connection error.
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

  /**
   * Dismisses first, so the dialog closes on every outcome. An empty number, or a pendingAction
   * matching neither string, does nothing more. For the whatsapp action the number goes through
   * AppUtils.withIndiaPrefix before the message is opened.
   */
  @Override
  public void onCustomerCareNumber(String callServiceNo)
  {
    dismissLoadingDialog();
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
    view.showConnectionError();
  }

  @Override
  public void onWalletSchemeLoaded(FuturePayScheme scheme)
  {
    userRepository.setFuturePayLinked(true);
    view.setFuturePayEnabled(true);
  }

  /**
   * Only a response code of 418 clears the link flag and disables the wallet in the view. A null
   * error or any other code leaves both as they were.
   */
  @Override
  public void onWalletError(MessageHttpError error)
  {
    if (error != null && Integer.parseInt(error.getResponseCode()) == 418) {
      userRepository.setFuturePayLinked(false);
      view.setFuturePayEnabled(false);
    }
  }

  /**
   * Registers for view and use-case callbacks before any request starts, so a quick response still
   * reaches this controller. With an empty contact number the wallet check is skipped and the
   * profile shows as unlinked.
   */
  private void observeProfile(LifecycleOwner owner)
  {
    view.addItem(this);
    useCase.addItem(this);
    view.onResume();
    boolean walletLinked = false;
    String contactNumber = userRepository.getUserProfile().getContactNumber();
    if (!TextUtils.isEmpty(contactNumber)) {
      if (userRepository.isFuturePayLinked()) {
        walletLinked = true;
      } else {
        useCase.fetchWalletBalance(contactNumber);
      }
    }
    // The lambda needs an effectively final copy. It keeps the value from this start, so profile
    // updates show that value even after onWalletSchemeLoaded changes the repository flag.
    boolean finalIsFutureWalletLinked = walletLinked;
    userRepository
        .getProfileLiveData()
        .observe(
            owner,
            user -> {
              view.showProfile(user, finalIsFutureWalletLinked);
            });
  }

  void attachLifecycle(Lifecycle lifecycle)
  {
    lifecycle.addObserver(lifeCycleObserver);
  }
}
