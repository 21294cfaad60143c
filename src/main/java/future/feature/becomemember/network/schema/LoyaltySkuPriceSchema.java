/*
 * Response shape for the loyalty SKU price call. It holds a code, a message and data carrying the
 * new and renewal membership SKU codes with their integer prices. Each class is marked Validated
 * for RaveValidatorFactory. Unlike LoyaltySku, the fields and getters here keep the lowercase
 * newmembership and renewmembership spelling.
 */
package future.feature.becomemember.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class LoyaltySkuPriceSchema {
    private int responseCode;
    private String responseMessage;
    private ResponseData responseData;

    public int getResponseCode() {
        return responseCode;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    @Validated(factory = RaveValidatorFactory.class)
    public static class ResponseData {
        private String newmembership;
        private String renewmembership;
        private int newmembershipPrice;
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
