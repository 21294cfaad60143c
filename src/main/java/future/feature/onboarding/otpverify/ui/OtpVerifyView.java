/*
 * Contract for the OTP screen: callers drive focus, messages, resend timer and OTP filling;
 * registered Listeners get submit, back and resend events.
 */
package future.feature.onboarding.otpverify.ui;

import future.commons.navigation.ItemListener;

public interface OtpVerifyView extends ItemListener<OtpVerifyView.Listener> {
  void focusInput();

  void showHelpText(String message);

  void clearInputFocus();

  void showError(String message);

  void startResendTimer();

  void setOtp(String otp);

  interface Listener {
    void onOtpSubmit(String otpCode);

    void onBack();

    void onResendOtp();
  }
}
