/*
 * Membership price response: new and renewal entries, each a string with an int price, plus an int
 * code and a message. Unlike most sibling schemas, this class has no @Validated annotation.
 */
package future.feature.cart.network.schema;

public class LoyaltySkuPriceSchema {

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

    public static class ResponseData {

        private String newmembership;
        /**
         * Prices are ints and default to 0 when absent, so a fractional price cannot be held.
         */
        private int newmembershipPrice;
        private String renewmembership;
        private int renewmembershipPrice;

        public String getNewmembership() {
            return newmembership;
        }

        public int getNewmembershipPrice() {
            return newmembershipPrice;
        }

        public String getRenewmembership() {
            return renewmembership;
        }

        public int getRenewmembershipPrice() {
            return renewmembershipPrice;
        }
    }
}
