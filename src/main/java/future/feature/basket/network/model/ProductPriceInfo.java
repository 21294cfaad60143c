/*
 * Makes a product's price and stock record Parcelable. It mixes two null-handling styles. Most
 * strings go through writeString directly, which carries null on its own. The non-member nearest
 * price and the shipment type instead use a 0/1 marker before the value. The cashback value is
 * nested as its own Parcelable. createFromParcel mirrors writeToParcel position for position, so
 * each field's style must match on both sides.
 */
package future.feature.basket.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import future.feature.cart.network.model.FPCashBack;

import java.util.List;

final class ProductPriceInfo extends SimplesItemValue {
    ProductPriceInfo(int availableQuantity, String packSize, List<String> promotions, List<String> images, List<String> mobileImages, String nearestPrice, String price, String specialPrice, String sku, String nonMemberNearestPrice, FPCashBack futurePayCashBack,String shipmentType, String storeCode) {
        super(availableQuantity, packSize, promotions, images, mobileImages, nearestPrice, price, specialPrice, sku, nonMemberNearestPrice, futurePayCashBack,shipmentType, storeCode);
    }

    public static final Parcelable.Creator<ProductPriceInfo> CREATOR = new Parcelable.Creator<ProductPriceInfo>() {
        @Override
        public ProductPriceInfo createFromParcel(Parcel source) {
            // Argument order mirrors writeToParcel: quantity, pack size, three lists, four plain
            // strings, the marked non-member price, the cashback parcelable, the marked shipment
            // type, then the store code.
            return new ProductPriceInfo(source.readInt(),
                    source.readString(),
                    source.readArrayList(SimplesItem.class.getClassLoader()),
                    source.readArrayList(SimplesItem.class.getClassLoader()),
                    source.readArrayList(SimplesItem.class.getClassLoader()),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(SimplesItem.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readString()
            );
        }

        @Override
        public ProductPriceInfo[] newArray(int size) {
            return new ProductPriceInfo[size];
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

        // Marker 1 means null. Marker 0 means a string follows, and the reader treats any value
        // other than 0 as null.
        if (getNonMemberNearestPrice() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getNonMemberNearestPrice());
        }
        dest.writeParcelable(getFuturePayCashBack(), flags);

        if (getShipmentType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getShipmentType());
        }
        // The store code is written last with plain writeString and no marker, so it must stay the
        // final read in the creator.
        dest.writeString(getStoreCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
