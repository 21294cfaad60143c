/*
 * Response envelope for the FuturePay wallet profile, validated through RaveValidatorFactory.
 * ResponseData here is the futurepayresponse type, not the product detail type with the same
 * simple name. The response code and message sit beside it.
 */
package future.feature.scan.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.scan.network.model.futurepayresponse.ResponseData;

/**
 * FuturePay wallet profile (api/v1/futurepay/profile/details) as the scan, onboarding and accounts
 * screens read it.
 */
@Validated(factory = RaveValidatorFactory.class)
public class FuturePayScheme {

    private int responseCode;

    private ResponseData responseData;

    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
