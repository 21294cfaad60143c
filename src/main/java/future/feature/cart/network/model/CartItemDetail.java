/*
 * Concrete cart line item that adds Android Parcel support to the values held by CartItemValue.
 * writeToParcel emits every field in a fixed sequence, and CREATOR.createFromParcel reads them
 * back in that same sequence, passing each read straight into the constructor. A Parcel carries no
 * field names, so the two methods must change together. Nullable strings and floats are preceded
 * by an int marker: 0 means a value follows, and 1 means null with nothing following.
 */
package future.feature.cart.network.model;

import android.os.Parcel;

import java.util.List;

final class CartItemDetail extends CartItemValue {

    CartItemDetail(String sku, String name, String brandName,
                           String packSize, String shipmentID,
                           int quantity, Float quantityInFloat,
                           Float modifiedQuantity,
                           float availableInventory, String image,
                           String totalPrice, String totalMemberPrice,
                           String bestPrice, List<String> promotions, int deliveryTypeId, String storeCode, String statusId, FPCashBack fpCashBack) {
        super(sku, name, brandName, packSize, shipmentID, quantity, quantityInFloat, modifiedQuantity, availableInventory, image, totalPrice, totalMemberPrice, bestPrice, promotions, deliveryTypeId, storeCode, statusId, fpCashBack);
    }

    public static final Creator<CartItemDetail> CREATOR = new Creator<CartItemDetail>() {
        @Override
        public CartItemDetail createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads happen in constructor-parameter
            // order, which matches the write order. Each ternary reads its marker first and only
            // then the value. For example, marker 1 for shipmentID yields null, and the next read
            // is the quantity int.
            return new CartItemDetail(in.readString(), in.readString(), in.readString(),
                    in.readString(), (in.readInt() == 0) ? in.readString() : null,
                    in.readInt(), (in.readInt() == 0) ? in.readFloat() : null, (in.readInt()==0) ? in.readFloat() : null,
                    in.readFloat(), (in.readInt() == 0) ? in.readString() : null,
                    in.readString(), in.readString(), in.readString(), in.readArrayList(CartItem.class.getClassLoader()), in.readInt(), in.readString(), (in.readInt() == 0) ? in.readString() : null, in.readParcelable(CartItem.class.getClassLoader()));
        }

        @Override
        public CartItemDetail[] newArray(int size) {
            return new CartItemDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sku());
        dest.writeString(this.name());
        dest.writeString(this.brandName());
        dest.writeString(this.packSize());
        // A null shipmentID writes only marker 1, so the reader skips the string; writing a value
        // here without the marker would shift every later read by one slot.
        if (this.shipmentID() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.shipmentID());
        }
        dest.writeInt(this.quantity());
        if (this.quantityInFloat() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeFloat(this.quantityInFloat());
        }
        if (this.modifiedQuantity() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeFloat(this.modifiedQuantity());
        }

        dest.writeFloat(this.availableInventory());

        if (this.image() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.image());
        }
        dest.writeString(this.totalPrice());
        dest.writeString(this.totalMemberPrice());
        dest.writeString(this.bestPrice());
        // Unlike the marked fields, promotions is written without a marker; the reader rebuilds it
        // with readArrayList using CartItem's class loader.
        dest.writeList(this.promotions());
        dest.writeInt(this.deliveryTypeId());
        dest.writeString(this.storeCode());
        if (this.statusId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.statusId());
        }

        dest.writeParcelable(this.fpCashBack(), flags);
    }

}
