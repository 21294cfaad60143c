/*
 * Lets an order summary pass through an Android Parcel. writeToParcel writes seven values in a
 * fixed order, with a marker int before the message, and CREATOR reads them back in that same
 * order to rebuild the object. The parcel carries no field names, so any change to the order or
 * types on one side has to be mirrored on the other.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableOrderSummary extends ModifiedOrderValue {
    public static final Parcelable.Creator<ParcelableOrderSummary> CREATOR =
            new Parcelable.Creator<ParcelableOrderSummary>() {

                @Override
                public ParcelableOrderSummary createFromParcel(Parcel source) {
                    // Java evaluates arguments from left to right, so these reads happen in write
                    // order. The marker is read before the message: 0 means a string follows, and
                    // any other value, such as 1, yields a null message without reading further.
                    return new ParcelableOrderSummary(source.readString(), source.readString(),
                            source.readInt(), source.readDouble(), source.readDouble(),
                            source.readString(),
                            source.readInt() == 0 ? source.readString() : null);
                }

                @Override
                public ParcelableOrderSummary[] newArray(int size) {
                    return new ParcelableOrderSummary[size];
                }

            };

    /**
     * Passes all seven values on unchanged; msg may be null, and writeToParcel's marker handles
     * that case.
     */
    ParcelableOrderSummary(String deliveryCharges, String paymentMode,
            int orderId, double otherSavings, double newGrandTotal, String title, String msg) {
        super(deliveryCharges, paymentMode, orderId,
                otherSavings, newGrandTotal, title, msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flagsCl) {
        dest.writeString(deliveryCharges());
        dest.writeString(paymentMode());
        dest.writeInt(orderId());
        dest.writeDouble(otherSavings());
        dest.writeDouble(newGrandTotal());
        dest.writeString(title());
        // 1 marks a null message, 0 is followed by the message
        if (msg() == null) {
            dest.writeInt(0x01);
        } else {
            dest.writeInt(0x00);
            dest.writeString(msg());
        }
    }
}
