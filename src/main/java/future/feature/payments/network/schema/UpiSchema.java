/*
 * Models a UPI address check under the usual wrapper. The server returns a validity flag, a
 * status, the checked VPA and the payer account name. Both the outer and nested classes carry the
 * validator annotation.
 */
package future.feature.payments.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class UpiSchema {

    private int          responseCode;
    private ResponseData responseData;
    private String       responseMessage;

    public int          getResponseCode()   { return responseCode; }
    public ResponseData getResponseData()   { return responseData; }
    public String       getResponseMessage(){ return responseMessage; }

    @Validated(factory = RaveValidatorFactory.class)
    public static class ResponseData {
        /**
         * isVPAValid arrives as an int rather than a boolean. A missing key leaves it at 0, which
         * reads the same as an explicit 0.
         */
        @Json(name = "isVPAValid")     private int isValid;
        @Json(name = "status")         private String status;
        @Json(name = "vpa")            private String vpa;
        @Json(name = "payerAccountName") private String accountName;

        public int    getIsValid()            { return isValid; }
        public String getStatus()             { return status; }
        public String getVpa()                { return vpa; }
        public String getAccountName()        { return accountName; }
    }
}
