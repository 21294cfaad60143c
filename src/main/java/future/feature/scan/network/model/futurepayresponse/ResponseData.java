/*
 * Models a wallet reply whose capitalised JSON keys are each mapped by a Moshi @Json name:
 * customer name, email and DOB, balances, transaction ids, a linked-wallet value, a nested BBPC
 * block, and a response code and message. The getters return the fields unchanged, and toString
 * renders the flat fields as one line.
 */
package future.feature.scan.network.model.futurepayresponse;

import com.squareup.moshi.Json;

public class ResponseData {

    /**
     * Nested object read from the key BBPC. It is null when the reply omits that key.
     */
    @Json(name = "BBPC")
    private BbpcResponse bbpcResponse;

    @Json(name = "Email")
    private String email;

    @Json(name = "TransId")
    private String transId;

    @Json(name = "AvailableBalance")
    private String availableBalance;

    @Json(name = "TransRefNo")
    private String transRefNo;

    @Json(name = "LastName")
    private String lastName;

    /**
     * A primitive int, so an absent Linkedwallet key reads as 0 and looks the same as an explicit
     * 0.
     */
    @Json(name = "Linkedwallet")
    private int linkedwallet;

    @Json(name = "DOB")
    private String doB;

    @Json(name = "FirstName")
    private String firstName;

    @Json(name = "TopUpBalance")
    private String topUpBalance;

    /**
     * ResponseCode is a string here, unlike the int and Integer codes in the scheme classes, so
     * compare it with equals.
     */
    @Json(name = "ResponseCode")
    private String responseCode;

    @Json(name = "ResponseMessage")
    private String responseMessage;

    //*************Getters************

    public BbpcResponse getBbpcResponse() {
        return bbpcResponse;
    }

    public String getEmail() {
        return email;
    }

    public String getTransId() {
        return transId;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getTransRefNo() {
        return transRefNo;
    }

    public String getLastName() {
        return lastName;
    }

    public int getLinkedwallet() {
        return linkedwallet;
    }

    public String getDob() {
        return doB;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getTopUpBalance() {
        return topUpBalance;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    @Override
    public String toString() {
        // Lists every scalar field in a fixed order, each wrapped in single quotes. bbpcResponse
        // is left out, and null fields print as null.
        return
                "FuturePayWalletTransactionResponse{linkedwallet = '" + linkedwallet + '\'' +
                        ",responseCode = '" + responseCode + '\'' +
                        ",email = '" + email + '\'' +
                        ",availableBalance = '" + availableBalance + '\'' +
                        ",firstName = '" + firstName + '\'' +
                        ",dOB = '" + doB + '\'' +
                        ",responseMessage = '" + responseMessage + '\'' +
                        ",lastName = '" + lastName + '\'' +
                        ",transId = '" + transId + '\'' +
                        ",transRefNo = '" + transRefNo + '\'' +
                        ",topUpBalance = '" + topUpBalance + '\'' +
                        "}";
    }
}
