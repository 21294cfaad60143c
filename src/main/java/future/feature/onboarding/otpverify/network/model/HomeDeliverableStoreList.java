/*
 * Turns a delivery-stores network response into per-store StoreDetails objects that can be passed
 * between Android components as a Parcelable. The outer class only keeps the list of response
 * beans and maps each one to a StoreDetails when asked. StoreDetails copies every value at
 * construction, so it no longer depends on the bean afterwards. Besides the response-based
 * constructor, a StoreDetails can be built from just a name and code, or from a UserSavedAddress,
 * with every other text field left empty. The selection flag is its only mutable state, and it
 * travels through parcelling with the rest.
 */
package future.feature.onboarding.otpverify.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import future.feature.onboarding.otpverify.network.schema.GetDeliveryStoresAtResponse;

import java.util.ArrayList;
import java.util.List;

public class HomeDeliverableStoreList {

    /**
     * Holds the exact list reference given to the constructor, and getStoreDetails reads it on
     * every call, so later changes to that list show up in the next result.
     */
    List<GetDeliveryStoresAtResponse.ResponseDataBean> storeList;


    public HomeDeliverableStoreList(List<GetDeliveryStoresAtResponse.ResponseDataBean> storeList) {
        this.storeList = storeList;
    }

    /**
     * Builds a new list on each call, one StoreDetails per bean, in the same order; an empty
     * storeList gives an empty result. Because fresh objects are made each time, a selection set
     * through setIsSelected on one result is lost in the next, where every item starts unselected.
     */
    public List<StoreDetails> getStoreDetails(){

        List<StoreDetails> storeDetails = new ArrayList<>();

        for (GetDeliveryStoresAtResponse.ResponseDataBean responseDataBean : storeList) {
            storeDetails.add(new StoreDetails(responseDataBean));
        }

        return storeDetails;
    }

    public static class StoreDetails implements Parcelable {

        /**
         * Moshi maps this field to the JSON key storeId; no other field here carries the
         * annotation.
         */
        @Json(name="storeId")
        private final String storeId;
        private final String storeStatus;
        private final String storeRegion;
        private final String storeCode;
        private final String storeAddress1;
        private final String storeAddress2;
        private final String storeCity;
        private final String storeContactNumber;
        private final String storeEmail;
        private final String storeLandmark;
        private final String storeLatitude;
        private final String storeLongitude;
        private final String storeName;
        private final String storePostalcode;
        private final String storeAvailableRadius;
        private final String storeDistance;
        private final String storeDrivingDistance;
        private final String storeDrivingTime;
        /**
         * Numeric distance copied from the response alongside the text distance fields; the
         * name/code and saved-address constructors set it to 0.
         */
        private final int distanceVal;
        /**
         * The only non-final field; it starts false in the three non-parcel constructors and is
         * restored from the parcel in the fourth.
         */
        private boolean isSelected;
        private final String storeProductType;
        private final String homePageCmsKey;


        /**
         * Package-private, so only code in this package, such as getStoreDetails, builds a store
         * from a response bean; each getter result is stored directly, with no null or format
         * checks.
         */
        StoreDetails(GetDeliveryStoresAtResponse.ResponseDataBean response) {
            this.storeId = response.getStoreId();
            this.storeStatus = response.getStoreStatus();
            this.storeRegion = response.getStoreRegion();
            this.storeCode = response.getStoreCode();
            this.storeAddress1 = response.getStoreAddress1();
            this.storeAddress2 = response.getStoreAddress2();
            this.storeCity = response.getStoreCity();
            this.storeContactNumber = response.getStoreContactNumber();
            this.storeEmail = response.getStoreEmail();
            this.storeLandmark = response.getStoreLandmark();
            this.storeLatitude = response.getStoreLatitude();
            this.storeLongitude = response.getStoreLongitude();
            this.storeName = response.getStoreName();
            this.storePostalcode = response.getStorePostalcode();
            this.storeAvailableRadius = response.getStoreAvailableRadius();
            this.storeDistance = response.getStoreDistance();
            this.storeDrivingDistance = response.getStoreDrivingDistance();
            this.storeDrivingTime = response.getStoreDrivingTime();
            this.storeProductType = response.getStoreProductType();
            this.homePageCmsKey = response.getHomePageCmsKey();
            this.distanceVal = response.getDistanceVal();
            this.isSelected = false;
        }

        public int getDistanceVal() {
            return distanceVal;
        }

