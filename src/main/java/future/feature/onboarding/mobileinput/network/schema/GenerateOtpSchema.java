package future.feature.onboarding.mobileinput.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * Answer of loginOtpInitiate and resendOtp: a message, and the OTP request id in responseData.
 */
@Validated(factory = RaveValidatorFactory.class)
public class GenerateOtpSchema {

    private int responseCode;
    private String responseMessage;
    private GenerateOtpResponse responseData;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public GenerateOtpResponse getResponseData() {
        return responseData;
    }
}
