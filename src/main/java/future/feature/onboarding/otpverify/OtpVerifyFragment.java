/*
 * Hosts the OTP verification screen. It builds the view and controller from the component and
 * wires them together. It then either waits for a code, using the navigation arguments, or
 * continues from the stored user state. Focus moves into the input on resume and out of it on
 * stop.
 */
package future.feature.onboarding.otpverify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.base.BaseFragment;
import future.feature.onboarding.OnBoardingAnalytics;
import future.feature.onboarding.otpverify.ui.OtpVerifyView;

public class OtpVerifyFragment extends BaseFragment {

  OtpVerifyView view;
  OtpVerifyController controller;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    OnBoardingAnalytics analytics = getComponent().createOnBoardingAnalytics();
    view = getComponent().createViewFactory().createOtpVerifyView(container);
    controller = getComponent().createOtpVerifyController(analytics);
    // The view is set before observeLifecycle because adding the observer replays onCreate, which
    // starts the view's timer.
    controller.setView(view);
    controller.observeLifecycle(getLifecycle());
    controller.setLifecycleOwner(this);

    // With a request id the screen waits for OTP input. Without one (no arguments, or the empty
    // id that routing by the OTP_VERIFIED state passes) it continues from the stored user state.
    if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("otp_request_id"))) {
      String otpRequestId = getArguments().getString("otp_request_id");

      if (otpRequestId != null) {
        controller.setOtpRequestId(getArguments().getString("otp_request_id"));
      }

      String mobileNumber = getArguments().getString("mobile_number");

      if (mobileNumber != null) {
        // setMobileNumber also writes the help text into the view, so it has to run after setView.
        controller.setMobileNumber(getArguments().getString("mobile_number"));
      }
    } else {
      controller.checkUserState();
    }

    return view.getView();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The view is null if onCreateView never ran, and focus handling is then skipped.
    if (view != null) {
      view.focusInput();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (view != null) {
      view.clearInputFocus();
    }
  }
}
