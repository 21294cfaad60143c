/*
 * Parcels one sellable product variant, with values held in the base class: stock quantity, pack
 * size, promotion and image lists, several price strings, SKU, shipment type, store code and a
 * cashback object. writeToParcel and CREATOR.createFromParcel share one fixed field order. Only
 * the non-member nearest price and the shipment type are written behind a null flag; every other
 * string goes out as is.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class FuturePayProductModel extends AbstractSimplesItem {


    FuturePayProductModel(int availableQuantity, String packSize, List<String> promotions, List<String> images, List<String> mobileImages, String nearestPrice, String price, String specialPrice, String sku, String nonMemberNearestPrice, String shipmentType, String storeCode, FuturePayCashBack futurePayCashBack) {
        super(availableQuantity, packSize, promotions, images, mobileImages, nearestPrice, price, specialPrice, sku, nonMemberNearestPrice, shipmentType, storeCode, futurePayCashBack);
    }

    public static final Parcelable.Creator<FuturePayProductModel> CREATOR = new Parcelable.Creator<FuturePayProductModel>() {
        @Override
        public FuturePayProductModel createFromParcel(Parcel in) {
            // Reads follow writeToParcel's order exactly: the int, pack size, three lists, four
            // strings, two flagged strings, store code, and then the cashback parcelable.
            return new FuturePayProductModel(
                    in.readInt(),
                    in.readString(),
                    in.readArrayList(SimplesItem.class.getClassLoader()),
                    in.readArrayList(SimplesItem.class.getClassLoader()),
                    in.readArrayList(SimplesItem.class.getClassLoader()),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    (FuturePayCashBack) in.readParcelable(SimplesItem.class.getClassLoader())
            );
        }

        @Override
        public FuturePayProductModel[] newArray(int size) {
            return new FuturePayProductModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getAvailableQuantity());
        dest.writeString(getPackSize());
        dest.writeList(getPromotions());
        dest.writeList(getImages());
        dest.writeList(getMobileImages());
        dest.writeString(getNearestPrice());
        dest.writeString(getPrice());
        dest.writeString(getSpecialPrice());
        dest.writeString(getSku());
        // Flag 1 stands for null with no string after it, and flag 0 is followed by the value.
        // This matches the readInt() == 0 ? readString() : null pairs in CREATOR.
        if (getNonMemberNearestPrice() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getNonMemberNearestPrice());
        }
        if (getShipmentType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getShipmentType());
        }
        dest.writeString(getStoreCode());
        // The cashback object is written with its class name so that readParcelable can find its
        // creator, and the result is cast back to FuturePayCashBack.
        dest.writeParcelable(getFuturePayCashBack(), flags);
    }
    @Override
    public int describeContents() {
        return 0;
    }
}
