/*
 * Models a pay wallet reply in two layers: the outer code, message and data object, and inside the
 * data a second code and message in string form alongside wallet, balance and customer fields.
 * Both levels carry the validator factory annotation. The inner @Json names use capitalised wire
 * keys, so the Java field names differ from the JSON names, and renaming a field does not change
 * parsing.
 */
package future.feature.payments.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.scan.network.model.futurepayresponse.BbpcResponse;
import future.feature.scan.network.model.futurepayresponse.FbbWalletResponse;

@Validated(factory = RaveValidatorFactory.class)
public class FuturePayScheme {

    private int             responseCode;
    private ResponseDataBean responseData;
    private String          responseMessage;

    public int             getResponseCode()    { return responseCode; }
    public ResponseDataBean getResponseData()   { return responseData; }
    public String          getResponseMessage() { return responseMessage; }


    @Validated(factory = RaveValidatorFactory.class)
    public static class ResponseDataBean {
        /**
         * The inner response code is a String while the outer one is an int, so a caller comparing
         * codes must handle each type separately.
         */
        @Json(name = "ResponseCode")    private String resCode;
        @Json(name = "ResponseMessage") private String resMsg;
        /**
         * Linkedwallet arrives as an integer flag rather than a boolean, and an absent key leaves
         * it at 0.
         */
        @Json(name = "Linkedwallet")    private int linked;
        @Json(name = "TransRefNo")      private String refNo;
        /**
         * Balances are kept as the strings sent by the server, so any arithmetic needs parsing by
         * the caller.
         */
        @Json(name = "TopUpBalance")    private String topUpBal;
        @Json(name = "AvailableBalance")private String balance;
        @Json(name = "TransId")         private String trnsId;
        @Json(name = "FirstName")       private String firstName;
        @Json(name = "LastName")        private String lastName;
        @Json(name = "Email")           private String mail;
        @Json(name = "DOB")             private String dateOfBirth;
        @Json(name = "FbbWallet")       private FbbWalletResponse fbbWalletResponse;
        @Json(name = "BBPC")            private BbpcResponse      bbpcResponse;

        public String         getResponseCode()       { return resCode; }
        public String         getResponseMessage()    { return resMsg; }
        public int            getLinkedwallet()       { return linked; }
        public String         getTransRefNo()         { return refNo; }
        public String         getTopUpBalance()       { return topUpBal; }
        public String         getAvailableBalance()   { return balance; }
        public String         getTransId()            { return trnsId; }
        public String         getFirstName()          { return firstName; }
        public String         getLastName()           { return lastName; }
        public String         getEmail()              { return mail; }
        public String         getDob()                { return dateOfBirth; }
        public FbbWalletResponse getFbbWalletResponse() { return fbbWalletResponse; }
        public BbpcResponse      getBbpcResponse()      { return bbpcResponse; }
    }

}
