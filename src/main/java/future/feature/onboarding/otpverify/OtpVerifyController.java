/*
 * Drives the OTP verification screen: it sends the typed code for checking, resends or regenerates
 * codes, and shows a loading dialog around each request. On success it stores the session and
 * loads user data before going home. useLoginFlow picks one of two backends at every call. One is
 * the LoginListener service, which calls back through this object's callback interfaces using the
 * lifecycle owner. The other is the pair of repositories, which call back to registered items. The
 * request id and mobile number are shared state: verify and resend read them, and a newly
 * generated code replaces the id. The view must be set before the lifecycle is observed or the
 * number is set, since both touch it.
 */
package future.feature.onboarding.otpverify;

import android.content.IntentFilter;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;

import future.commons.schema.PreferredStoreDetails;
import future.tracking.auth.AuthTracker;
import future.cart.api.CartRepository;
import future.core.dialog.LoadingDialog;
import future.core.cart.CheckoutTracker;
import future.feature.editprofile.FromScreen;
import future.feature.onboarding.OnBoardingAnalytics;
import future.feature.onboarding.OnBoardingNavigator;
import future.feature.onboarding.OtpGenerationTimeStore;
import future.feature.onboarding.mobileinput.OtpRepository;
import future.feature.onboarding.otpverify.network.schema.UserDefaultSavedAddress;
import future.feature.onboarding.otpverify.ui.OtpVerifyView;
import future.feature.userrespository.UserRepoListener;
import future.feature.userrespository.UserRepository;
import future.feature.userrespository.UserSessionCache;
import future.login.LoginListener;
import future.login.callback.GenerateOtpCallback;
import future.login.callback.ResendOtpCallback;
import future.login.callback.VerifyOtpCallback;
import future.login.generate.model.GenerateOtpModel;
import future.login.generate.model.VerifyOtpModel;

import futuregroup.bigbazaar.R;

import timber.log.Timber;

