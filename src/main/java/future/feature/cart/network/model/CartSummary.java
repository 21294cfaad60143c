/*
 * Concrete cart summary that serialises the totals, flags and nested objects held by CartValue to
 * and from an Android Parcel. writeToParcel and CREATOR.createFromParcel walk the same 23 fields
 * in the same order, and the reader feeds each value positionally into the constructor. Adding or
 * reordering a field therefore means editing the writer, the reader and the constructor call
 * together. Booleans travel as ints (1 true, 0 false) and nested objects as Parcelables. Only
 * undiscountedtotal and loyaltyBalance carry a null marker.
 */
package future.feature.cart.network.model;

import android.os.Parcel;

final class CartSummary extends CartValue {


    CartSummary(String discountAmount,
                String finalCartPrice,
                String totalCartPrice,
                String memberShipDiscount,
                int cartQuantityCount,
                boolean cartUpdated,
                boolean memberSkuInCart,
                boolean isOrderModifiable,
                ModifiedOrder modifiedOrder,
                FuturePayCashBack futurepayCashBack,
                FbbWallet futurePayFBW,
                String undiscountedtotal,
                CartShipmentType cartShipmentType,
                String storeCode,
                String shipmentCharges,
                String remainingAmount,
                String slotCharges,
                boolean next,
                boolean isPickupOrder,
                String totalShipmentCharges,
                String mCouponCode,
                TsoCashback tsoCashback,
                String loyaltyBalance) {
        super(discountAmount, finalCartPrice, totalCartPrice, memberShipDiscount, cartQuantityCount, cartUpdated, memberSkuInCart, isOrderModifiable, modifiedOrder, futurepayCashBack, futurePayFBW, undiscountedtotal, cartShipmentType, storeCode, shipmentCharges, remainingAmount, slotCharges, next, isPickupOrder, totalShipmentCharges, mCouponCode, tsoCashback, loyaltyBalance);
    }

    public static final Creator<CartSummary> CREATOR = new Creator<CartSummary>() {
        @Override
        public CartSummary createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so each read consumes the next value written
            // by writeToParcel. The three readParcelable calls after the booleans yield
            // modifiedOrder, the FuturePay cashback and the wallet, in that order. Nested
            // Parcelables are resolved with Cart's class loader.
            return new CartSummary(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readInt(), in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readParcelable(Cart.class.getClassLoader()),
                    in.readParcelable(Cart.class.getClassLoader()),
                    in.readParcelable(Cart.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readParcelable(Cart.class.getClassLoader()),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readString(),
                    in.readString(),
                    in.readParcelable(Cart.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null);
        }

        @Override
        public CartSummary[] newArray(int size) {
            return new CartSummary[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.discountAmount());
        dest.writeString(this.finalCartPrice());
        dest.writeString(this.totalCartPrice());
        dest.writeString(this.memberShipDiscount());
        dest.writeInt(this.cartQuantityCount());
        // Booleans are written as 1 or 0, and the reader compares with 1, so any other int would
        // read back as false.
        dest.writeInt(this.cartUpdated() ? 1 : 0);
        dest.writeInt(this.memberSkuInCart() ? 1 : 0);
        dest.writeInt(this.isOrderModifiable() ? 1 : 0);
        dest.writeParcelable(this.modifiedOrder(), flags);
        dest.writeParcelable(this.futurePayCashBack(), flags);
        dest.writeParcelable(this.fbbWallet(), flags);
        // Marker 1 means null and no string follows, while marker 0 is followed by the value. This
        // is the reverse of the boolean encoding above, so the two must not be mixed up.
        if (this.undiscountedtotal() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.undiscountedtotal());
        }
        dest.writeParcelable(this.cartShipmentType(), flags);
        dest.writeString(this.storeCode());
        dest.writeString(this.shipmentCharges());
        dest.writeString(this.remainingAmount());
        dest.writeString(this.slotCharges());
        dest.writeInt(this.next() ? 1 : 0);
        dest.writeInt(this.isPickupOrder() ? 1 : 0);
        dest.writeString(this.totalShipmentCharges());
        dest.writeString(this.mCouponCode());
        dest.writeParcelable(this.tsoCashback(), flags);
        // loyaltyBalance is the last field; the reader's final ternary consumes this marker and,
        // when it is 0, the string after it.
        if (this.loyaltyBalance() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.loyaltyBalance());
        }
    }
}
