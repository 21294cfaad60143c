/*
 * Parcelable cash-back record whose quantity limit and cash-back amount are public mutable
 * strings. It can be rebuilt only from a Parcel, through CREATOR.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FuturePayCashBackSchema implements Parcelable {

    public String qtyLimit;
    public String cashBackAmount;

    /**
     * Reads qtyLimit first and cashBackAmount second, the same order writeToParcel uses. Swapping
     * either side would exchange the two values silently, because both are strings.
     */
    protected FuturePayCashBackSchema(Parcel in) {
        qtyLimit = in.readString();
        cashBackAmount = in.readString();
    }

    public static final Creator<FuturePayCashBackSchema> CREATOR = new Creator<FuturePayCashBackSchema>() {
        @Override
        public FuturePayCashBackSchema createFromParcel(Parcel in) {
            return new FuturePayCashBackSchema(in);
        }

        @Override
        public FuturePayCashBackSchema[] newArray(int size) {
            return new FuturePayCashBackSchema[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qtyLimit);
        dest.writeString(cashBackAmount);
    }
}
