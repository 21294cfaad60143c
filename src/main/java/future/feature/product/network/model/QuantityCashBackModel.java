/*
 * Parcels a cashback rule made of a quantity limit and a cashback amount, both kept as strings in
 * the base class. writeToParcel writes qtyLimit and then cashBackAmount, and CREATOR reads two
 * strings in that order, so the first string read becomes the limit.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class QuantityCashBackModel extends BaseFuturePayCashBack {

    QuantityCashBackModel(String qtyLimit, String cashBackAmount) {
        super(qtyLimit, cashBackAmount);
    }

    public static final Parcelable.Creator<QuantityCashBackModel> CREATOR = new Parcelable.Creator<QuantityCashBackModel>() {
        @Override
        public QuantityCashBackModel createFromParcel(Parcel in) {
            return new QuantityCashBackModel(
                    in.readString(),
                    in.readString()
            );
        }

        @Override
        public QuantityCashBackModel[] newArray(int size) {
            return new QuantityCashBackModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Neither string carries a null flag, so both are written as they are.
        dest.writeString(qtyLimit());
        dest.writeString(cashBackAmount());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
