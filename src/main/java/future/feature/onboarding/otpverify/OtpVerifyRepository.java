/*
 * Sends the OTP verification call and passes the outcome to every registered listener. verifyOtp
 * records a tag before enqueueing. When the reply arrives, dispatchResult picks the listener
 * callback by that tag, so the tag always reflects the latest request. A success becomes a
 * VerifyOtpModel, and a failure becomes a message passed to onVerifyFailed.
 */
package future.feature.onboarding.otpverify;

import future.commons.navigation.ItemRegistry;
import future.commons.network.OnBoardingApi;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.commons.schema.PreferredStoreDetails;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;
import future.feature.onboarding.otpverify.network.schema.OtpVerifyRequest;
import future.feature.onboarding.otpverify.network.schema.OtpVerifyResponse;
import future.feature.onboarding.otpverify.network.schema.UserDefaultSavedAddress;
import future.login.generate.model.VerifyOtpModel;

import java.io.IOException;

public class OtpVerifyRepository
        extends ItemRegistry<OtpVerifyRepository.OtpVerifyListener> {

    private final OnBoardingApi onBoardingApi;

    /**
     * One shared tag: each verifyOtp call overwrites it, and it is read when enqueueing and when a
     * reply is dispatched.
     */
    private String currentTag = "";

    public OtpVerifyRepository(OnBoardingApi onBoardingApi, CallQueue queue) {
        this.onBoardingApi = onBoardingApi;
    }

    private void dispatchResult(Object result) {
        for (OtpVerifyRepository.OtpVerifyListener listener : getItems() ){
            // An unknown or empty tag reports a failure with an empty message, which the
            // controller tracks as otp_failure.
            switch (currentTag) {
                case "verify_otp_api_tag":
                    listener.onOtpVerified((VerifyOtpModel) result);
                    break;
                case "get_user_default_saved_address_tag":
                    listener.onSavedAddressLoaded((UserDefaultSavedAddress) result);
                    break;
                case "get_user_preferred_store_tag":
                    listener.onPreferredStoreLoaded((PreferredStoreDetails) result);
                    break;
                default:
                    listener.onVerifyFailed("");
            }
        }
    }

    private void notifyError(String message) {
        for (OtpVerifyRepository.OtpVerifyListener listener : getItems() ){

            listener.onVerifyFailed(message);
        }
    }

    public void verifyOtp(String otp, String otpRequestId, String phoneNumber) {
        currentTag = "verify_otp_api_tag";
        onBoardingApi
                .verifyOtp(
                        phoneNumber,
                        new OtpVerifyRequest(phoneNumber, otpRequestId, otp, "Android App")
                )
                .enqueue(
                        currentTag,
                        new CallbackX<OtpVerifyResponse, OtpHttpError>() {
                            @Override
                            public void onResponse(OtpVerifyResponse response) {
                                // Copies the customer id and future pay value into the model the
                                // controller reads.
                                dispatchResult(new VerifyOtpModel(
                                        response.getResponseData().getCustomerId(),
                                        response.getResponseData().getIsFpCustomer()));
                            }

                            @Override
                            public void onFailure(OtpHttpError otpHttpError, Throwable t) {
                                // A network failure (no reply) reports its own message. Any
                                // other failure without an error body is reported as "OTP
                                // Invalid", which the controller counts as incorrect_otp.
                                if (otpHttpError != null) {
                                    notifyError(otpHttpError.getResponseMessage());
                                } else if (t instanceof IOException) {
                                    // Example: an IOException without a message is reported as its
                                    // toString, "java.io.IOException".
                                    notifyError(t.getMessage() != null ? t.getMessage() : t.toString());
                                } else {
                                    notifyError("OTP Invalid");
                                }
                            }
                        }
                );
    }

    /**
     * Callbacks from this repository. The verify path uses onOtpVerified and onVerifyFailed; the
     * other two are reached only through their own tags.
     */
    public interface OtpVerifyListener {

        void onPreferredStoreLoaded(PreferredStoreDetails preferredStoreDetails);

        void onSavedAddressLoaded(UserDefaultSavedAddress userDefaultSavedAddress);

        void onOtpVerified(VerifyOtpModel verifyOtpModel);

        void onVerifyFailed(String message);
    }
}
