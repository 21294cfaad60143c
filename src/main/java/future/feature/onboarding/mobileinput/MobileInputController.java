/*
 * Drives the mobile-number entry screen: it takes submitted numbers from the view, requests an OTP
 * through either the login repository or the OTP repository, shows a loading dialog meanwhile and
 * navigates to OTP verification on success. Results and errors come back through the OtpListener
 * and GenerateOtpCallback methods, and each of them dismisses the dialog. A session LiveData picks
 * which backend is used and can also send a delayed request when no session value existed at
 * submit time. Listeners are registered on lifecycle start and removed on stop, so
 * observeLifecycle must be called before any result can reach this controller.
 */
package future.feature.onboarding.mobileinput;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import future.commons.util.Preconditions;
import future.feature.onboarding.OnBoardingAnalytics;
import future.feature.onboarding.OnBoardingNavigator;
import future.feature.onboarding.OtpGenerationTimeStore;
import future.feature.onboarding.mobileinput.ui.MobileInputView;
import future.login.LoginListener;
import future.login.callback.GenerateOtpCallback;
import future.login.generate.model.GenerateOtpModel;
import future.core.dialog.LoadingDialog;

import futuregroup.bigbazaar.R;

import timber.log.Timber;

public class MobileInputController implements MobileInputView.Listener, OtpRepository.OtpListener, GenerateOtpCallback {

    private final MobileInputView view;
    private final OnBoardingNavigator navigator;
    private final OtpRepository otpRepository;
    private final OtpGenerationTimeStore retryTimer;
    private final OnBoardingAnalytics tracker;
    private final FragmentManager fragmentManager;
    private final LoadingDialog dialog;
    private final LiveData<Boolean> sessionLiveData;
    private final LoginListener loginRepository;
    /**
     * Overwritten by every value the session LiveData emits; true routes requests to the login
     * repository, false to the OTP repository.
     */
    private boolean shouldVerifyDirectly;
    /**
     * Last valid number submitted; lets the session observer send the request later when no
     * session value was present at submit time.
     */
    private String phoneNumber;
    private LifecycleOwner lifecycleOwner;
    private Observer<Boolean> sessionObserver;
    /**
     * Set whenever a request starts and never cleared in this class, so the session observer sends
     * at most one request, and only if submit has not already sent one.
     */
    private boolean requestSent;

    public MobileInputController(MobileInputView mobileInputView,
                                 OnBoardingNavigator navigator,
                                 OtpRepository otpRepository,
                                 OtpGenerationTimeStore retryTimer,
                                 LiveData<Boolean> sessionLiveData,
                                 FragmentManager fragmentManager,
                                 OnBoardingAnalytics tracker,
                                 boolean shouldVerifyDirectly, LoginListener loginRepository) {
        this.view = mobileInputView;
        this.tracker = tracker;
        this.navigator = navigator;
        this.fragmentManager = fragmentManager;
        this.otpRepository = otpRepository;
        this.retryTimer = retryTimer;
        this.sessionLiveData = sessionLiveData;
        this.shouldVerifyDirectly = shouldVerifyDirectly;
        this.loginRepository = loginRepository;
        dialog = LoadingDialog.newInstance();
    }

