/*
 * Carries a wallet transaction identifier returned by the server, nested inside the code, message
 * and data wrapper. getResponseData() returns null if the data key is absent, so callers can reach
 * the id only after checking for that.
 */
package future.feature.payments.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class WalletTransIdSchema {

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

        private String transactionId;

        public String getTransactionId() {
            return transactionId;
        }
    }
}
