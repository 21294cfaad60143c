/*
 * Declares the three OTP operations the login flow exposes: request an OTP for a phone number,
 * verify an entered code together with a GenerateOtpModel, and resend using a request id. Each
 * call also takes a LifecycleOwner next to its callback.
 */
package future.login;

import androidx.lifecycle.LifecycleOwner;

import future.login.callback.GenerateOtpCallback;
import future.login.callback.ResendOtpCallback;
import future.login.callback.VerifyOtpCallback;
import future.login.generate.model.GenerateOtpModel;

/**
 * Results arrive through the passed callback, not as return values.
 */
public interface LoginListener {
  void generateOtp(String phone, GenerateOtpCallback callback, LifecycleOwner owner);

  void verifyOtp(String otp, GenerateOtpModel request, VerifyOtpCallback callback, LifecycleOwner owner);

  void resendOtp(String requestId, ResendOtpCallback callback, LifecycleOwner owner);

}
