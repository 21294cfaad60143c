/*
 * Makes a SimplesItem value parcelable by writing its fourteen fields in a fixed order and reading
 * them back in that same order through CREATOR. The nullable strings shipmentType and
 * nonMemberNearestPrice travel behind an int flag, and the cash-back object travels as a nested
 * Parcelable. Values read back go through the superclass constructor, which rejects nulls in the
 * required fields.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ParcelableSimplesItem extends SimplesItemValue {

    ParcelableSimplesItem(int availableQuantity, String packSize, List<String> promotions,
                          List<String> images, List<String> mobileImages, String nearestPrice,
                          String price, String memberPrice, String specialPrice, String sku,
                          String shipmentType, String storeCode, String nonMemberNearestPrice,
                          FPCashBack futurePayCashBack) {
        super(availableQuantity, packSize, promotions, images, mobileImages, nearestPrice, price, memberPrice, specialPrice, sku, shipmentType, storeCode, nonMemberNearestPrice, futurePayCashBack);
    }

    public static final Parcelable.Creator<ParcelableSimplesItem> CREATOR
            = new Parcelable.Creator<ParcelableSimplesItem>() {
        @Override
        public ParcelableSimplesItem createFromParcel(Parcel source) {
            // Java evaluates these arguments left to right, so their order is the read order and
            // must match writeToParcel one for one; moving a single read shifts every later field.
            // For shipmentType and nonMemberNearestPrice a flag int is read first. A 0 means a
            // string follows, and any other value gives null without consuming a string.
            return new ParcelableSimplesItem(
                    source.readInt(),
                    source.readString(),
                    source.readArrayList(SimplesItem.class.getClassLoader()),
                    source.readArrayList(SimplesItem.class.getClassLoader()),
                    source.readArrayList(SimplesItem.class.getClassLoader()),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readString(),
                    source.readInt() == 0 ? source.readString() : null,
                    (FPCashBack) source.readParcelable(SimplesItem.class.getClassLoader())
            );
        }

        @Override
        public ParcelableSimplesItem[] newArray(int size) {
            return new ParcelableSimplesItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getAvailableQuantity());
        dest.writeString(getPackSize());
        dest.writeList(getPromotions());
        dest.writeList(getImages());
        dest.writeList(getMobileImages());
        dest.writeString(getNearestPrice());
        dest.writeString(getPrice());
        dest.writeString(getMemberPrice());
        dest.writeString(getSpecialPrice());
        dest.writeString(getSku());
        // Writes 1 alone for null, or 0 followed by the string. For example, a null shipmentType
        // puts a single int, and the reader sees 1 and goes straight on to storeCode.
        if (getShipmentType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getShipmentType());
        }
        dest.writeString(getStoreCode());
        if (getNonMemberNearestPrice() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getNonMemberNearestPrice());
        }
        dest.writeParcelable(getFuturePayCashBack(), flags);
    }
}
