/*
 * Parcels the two strings held by AbstractFuturePayCashBack. writeToParcel writes cashbackAmount
 * and then tsoBillValue, and CREATOR reads them back in that order into a new instance.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of AbstractFuturePayCashBack in which both values travel as strings.
 */
final class CashbackAmountValue extends AbstractFuturePayCashBack {
    public static final Parcelable.Creator<CashbackAmountValue> CREATOR
            = new Parcelable.Creator<CashbackAmountValue>() {
        public CashbackAmountValue createFromParcel(Parcel in) {
            // The first readString fills cashbackAmount and the second fills tsoBillValue,
            // matching the write order; changing either side alone would swap the two values.
            return new CashbackAmountValue(
                    in.readString(),
                    in.readString()
            );
        }

        public CashbackAmountValue[] newArray(int size) {
            return new CashbackAmountValue[size];
        }
    };

    CashbackAmountValue(String cashbackAmount, String tsoBillValue) {
        super(cashbackAmount, tsoBillValue);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cashbackAmount());
        dest.writeString(tsoBillValue());
    }

    public int describeContents() {
        return 0;
    }
}
