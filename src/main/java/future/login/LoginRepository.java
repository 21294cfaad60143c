package future.login;

import androidx.lifecycle.o_2;

import future.auth.AuthConfig;
import future.login.generate.model.GenerateOtpModel;
import future.login.otp.GenerateOtpUseCase;
import future.login.request.GenerateOtpRequest;
import future.login.request.ResendOtpRequest2;
import future.login.request.VerifyOtpRequest;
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
    public void generateOtp(final String mobileNumber, final GenerateOtpRequest request, o_2 subscriber) {
        generator.generateOtp(mobileNumber, request, subscriber);
    }

    @Override
    public void resendOtp(final String requestId, final GenerateOtpModel person, final ResendOtpRequest2 request, o_2 subscriber) {
        verifier.resendOtp(requestId, person, request, subscriber);
    }

    @Override
    public void verifyOtp(final String mobile, final VerifyOtpRequest request, o_2 subscriber) {
        generator.verifyOtp(mobile, request, subscriber);
    }

}
