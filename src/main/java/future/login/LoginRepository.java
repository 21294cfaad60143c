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
 * The field named verifier holds the resend use case. verifyOtp is routed through generator
 * instead.
 */
public class LoginRepository implements LoginListener {
    private final GenerateOtpUseCase generator;
    private final ResendOtpUseCase verifier;

    public LoginRepository(AuthConfig authDependencies) {
        // One component per repository, so both use cases share its CallQueue and Retrofit.
        LoginComponent component = new LoginComponent(authDependencies);
        this.generator = component.createGenerateOtpUseCase();
        this.verifier = component.createResendOtpUseCase();
    }

    @Override
    public void generateOtp(final String mobileNumber, final GenerateOtpCallback request, LifecycleOwner subscriber) {
        generator.generateOtp(mobileNumber, request, subscriber);
    }

    @Override
    public void resendOtp(final String requestId, final ResendOtpCallback request, LifecycleOwner subscriber) {
        verifier.resendOtp(requestId, request, subscriber);
    }

    @Override
    public void verifyOtp(final String otp, final GenerateOtpModel request, final VerifyOtpCallback callback, LifecycleOwner subscriber) {
        generator.verifyOtp(otp, request, callback, subscriber);
    }

}
