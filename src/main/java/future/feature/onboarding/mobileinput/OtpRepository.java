/*
 * Sends OTP generate and resend calls and passes their outcomes to every registered OtpListener.
 * Listeners are added and removed through the inherited registry, and each success, server error
 * or locally reported error is delivered to all of them in turn. Both kinds of call share one tag
 * field, which is set when a call starts and decides which listener method a response goes to.
 */
package future.feature.onboarding.mobileinput;

import future.commons.navigation.ItemRegistry;
import future.commons.network.OnBoardingApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.onboarding.mobileinput.network.schema.GenerateOtpSchema;
import future.feature.onboarding.mobileinput.network.schema.ResendOtpRequest;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;

public class OtpRepository extends ItemRegistry<OtpRepository.OtpListener> {

    private final OnBoardingApi otpApi;
    /**
     * Tag of the latest call; the generate response handler reads this field when the response
     * arrives, not when the call was sent.
     */
    private String requestTag = "";

    public OtpRepository(OnBoardingApi otpService, CallQueue callQueue) {
        this.otpApi = otpService;
    }

    /**
     * A resend success passes the server's message through the requestId slot with an empty
     * number, so listeners receive it in onOtpResent.
     */
    private CallbackX<GenerateOtpSchema, OtpHttpError> createResendCallback() {
        return new CallbackX<GenerateOtpSchema, OtpHttpError>() {

            @Override
            public void onResponse(GenerateOtpSchema response) {
                dispatchOtpResult(response.getResponseMessage(), "", REQUEST_TAG_RESEND);
            }

            @Override
            public void onFailure(OtpHttpError error, Throwable t) {
                if (error != null) {
                    notifyError(error.getResponseMessage());
                } else {
                    // Without a parsed error body, listeners get a fixed retry message.
                    notifyError("Please try again");
                }
            }
        };
    }

    private void notifyError(String errorMessage) {
        for (OtpListener listener : getItems()) {
            listener.onError(errorMessage);
        }
    }

    public void resendOtp(String mobileNumber) {
        this.requestTag = REQUEST_TAG_RESEND;
        otpApi.resendOtp(new ResendOtpRequest(mobileNumber))
                .enqueue(requestTag, createResendCallback());
    }

    /**
     * Lets the controller send input errors through the same listener fan-out as network errors.
     */
    void reportError(String message) {
        notifyError(message);
    }

    public void generateOtp(String mobileNumber) {
        this.requestTag = REQUEST_TAG_GENERATE;
        // The tenant argument is fixed to "prod".
        otpApi.generateOtpFor(mobileNumber, "prod").enqueue(requestTag, new CallbackX<GenerateOtpSchema, HttpError>() {

            @Override
            public void onResponse(GenerateOtpSchema response) {
                dispatchOtpResult(response.getResponseData().getRequestId(), mobileNumber, requestTag);
            }

            @Override
            public void onFailure(HttpError error, Throwable t) {
                if (error != null) {
                    notifyError(error.getResponseMessage());
                } else {
                    notifyError("Otp generation failed. Please try again");
                }
            }

        });
    }

    /**
     * requestId is typed Object but cast to String for both known tags; an unknown tag is itself
     * sent to listeners as the error text.
     */
    private void dispatchOtpResult(Object requestId, String mobileNumber, String requestTag) {
        for (OtpListener listener : getItems()) {
            switch (requestTag) {
                case REQUEST_TAG_GENERATE:
                    listener.onOtpGenerated((String) requestId, mobileNumber);
                    break;
                case REQUEST_TAG_RESEND:
                    listener.onOtpResent((String) requestId);
                    break;
                default:
                    notifyError(requestTag);
            }
        }
    }

    /**
     * Implemented by the controller; notifyError calls onError on every registered listener.
     */
    public interface OtpListener {

        void onOtpResent(String resendMessage);

        void onOtpGenerated(String requestId, String mobileNumber);

        void onError(String message);
    }

    private static final String REQUEST_TAG_GENERATE = "generate_otp";
    private static final String REQUEST_TAG_RESEND = "resend_otp_tag";

}
