package future.login.callback;

import future.login.generate.model.VerifyOtpModel;

/**
 * Result of an OTP verification made through the login service.
 */
public interface VerifyOtpCallback {
  void onOtpVerified(VerifyOtpModel model);

  void onVerifyError(String message);
}
