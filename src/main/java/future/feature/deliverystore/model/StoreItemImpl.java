/*
 * Concrete store value: StoreItem keeps the thirteen fields and getters, and this subclass writes
 * them to a Parcel and rebuilds them from one. writeToParcel writes the getter values in
 * constructor order, and CREATOR reads them back in that order. The two lists must change
 * together, or values land in the wrong fields.
 */
package future.feature.deliverystore.model;

import android.os.Parcel;

/**
 * The concrete store value that StoreItem.StoreItemBuilder builds; adds the Parcelable part.
 */
final class StoreItemImpl extends StoreItem {

    StoreItemImpl(String storeId, String storeStatus, String storeCode, String storeAddress1, String storeAddress2,
                  String storeCity, String storeLatitude, String storeLongitude, String storeName,
                  String storePostalcode, String storeDistance, String storeProductType, String homePageCmsKey) {
        // Passes all thirteen values to StoreItem unchanged.
        super(storeId, storeStatus, storeCode, storeAddress1, storeAddress2, storeCity, storeLatitude,
                storeLongitude, storeName, storePostalcode, storeDistance, storeProductType, homePageCmsKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in constructor parameter order, storeId first and homePageCmsKey last; a null
        // value is written and read back as null.
        dest.writeString(getStoreId());
        dest.writeString(getStoreStatus());
        dest.writeString(getStoreCode());
        dest.writeString(getStoreAddress1());
        dest.writeString(getStoreAddress2());
        dest.writeString(getStoreCity());
        dest.writeString(getStoreLatitude());
        dest.writeString(getStoreLongitude());
        dest.writeString(getStoreName());
        dest.writeString(getStorePostalcode());
        dest.writeString(getStoreDistance());
        dest.writeString(getStoreProductType());
        dest.writeString(getHomePageCmsKey());
    }

    public static final Creator<StoreItemImpl> CREATOR = new Creator<StoreItemImpl>() {
        @Override
        public StoreItemImpl createFromParcel(Parcel in) {
            // Thirteen reads, one per constructor parameter; the position of each call decides
            // which field it fills.
            return new StoreItemImpl(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public StoreItemImpl[] newArray(int size) {
            return new StoreItemImpl[size];
        }
    };
}
