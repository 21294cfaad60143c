package future.login.callback;

/**
 * Result of an OTP resend made through the login service.
 */
public interface ResendOtpCallback {
  void onOtpResent(String message);

  void onError(String message);
}
