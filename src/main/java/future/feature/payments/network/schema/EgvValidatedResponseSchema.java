/*
 * Maps a validation reply into a code, a message and a nested data object, with Moshi @Json names
 * tying each field to its JSON key. Unlike the neighbouring schemas it carries no validator
 * annotation.
 */
package future.feature.payments.network.schema;

import com.squareup.moshi.Json;

public class EgvValidatedResponseSchema {

    @Json(name = "responseCode")    private int responseCode;
    @Json(name = "responseData")    private ResponseData responseData;
    @Json(name = "responseMessage") private String responseMessage;

    public int getResponseCode() { return responseCode; }
    public ResponseData getResponseData() { return responseData; }
    public String getResponseMessage() { return responseMessage; }

    public static class ResponseData {

        @Json(name = "status")  private String status;
        @Json(name = "message") private String message;
        /**
         * An absent amount key leaves this at 0, which cannot be told apart from a real zero
         * amount.
         */
        @Json(name = "amount")  private int    amount;
        @Json(name = "state")   private String state;

        public String getStatus()  { return status; }
        public String getMessage() { return message; }
        public int    getAmount()  { return amount; }
        public String getState()   { return state; }
    }
}
