package future.login.callback;

import future.login.generate.model.GenerateOtpModel;

/**
 * Result of an OTP request made through the login service.
 */
public interface GenerateOtpCallback {
  void onLoginSuccess(GenerateOtpModel model);

  void onError(String message);
}
