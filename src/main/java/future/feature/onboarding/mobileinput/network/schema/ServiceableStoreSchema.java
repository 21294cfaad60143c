/*
 * Models the serviceable-stores response: a response code and message plus a data block listing
 * stores. Instances are filled from JSON and only read through getters, and validation is declared
 * through the RAVE annotation with the app's factory.
 */
package future.feature.onboarding.mobileinput.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class ServiceableStoreSchema {

    /**
     * storeList has no default, so it stays null if nothing sets it; callers should check before
     * iterating.
     */
    public static class ResponseData {

        private List<StoreListItem> storeList;

        public List<StoreListItem> getStoreList() {
            return storeList;
        }
    }


    /**
     * Every store attribute, including coordinates, radius and distance, is kept as a String, so
     * callers parse numbers themselves.
     */
    public static class StoreListItem {

        private String homePageCmsKey;
        private String preEnroll;
        private String storeAddress1;
        private String storeAddress2;
        private String storeAvailableRadius;
        private String storeCity;
        private String storeCode;
        private String storeContactNumber;
        private String storeDistance;
        private String storeEmail;
        /**
         * The only field whose JSON key differs from its name: the key is "storeID", while the
         * other fields use their own names.
         */
        @Json(name = "storeID")
        private String storeId;
        private String storeLandmark;
        private String storeLatitude;
        private String storeLongitude;
        private String storeName;
        private String storePostalcode;
        private String storeProductType;
        private String storeRegion;
        private String storeStatus;

        public String getHomePageCmsKey() {
            return homePageCmsKey;
        }

        public String getPreEnroll() {
            return preEnroll;
        }

        public String getStoreAddress1() {
            return storeAddress1;
        }

        public String getStoreAddress2() {
            return storeAddress2;
        }

        public String getStoreAvailableRadius() {
            return storeAvailableRadius;
        }

        public String getStoreCity() {
            return storeCity;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public String getStoreContactNumber() {
            return storeContactNumber;
        }

        public String getStoreDistance() {
            return storeDistance;
        }

        public String getStoreEmail() {
            return storeEmail;
        }

        public String getStoreId() {
            return storeId;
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

        public String getStoreProductType() {
            return storeProductType;
        }

        public String getStoreRegion() {
            return storeRegion;
        }

        public String getStoreStatus() {
            return storeStatus;
        }
    }

    /**
     * responseCode is a primitive int, so it reads 0 when it is never set.
     */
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

}
