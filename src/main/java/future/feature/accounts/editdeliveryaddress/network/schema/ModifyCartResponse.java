/*
 * Holds a modify-cart reply: a numeric response code, a message, and a nested result that carries
 * an update message and a flag telling whether the update was applied.
 */
package future.feature.accounts.editdeliveryaddress.network.schema;

public class ModifyCartResponse {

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

        private String updateMessage;
        private boolean isUpdated;

        public String getUpdateMessage() {
            return updateMessage;
        }

        public boolean isIsUpdated() {
            return isUpdated;
        }

    }
}