public class OtpVerifyController implements OtpVerifyView.Listener,
    OtpVerifyRepository.OtpVerifyListener, OtpRepository.OtpListener, UserRepoListener,
    SmsBroadcastReceiver.Listener, VerifyOtpCallback, GenerateOtpCallback, ResendOtpCallback {

  private final SmsRetrieverClient smsRetrieverClient;

  private final FragmentManager fragmentManager;

  private final SmsBroadcastReceiver smsReceiver;

  private final IntentFilter smsIntentFilter;

  private final OtpGenerationTimeStore clock;

  private final UserRepository userRepository;

  private final OtpRepository otpSender;

  private final OtpVerifyRepository otpVerifyRepository;

  private final OnBoardingNavigator navigator;

  /**
   * Fixed at construction; every request method branches on it.
   */
  private final boolean useLoginFlow;
  private final LoginListener loginService;
  private final AuthTracker appSession;
  private OtpVerifyView view;

  private final CartRepository storeRepository;

  private final LoadingDialog progressDialog;

  private final OnBoardingAnalytics analytics;

  private LifecycleOwner lifecycleOwner;

  /**
   * Empty until the fragment sets it or a code is generated; it is sent with verify and resend
   * calls.
   */
  private String otpRequestId = "";

  private String mobileNumber = "";

  public OtpVerifyController(OnBoardingNavigator navigator, OtpVerifyRepository otpVerifyRepository,
      OtpRepository otpSender, UserRepository userRepository, OtpGenerationTimeStore clock,
      FragmentManager fragmentManager, CartRepository storeRepository,
      OnBoardingAnalytics analytics, SmsRetrieverClient smsRetrieverClient,
      boolean useLoginFlow, LoginListener loginService,
      AuthTracker appSession) {
    this.useLoginFlow = useLoginFlow;
    this.loginService = loginService;
    this.appSession = appSession;
    // The receiver reports back to this controller. It is registered on start and unregistered on
    // stop, both against the view's context.
    this.smsReceiver = new SmsBroadcastReceiver(this);
    this.smsIntentFilter = new IntentFilter();
    smsIntentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);

    this.navigator = navigator;
    this.otpVerifyRepository = otpVerifyRepository;
    this.otpSender = otpSender;
    this.userRepository = userRepository;
    this.clock = clock;
    this.fragmentManager = fragmentManager;
    this.storeRepository = storeRepository;
    // One dialog instance is reused for every request; showOtpDialog and dismissOtpDialog are the
    // only places that handle it.
    this.progressDialog = LoadingDialog.newInstance();
    this.analytics = analytics;
    this.smsRetrieverClient = smsRetrieverClient;
  }

  @Override
  public void onOtpSubmit(String otp) {
    // The loader stays up until a verify result or a failure dismisses it.
    showOtpDialog();

    if (useLoginFlow) {
      GenerateOtpModel.Builder builder = GenerateOtpModel.builder();
      builder.setMobileNumber(mobileNumber);
      builder.setRequestId(otpRequestId);

      // The service needs the request id and number wrapped in a GenerateOtpModel, plus the
      // lifecycle owner, so setLifecycleOwner must have run first.
      loginService.verifyOtp(otp, builder.build(), this, lifecycleOwner);
    } else {
      otpVerifyRepository.verifyOtp(otp, otpRequestId, mobileNumber);
    }
  }

  void setOtpRequestId(String otpRequestId) {
    this.otpRequestId = otpRequestId;
  }

  @Override
  public void fillOtp(String otp) {
    view.setOtp(otp);
  }

  @Override
  public void onVerifyFailed(String message) {
    dismissOtpDialog();

    // "OTP Invalid" in any case, or the localized invalid-otp text, counts as incorrect_otp.
    // Anything else counts as otp_failure, including the empty message used when no customer id
    // comes back.
    if ("OTP Invalid".equalsIgnoreCase(message) || message.equalsIgnoreCase(
            view.getView().getContext().getString(R.string.otp_invalid))) {
      analytics.trackEventWithMobile(mobileNumber, "incorrect_otp");
    } else {
      analytics.trackEventWithMobile(mobileNumber, "otp_failure");
    }

    // The message is shown to the user in both cases, after tracking.
    view.showError(message);
  }

  @Override
  public void onBack() {
    // Closes any open loader before navigating up.
    dismissOtpDialog();
    navigator.navigateUp();
  }

  @Override
  public void onResendOtp() {
    showOtpDialog();
    long savedTime = clock.getOtpGenerationTime();

    // Whole minutes since the stored generation time, truncated. A code generated 31 minutes ago
    // gives 1,860,000 / 60,000 = 31, which exceeds 30, so a new code is generated. 30 min 59 s
    // gives 30, so the existing code is resent.
    int minutesDifference = (int) ((System.currentTimeMillis() - savedTime) / (1000 * 60));

    if (minutesDifference > 30) {
      if (useLoginFlow) {
        loginService.generateOtp(mobileNumber, this, lifecycleOwner);
      } else {
        otpSender.generateOtp(mobileNumber);
      }
    } else {
      if (useLoginFlow) {
        loginService.resendOtp(otpRequestId, this, lifecycleOwner);
      } else {
        otpSender.resendOtp(otpRequestId);
      }
    }
  }

  @Override
  public void onDialogDismissed(String message) {
    // The message is ignored; only the loader is closed.
    dismissOtpDialog();
  }

  public void setMobileNumber(String mobileNumber) {
    this.mobileNumber = mobileNumber;
    // Needs the view to be set, because the number is also shown as help text.
    view.showHelpText(mobileNumber);
  }

  private void showOtpDialog() {
    // Any earlier fragment with this tag is removed first, so only one loader sits under the tag.
    Fragment imageDialog = fragmentManager.findFragmentByTag("OtpVerifyController");
    if (imageDialog != null) {
      FragmentTransaction ft = fragmentManager.beginTransaction();
      ft.remove(imageDialog);
      ft.commit();
    }
    fragmentManager.beginTransaction().addToBackStack((String) null);

    progressDialog.show(
        fragmentManager.beginTransaction(), "OtpVerifyController");
  }

  private void dismissOtpDialog() {
    // Dismisses only when added, so repeated callbacks can call this safely in sequence.
    if (progressDialog.isAdded()) {
      progressDialog.dismissAllowingStateLoss();
    }
  }

  /**
   * Starts SmsRetriever. A matching SMS message is delivered via a Broadcast Intent with action
   * SmsRetriever#SMS_RETRIEVED_ACTION.
   */
  private void startSmsRetriever() {
    smsRetrieverClient.startSmsRetriever();
  }

  private void showToast(String message) {
    Toast.makeText(view.getView().getContext(), message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onOtpGenerated(String requestId, String mobileNumber) {

    // Later verifies and resends use this id. The mobile number argument is not stored; the field
    // keeps the number from setMobileNumber.
    otpRequestId = requestId;

    dismissOtpDialog();
  }

  @Override
  public void onOtpResent(String message) {
    // Order: close the loader, track, tell the user, then restart the countdown in the view.
    dismissOtpDialog();

    analytics.trackResendOtp();

    showToast(message);
    view.startResendTimer();
  }

  @Override
  public void onVerifyError(String message) {
    // Verify errors from the service go down the repository failure path, so tracking and display
    // are the same for both.
    onVerifyFailed(message);
  }

  @Override
  public void onUserReady() {
    dismissOtpDialog();
    // Hands the membership summary to the cart side before home opens.
    storeRepository.setCartSummary(userRepository.getMembershipSummary());

    navigator.navigateToHome();
  }

  private void onOtpVerified() {
    // The listener is registered before the refresh starts, so the refresh's onUserReady callback
    // reaches this controller.
    updateUserListener(true);

    userRepository.refreshUserData();
  }

  private void updateUserListener(boolean add) {
    if (add) {
      userRepository.addListener(this, false);
    } else {
      userRepository.removeListener(this);
    }
  }

  @Override
  public void onOtpVerified(VerifyOtpModel verifyOtpModel) {
    if (verifyOtpModel != null) {
      // Session state, customer id, cart cleanup and login tracking run only when a customer id is
      // present; without one the verify fails like a null model. The future pay flag is set either
      // way.
      if (verifyOtpModel.getCustomerId() != null) {
        userRepository.setUserState(UserSessionCache.UserState.OTP_VERIFIED);
        userRepository.saveCustomerId(verifyOtpModel.getCustomerId());

        final String customerId = verifyOtpModel.getCustomerId();

        storeRepository.setCustomerId(customerId);

        analytics.trackLoginSuccess();

        CheckoutTracker checkoutTracker = new CheckoutTracker();

        checkoutTracker.trackLogin(mobileNumber, customerId);

        onOtpVerified();
        appSession.trackLoginStatus(true);
      } else {
        onVerifyFailed("");
      }
      // Only the value "1" sets the future pay flag; null or any other value clears it.
      if (verifyOtpModel.getFpCustomer() != null && verifyOtpModel.getFpCustomer()
          .equalsIgnoreCase("1")) {
        userRepository.setFuturePayCustomer(true);
      } else {
        userRepository.setFuturePayCustomer(false);
      }
    } else {
      onVerifyFailed("");
    }
  }

  @Override
  public void onPreferredStoreLoaded(PreferredStoreDetails preferredStoreDetails) {
    // Preferred store and saved address results go to OtpVerifyListenerAdapters, whose methods do
    // nothing with them.
    OtpVerifyListenerAdapters.dispatchPreferredStore(this, preferredStoreDetails);
  }

  @Override
  public void onSavedAddressLoaded(UserDefaultSavedAddress userDefaultSavedAddress) {

    OtpVerifyListenerAdapters.dispatchSavedAddress(this, userDefaultSavedAddress);
  }

  @Override
  public void onPrivacyPolicyRequired() {
  }

  /**
   * Continues the flow depending on the user state: refreshes the user data for a verified user,
   * otherwise navigates either to home screen or to greeting page.
   */
  public void checkUserState() {
    // Any other state leaves the screen unchanged.
    if (userRepository.getUserState() == UserSessionCache.UserState.OTP_VERIFIED) {
      onOtpVerified();
    } else if (userRepository.getUserState()
        == UserSessionCache.UserState.NO_PREFERRED_STORE_HAS_ADDRESS) {
      // A loyal member goes to home; anyone else goes to the greeting page to become a member.
      if (userRepository.getUserProfile()
          .isIsLoyalMember()) {
        navigator.navigateToHome();
      } else {
        navigator.navigateToGreetingPage(FromScreen.BECOME_MEMBER);
      }
    }
  }

  /**
   * Registers the SMS receiver and the listeners, starts the resend timer and releases
   * everything again as the fragment's lifecycle changes.
   *
   * @param lifecycle the fragment's lifecycle
   */
  void observeLifecycle(Lifecycle lifecycle) {
    // An observer added after the lifecycle has reached CREATED receives onCreate at once, so the
    // resend timer starts during this call and the view must already be set.
    lifecycle.addObserver(new DefaultLifecycleObserver() {

      @Override
      public void onStart(LifecycleOwner owner) {
        // This runs on every start, so coming back from the background registers the receiver and
        // starts SMS retrieval again.
        registerSmsReceiver();
        startSmsRetriever();
        view.addItem(OtpVerifyController.this);
        otpVerifyRepository.addItem(OtpVerifyController.this);
        otpSender.addItem(OtpVerifyController.this);
      }

      @Override
      public void onCreate(LifecycleOwner owner) {
        view.startResendTimer();
      }

      @Override
      public void onStop(LifecycleOwner owner) {
        // Undoes every registration made on start, plus the user listener, so no callbacks reach a
        // stopped screen.
        view.removeItem(OtpVerifyController.this);
        otpVerifyRepository.removeItem(OtpVerifyController.this);
        otpSender.removeItem(OtpVerifyController.this);
        updateUserListener(false);
        // The answer that would close the loader is no longer awaited.
        dismissOtpDialog();
        unregisterSmsReceiver();
      }
    });
  }

  private void registerSmsReceiver() {
    // Registration uses the view's context, so unregistering must see the same view.
    view.getView()
        .getContext()
        .registerReceiver(smsReceiver, smsIntentFilter);
  }

  private void unregisterSmsReceiver() {
    view.getView()
        .getContext()
        .unregisterReceiver(smsReceiver);
  }

  void setView(OtpVerifyView view) {
    this.view = view;
  }

  @Override
  public void onError(String message) {
    // Generate and resend failures close the loader and show the message as a toast, with no
    // analytics.
    dismissOtpDialog();
    showToast(message);
  }

  @Override
  public void onLoginSuccess(GenerateOtpModel model) {
    // A generate result from the login service is handled like a repository one: the new request
    // id is stored.
    onOtpGenerated(model.getRequestId(), model.getMobileNumber());
  }

  @Override
  public void onSmsTimeout() {
    // Only logged; nothing else changes.
    Timber.d("SMS Broadcast Receiver : Timeout");
  }

  void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // onOtpSubmit and onResendOtp pass this owner to the login service.
    this.lifecycleOwner = lifecycleOwner;
  }
}
