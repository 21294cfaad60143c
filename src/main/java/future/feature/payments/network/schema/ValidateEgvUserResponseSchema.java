/*
 * Holds the reply to a user check: a code, a message and a data object whose only field is a
 * status string. All fields are read-only through getters.
 */
package future.feature.payments.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class ValidateEgvUserResponseSchema {

    private int          responseCode;
    private String       responseMessage;
    private ResponseData responseData;

    public int          getResponseCode()   { return responseCode; }
    public ResponseData getResponseData()   { return responseData; }
    public String       getResponseMessage(){ return responseMessage; }

    public static class ResponseData {

        private String status;

        public String getStatus()   { return status; }
    }
}
