package future.login;

import androidx.lifecycle.o_2;

import future.login.generate.model.GenerateOtpModel;
import future.login.request.GenerateOtpRequest;
import future.login.request.ResendOtpRequest2;
import future.login.request.VerifyOtpRequest;

/**
 * Results arrive through the passed observer, not as return values.
 */
public interface LoginListener {
  void generateOtp(String phone, GenerateOtpRequest request, o_2 observer);

  void verifyOtp(String phone, VerifyOtpRequest request, o_2 observer);

  void resendOtp(String requestId, GenerateOtpModel person, ResendOtpRequest2 request, o_2 observer);

}
