/*
 * Parcelable form of AbstractFPCashBack's two string values: writeToParcel writes qtyLimit then
 * cashBackAmount, and CREATOR.createFromParcel reads two strings into the constructor in that
 * order, so swapping either side would swap the limit and the amount.
 */
package future.feature.cart.network.model;

import android.os.Parcel;

final class CashBackLimit extends AbstractFPCashBack {

    CashBackLimit(String qtyLimit, String cashBackAmount) {
        super(qtyLimit, cashBackAmount);
    }

    public static final Creator<CashBackLimit> CREATOR = new Creator<CashBackLimit>() {
        @Override
        public CashBackLimit createFromParcel(Parcel in) {
            return new CashBackLimit(in.readString(), in.readString());
        }

        @Override
        public CashBackLimit[] newArray(int size) {
            return new CashBackLimit[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.qtyLimit());
        dest.writeString(this.cashBackAmount());
    }
}
