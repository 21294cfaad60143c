/*
 * Wraps a list of cash-back strings so it can cross a Parcel. writeToParcel writes the list with
 * writeList, and CREATOR rebuilds it with readArrayList, resolving elements through TsoCashback's
 * class loader.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ParcelableCashBackList extends TsoCashbackBase

{
    ParcelableCashBackList(List<String> cashBackList) {
        super(cashBackList);
    }

    public static final Parcelable.Creator<ParcelableCashBackList> CREATOR
            = new Parcelable.Creator<ParcelableCashBackList>() {
        @Override
        public ParcelableCashBackList createFromParcel(Parcel source) {
            return new ParcelableCashBackList(source.readArrayList(TsoCashback.class.getClassLoader()));
        }

        @Override
        public ParcelableCashBackList[] newArray(int size) {
            return new ParcelableCashBackList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is the only thing written, so CREATOR must read back exactly one list.
        dest.writeList(cashBackList());
    }
}
