/*
 * Models the answer naming the customer's preferred store: code, message and a single
 * ResponseDataBean. The fields have no setters, so they hold only what deserialization fills in,
 * and null when absent.
 */
package future.feature.onboarding.otpverify.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * The customer's preferred store.
 */
@Validated(factory = RaveValidatorFactory.class)
public class GetPreferredStoreResponse {

    private int responseCode;
    private String responseMessage;
    /**
     * A single object, not a list, and null when the answer has no store.
     */
    private ResponseDataBean responseData;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    /**
     * A separate type from the delivery-stores bean, with a subset of its fields and no location
     * or distance data, so the two cannot be passed for each other.
     */
    @Validated(factory = RaveValidatorFactory.class)
    public static class ResponseDataBean {
        private String storeId;
        private String storeCode;
        private String storeName;
        private String storeStatus;
        private String storePostalcode;
        private String storeProductType;
        private String homePageCmsKey;

        public String getStoreId() {
            return storeId;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreStatus() {
            return storeStatus;
        }

        public String getStorePostalcode() {
            return storePostalcode;
        }

        public String getStoreProductType() {
            return storeProductType;
        }

        public String getHomePageCmsKey() {
            return homePageCmsKey;
        }
    }
}
