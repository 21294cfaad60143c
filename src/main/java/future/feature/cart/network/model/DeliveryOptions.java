/*
 * Parcelable holder of two cart-item lists, standard and express, built on CartShipmentTypeValue.
 * writeToParcel writes standard then express with writeList, and CREATOR reads two lists in that
 * order using CartShipmentType's class loader, so the first list read is always passed as
 * standard.
 */
package future.feature.cart.network.model;

import android.os.Parcel;

import java.util.List;

final class DeliveryOptions extends CartShipmentTypeValue {

    DeliveryOptions(List<CartItem> standard, List<CartItem> express) {
        super(standard, express);
    }

    public static final Creator<DeliveryOptions> CREATOR = new Creator<DeliveryOptions>() {
        @Override
        public DeliveryOptions createFromParcel(Parcel in) {
            return new DeliveryOptions(in.readArrayList(CartShipmentType.class.getClassLoader()), in.readArrayList(CartShipmentType.class.getClassLoader()));
        }

        @Override
        public DeliveryOptions[] newArray(int size) {
            return new DeliveryOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.standard());
        dest.writeList(this.express());
    }
}
