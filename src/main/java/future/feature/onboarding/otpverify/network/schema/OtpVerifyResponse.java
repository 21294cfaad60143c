/*
 * Models the OTP validation answer: response code, message and a payload typed as the login
 * package's OtpVerifyResponseSchema.ResponseData.
 */
package future.feature.onboarding.otpverify.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.login.verify.schema.OtpVerifyResponseSchema;

/**
 * Answer of loginOtpValidate; responseData has the same fields as the login service's verify
 * answer.
 */
@Validated(factory = RaveValidatorFactory.class)
public class OtpVerifyResponse {

    private int responseCode;
    private String responseMessage;
    /**
     * Shares that nested type, so a change to it also changes how this answer is parsed.
     */
    private OtpVerifyResponseSchema.ResponseData responseData;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public OtpVerifyResponseSchema.ResponseData getResponseData() {
        return responseData;
    }
}