    /**
     * Shows the loading dialog under the tag "MobileInputController". Any earlier fragment with
     * that tag is removed first, and pending transactions are run so the removal has finished
     * before the new show uses the same tag. A plain commit that throws IllegalStateException, as
     * after state has been saved, is retried with commitAllowingStateLoss. Any other failure is
     * only logged.
     */
    private void showOtpDialog() {
        try {
            Fragment otpFragment = fragmentManager.findFragmentByTag("MobileInputController");
            if (otpFragment != null && otpFragment.isAdded()) {
                try {
                    FragmentTransaction otpTransaction = fragmentManager.beginTransaction();
                    otpTransaction.remove(otpFragment);
                    otpTransaction.commit();
                } catch (IllegalStateException e) {
                    FragmentTransaction otpTransaction = fragmentManager.beginTransaction();
                    otpTransaction.remove(otpFragment);
                    otpTransaction.commitAllowingStateLoss();
                }
                fragmentManager.executePendingTransactions();
            }
            fragmentManager.beginTransaction().addToBackStack(null);
            dialog.show(fragmentManager.beginTransaction(), "MobileInputController");
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Undoes registerObservers; it runs on stop, after onStart has set sessionObserver.
     */
    private void unregisterCallbacks() {
        view.removeItem(this);
        otpRepository.removeItem(this);
        sessionLiveData.removeObserver(sessionObserver);
    }

    @Override
    public void onSubmit(String mobileNumber) {
        // Example: a valid number while the session value is non-null sends the request at once;
        // while it is null only the dialog shows, and the session observer sends the request once
        // a value arrives.
        if (Preconditions.isValidMobile(mobileNumber)) {
            phoneNumber = mobileNumber;
            if (sessionLiveData.getValue() != null) {
                requestSent = true;
                if (shouldVerifyDirectly) {
                    loginRepository.generateOtp(mobileNumber, this, lifecycleOwner);
                } else {
                    otpRepository.generateOtp(mobileNumber);
                }
            }
            showOtpDialog();
        } else {
            // An invalid number goes through reportError, which calls back onError on this
            // controller and so shows the message.
            otpRepository.reportError(view.getView().getContext().getResources().getString(R.string.in_valid_mobile_number_error_text));
        }
    }

    /**
     * Ties registration to start and removal to stop of the given lifecycle, so results that
     * arrive while stopped are not delivered here.
     */
    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStop(LifecycleOwner source) {
                unregisterCallbacks();
            }

            @Override
            public void onStart(LifecycleOwner source) {
                registerObservers(source);
            }
        });
    }

    public void showError(String message) {
        dismissDialog();
        view.showMessage(message);
    }

    private void registerObservers(LifecycleOwner lifecycle) {
        this.lifecycleOwner = lifecycle;
        view.addItem(this);
        otpRepository.addItem(this);
        // LiveData hands its current value to the observer when the owner starts, so a number
        // submitted before any session value existed is sent from here.
        sessionObserver = shouldVerifyDirectly -> {
            this.shouldVerifyDirectly = shouldVerifyDirectly;
            if (!TextUtils.isEmpty(phoneNumber) && !requestSent) {
                requestSent = true;
                if (this.shouldVerifyDirectly) {
                    loginRepository.generateOtp(phoneNumber, MobileInputController.this, lifecycleOwner);
                } else {
                    otpRepository.generateOtp(phoneNumber);
                }
            }
        };
        sessionLiveData.observe(lifecycle, sessionObserver);
    }

    /**
     * Dismisses an added dialog (its window may not show yet), so a dialog never shown is not dismissed.
     */
    private void dismissDialog() {
        if (dialog.isAdded()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onBack() {
        dismissDialog();
        navigator.navigateUp();
    }

    private void proceedWithOtp(String requestId, String mobileNumber) {
        dismissDialog();
        navigator.navigateToOtpVerify(requestId, mobileNumber);
    }

    @Override
    public void onOtpGenerated(String requestId, String mobileNumber) {
        dismissDialog();
        // A null or empty request id only dismisses the dialog: no tracking, no saved time and no
        // navigation.
        if (requestId != null && requestId.length() > 0) {
            tracker.trackOtpSuccess();
            retryTimer.saveOtpGenerationTime(System.currentTimeMillis());
            proceedWithOtp(requestId, mobileNumber);
        }
    }

    @Override
    public void onLoginSuccess(GenerateOtpModel result) {
        // Sends the login repository's result down the same path as results from the OTP
        // repository.
        onOtpGenerated(result.getRequestId(), result.getMobileNumber());
    }

    @Override
    public void onOtpResent(String message) {
        view.showMessage(message);
    }

    @Override
    public void onError(String error) {
        showError(error);
    }
}
