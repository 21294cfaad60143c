/*
 * Wraps a filter's name and its value data in a Parcelable so it can be passed through Android
 * Parcels. writeToParcel writes the name string, then the nested value. CREATOR must read them
 * back in that same order.
 */
package future.feature.basket.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FilterItem extends FilterModelBase {
    FilterItem(String name, FilterValueData filterValueData) {
        super(name, filterValueData);
    }

    public static final Parcelable.Creator<FilterItem> CREATOR = new Parcelable.Creator<FilterItem>() {
        @Override
        public FilterItem createFromParcel(Parcel source) {
            // The nested value is read back with PriceFilterData's class loader, and the result is
            // handed to the constructor unchanged.
            return new FilterItem(source.readString(), source.readParcelable(PriceFilterData.class.getClassLoader()));
        }

        @Override
        public FilterItem[] newArray(int size) {
            return new FilterItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
        dest.writeParcelable(values(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
