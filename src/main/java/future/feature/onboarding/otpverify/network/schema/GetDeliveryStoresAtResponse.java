/*
 * Models the answer listing stores that deliver to a location: a response code and message, plus
 * one ResponseDataBean per store. No constructor or setter writes any field, so every value comes
 * from deserialization. A value stays null, or 0 for the ints, when its key is absent. Both
 * classes carry RAVE's @Validated with the app's RaveValidatorFactory.
 */
package future.feature.onboarding.otpverify.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

/**
 * Stores that deliver at a location.
 */
@Validated(factory = RaveValidatorFactory.class)
public class GetDeliveryStoresAtResponse {

    private int responseCode;
    private String responseMessage;
    /**
     * Null, not empty, when the answer has no responseData key, so callers must check before
     * iterating.
     */
    private List<ResponseDataBean> responseData;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<ResponseDataBean> getResponseData() {
        return responseData;
    }

    /**
     * A flat store record in which every value except distanceVal is kept as the raw string sent,
     * so callers must parse numbers such as coordinates, radius and distances themselves.
     */
    @Validated(factory = RaveValidatorFactory.class)
    public static class ResponseDataBean {
        private String storeId;
        private String storeStatus;
        private String storeRegion;
        private String storeCode;
        private String storeAddress1;
        private String storeAddress2;
        private String storeCity;
        private String storeContactNumber;
        private String storeEmail;
        private String storeLandmark;
        /**
         * Latitude and longitude are strings, so an absent or non-numeric value only fails once a
         * caller parses it.
         */
        private String storeLatitude;
        private String storeLongitude;
        private String storeName;
        private String storePostalcode;
        private String storeAvailableRadius;
        /**
         * These are three text forms of distance and time next to the numeric distanceVal, and
         * nothing here keeps them consistent.
         */
        private String storeDistance;
        private String storeDrivingDistance;
        private String storeDrivingTime;
        private String storeProductType;
        private String homePageCmsKey;
        /**
         * Defaults to 0 when missing, so a store with no value cannot be told apart from one at
         * distance 0.
         */
        private int distanceVal;

        public String getStoreId() {
            return storeId;
        }

        public String getStoreStatus() {
            return storeStatus;
        }

        public String getStoreRegion() {
            return storeRegion;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public String getStoreAddress1() {
            return storeAddress1;
        }

        public String getStoreAddress2() {
            return storeAddress2;
        }

        public String getStoreCity() {
            return storeCity;
        }

        public String getStoreContactNumber() {
            return storeContactNumber;
        }

        public String getStoreEmail() {
            return storeEmail;
        }

        public String getStoreLandmark() {
            return storeLandmark;
        }

        public String getStoreLatitude() {
            return storeLatitude;
        }

        public String getStoreLongitude() {
            return storeLongitude;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStorePostalcode() {
            return storePostalcode;
        }

        public String getStoreAvailableRadius() {
            return storeAvailableRadius;
        }

        public String getStoreDistance() {
            return storeDistance;
        }

        public String getStoreDrivingDistance() {
            return storeDrivingDistance;
        }

        public String getStoreDrivingTime() {
            return storeDrivingTime;
        }

        public String getStoreProductType() {
            return storeProductType;
        }

        public String getHomePageCmsKey() {
            return homePageCmsKey;
        }

        public int getDistanceVal() {
            return distanceVal;
        }
    }
}
