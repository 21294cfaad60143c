/*
 * Holds the request id of an OTP generation response, validated through RAVE with the app's
 * factory.
 */
package future.feature.onboarding.mobileinput.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class GenerateOtpResponse {

    private String requestId;

    public String getRequestId() {
        return requestId;
    }
}
