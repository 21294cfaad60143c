package future.feature.onboarding.mobileinput.network.schema;

/**
 * Body of resendOtp: the request id of the OTP to send again.
 */
public class ResendOtpRequest {

    private final String requestId;

    public ResendOtpRequest(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}
