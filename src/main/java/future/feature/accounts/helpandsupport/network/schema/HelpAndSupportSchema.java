/*
 * Holds the feedback endpoint's response envelope, mapped by Moshi from the responseData,
 * responseMessage and responseCode JSON keys and checked through the RAVE validator factory. The
 * getters only read the parsed values; the presenter treats any parsed response as success without
 * inspecting them.
 */
package future.feature.accounts.helpandsupport.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class HelpAndSupportSchema {

    @Json(name = "responseData")
    private ResponseData responseData;
    @Json(name = "responseMessage")
    private String responseMessage;
    @Json(name = "responseCode")
    private int responseCode;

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
