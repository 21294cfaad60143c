/*
 * Carries server-supplied hash strings for PayU mobile SDK calls, one string per operation, inside
 * the usual code, message and data wrapper.
 */
package future.feature.payments.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class PayuHashesSchema {

    private int responseCode;
    private ResponseDataBean responseData;
    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public static class ResponseDataBean {

        @Json(name = "payment_related_details_for_mobile_sdk")  private String paymentMobileSdk;
        @Json(name = "vas_for_mobile_sdk")                      private String vasMobileSdk;
        @Json(name = "delete_user_card")                        private String deleteUserCard;

        public String getPaymentMobileSdk() { return paymentMobileSdk; }
        public String getVasForMobileSdk()  { return vasMobileSdk; }
        public String getDeleteUserCard()   { return deleteUserCard; }
    }
}
