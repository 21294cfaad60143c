/*
 * Implements LoginListener by passing each call, unchanged, to one of two use cases that the
 * constructor builds once. Generate and verify go to the GenerateOtpUseCase, and resend goes to
 * the ResendOtpUseCase.
 */
package future.login;

import androidx.lifecycle.LifecycleOwner;

import future.auth.AuthConfig;
import future.login.callback.GenerateOtpCallback;
import future.login.callback.ResendOtpCallback;
import future.login.callback.VerifyOtpCallback;
import future.login.generate.model.GenerateOtpModel;
import future.login.otp.GenerateOtpUseCase;
import future.login.resend.ResendOtpUseCase;

/**
 * verifyOtp is routed through generator, the use case that also requests the OTP.
 */
public class LoginRepository implements LoginListener {
    private final GenerateOtpUseCase generator;
    private final ResendOtpUseCase resender;

    public LoginRepository(AuthConfig authDependencies) {
        // The component is only a local variable. Both use cases still come from it, so they share
        // its CallQueue and Retrofit instance after it goes out of scope.
        LoginComponent component = new LoginComponent(authDependencies);
        this.generator = component.createGenerateOtpUseCase();
        this.resender = component.createResendOtpUseCase();
    }

    @Override
    public void generateOtp(final String mobileNumber, final GenerateOtpCallback callback, LifecycleOwner owner) {
        // The result reaches the caller only through the callback; the return type is void.
        generator.generateOtp(mobileNumber, callback, owner);
    }

    @Override
    public void resendOtp(final String requestId, final ResendOtpCallback callback, LifecycleOwner owner) {
        // The request id is forwarded as given, with no null or empty check at this level.
        resender.resendOtp(requestId, callback, owner);
    }

    @Override
    public void verifyOtp(final String otp, final GenerateOtpModel request, final VerifyOtpCallback callback, LifecycleOwner owner) {
        generator.verifyOtp(otp, request, callback, owner);
    }

}
