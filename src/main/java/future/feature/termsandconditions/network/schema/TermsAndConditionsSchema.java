/*
 * Response of the terms and conditions call, marked for RAVE validation; unlike the store config
 * envelope, responseData here is a plain String holding the terms text, not a nested object.
 */
package future.feature.termsandconditions.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * The terms text, plain, in responseData.
 */
@Validated(factory = RaveValidatorFactory.class)
public class TermsAndConditionsSchema {

    private int responseCode;
    private String responseMessage;
    private String responseData;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getResponseData() {
        return responseData;
    }
}
