/*
 * Parcelable form of NamedFilterValue carrying a name and a FilterValueData; writeToParcel writes
 * the name and then the nested parcelable, and CREATOR reads them back in that same order.
 */
package future.feature.home.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class NamedFilterValueParcel extends NamedFilterValue {

    public static final Parcelable.Creator<NamedFilterValueParcel> CREATOR = new Parcelable.Creator<NamedFilterValueParcel>() {
        @Override
        public NamedFilterValueParcel createFromParcel(Parcel parcel) {
            // The nested value is resolved through PriceFilterData's class loader and then cast to
            // FilterValueData.
            return new NamedFilterValueParcel(parcel.readString(), (FilterValueData) parcel.readParcelable(PriceFilterData.class.getClassLoader()));
        }

        @Override
        public NamedFilterValueParcel[] newArray(int i) {
            return new NamedFilterValueParcel[i];
        }
    };

    NamedFilterValueParcel(String name, FilterValueData values) {
        super(name, values);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name());
        parcel.writeParcelable(values(), i);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