        public String getHomePageCmsKey() {
            return homePageCmsKey;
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

        /**
         * Falls back to 0.00 and Km split by a line break when the stored distance is empty, which
         * is always the case for objects from the name/code and saved-address constructors; any
         * non-empty value, for example 2.4 Km, is returned unchanged.
         */
        public String getStoreDistance() {
            if(storeDistance.length() != 0) {
                return storeDistance;
            }
            return "0.00\nKm";
        }

        public String getStoreDrivingDistance() {
            return storeDrivingDistance;
        }

        public String getStoreDrivingTime() {
            return storeDrivingTime;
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

        /**
         * Narrows the product type to two values: FBB when the stored value equals FBB exactly
         * (case-sensitive), otherwise an empty string, so null, fbb or any other type all come
         * back empty.
         */
        public String getStoreProductType() {
            if(this.storeProductType != null && this.storeProductType.equals("FBB")) {
                return "FBB";
            }

            return "";
        }

        public String getStoreRegion() {
            return storeRegion;
        }

        public String getStoreStatus() {
            return storeStatus;
        }

        public boolean ifIsSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        /**
         * Writes eighteen strings, then distanceVal as an int, the selection flag as one byte (1
         * or 0), then two more strings; the Parcel constructor reads them back in exactly this
         * order, so adding, removing or moving a field here must be matched there or later values
         * land in the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.storeId);
            dest.writeString(this.storeStatus);
            dest.writeString(this.storeRegion);
            dest.writeString(this.storeCode);
            dest.writeString(this.storeAddress1);
            dest.writeString(this.storeAddress2);
            dest.writeString(this.storeCity);
            dest.writeString(this.storeContactNumber);
            dest.writeString(this.storeEmail);
            dest.writeString(this.storeLandmark);
            dest.writeString(this.storeLatitude);
            dest.writeString(this.storeLongitude);
            dest.writeString(this.storeName);
            dest.writeString(this.storePostalcode);
            dest.writeString(this.storeAvailableRadius);
            dest.writeString(this.storeDistance);
            dest.writeString(this.storeDrivingDistance);
            dest.writeString(this.storeDrivingTime);
            dest.writeInt(this.distanceVal);
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
            dest.writeString(this.storeProductType);
            dest.writeString(this.homePageCmsKey);
        }

        /**
         * Builds a placeholder store that carries only a name and code; every other text field is
         * empty rather than null, the distance is 0 and the store is unselected.
         */
        public StoreDetails(String name, String code) {
            this.storeId = "";
            this.storeStatus = "";
            this.storeRegion = "";
            this.storeCode = code;
            this.storeAddress1 = "";
            this.storeAddress2 = "";
            this.storeCity = "";
            this.storeContactNumber = "";
            this.storeEmail = "";
            this.storeLandmark = "";
            this.storeLatitude = "";
            this.storeLongitude = "";
            this.storeName = name;
            this.storePostalcode = "";
            this.storeAvailableRadius = "";
            this.storeDistance = "";
            this.storeDrivingDistance = "";
            this.storeDrivingTime = "";
            this.distanceVal = 0;
            this.isSelected = false;
            this.storeProductType = "";
            this.homePageCmsKey = "";
        }

        /**
         * Reuses the store shape to hold a saved address: the address id goes into storeId, and
         * region, both address lines, city, landmark and coordinates are copied across, while
         * name, code and the remaining fields are empty.
         */
        public StoreDetails(UserSavedAddress sa) {
            this.storeId = sa.getAddressId();
            this.storeStatus = "";
            this.storeRegion = sa.getRegion();
            this.storeCode = "";
            this.storeAddress1 = sa.getAddress1();
            this.storeAddress2 = sa.getAddress2();
            this.storeCity = sa.getCity();
            this.storeContactNumber = "";
            this.storeEmail = "";
            this.storeLandmark = sa.getLandmark();
            this.storeLatitude = sa.getLat();
            this.storeLongitude = sa.getLon();
            this.storeName = "";
            this.storePostalcode = "";
            this.storeAvailableRadius = "";
            this.storeDistance = "";
            this.storeDrivingDistance = "";
            this.storeDrivingTime = "";
            this.distanceVal = 0;
            this.isSelected = false;
            this.storeProductType = "";
            this.homePageCmsKey = "";
        }

        /**
         * The Android framework uses this to rebuild instances from a Parcel and to allocate typed
         * arrays; createFromParcel hands off to the protected Parcel constructor.
         */
        public static final Parcelable.Creator<StoreDetails> CREATOR = new Parcelable.Creator<StoreDetails>() {
            @Override
            public StoreDetails createFromParcel(Parcel source) {
                return new StoreDetails(source);
            }

            @Override
            public StoreDetails[] newArray(int size) {
                return new StoreDetails[size];
            }
        };

        public static Parcelable.Creator<StoreDetails> getCREATOR() {
            return CREATOR;
        }


        /**
         * Must read in the same order writeToParcel wrote; any non-zero selection byte becomes
         * true.
         */
        protected StoreDetails(Parcel in) {
            this.storeId = in.readString();
            this.storeStatus = in.readString();
            this.storeRegion = in.readString();
            this.storeCode = in.readString();
            this.storeAddress1 = in.readString();
            this.storeAddress2 = in.readString();
            this.storeCity = in.readString();
            this.storeContactNumber = in.readString();
            this.storeEmail = in.readString();
            this.storeLandmark = in.readString();
            this.storeLatitude = in.readString();
            this.storeLongitude = in.readString();
            this.storeName = in.readString();
            this.storePostalcode = in.readString();
            this.storeAvailableRadius = in.readString();
            this.storeDistance = in.readString();
            this.storeDrivingDistance = in.readString();
            this.storeDrivingTime = in.readString();
            this.distanceVal = in.readInt();
            this.isSelected = in.readByte() != 0;
            this.storeProductType = in.readString();
            this.homePageCmsKey = in.readString();
        }

        /**
         * Returns 0 because the object holds only strings, an int and a byte, with no file
         * descriptors to flag.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }
}
