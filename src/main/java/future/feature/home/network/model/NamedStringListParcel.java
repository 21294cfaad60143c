/*
 * Parcelable form of NamedStringList: a name plus a list of strings, written as a string followed
 * by writeList and rebuilt by CREATOR in that same order.
 */
package future.feature.home.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class NamedStringListParcel extends NamedStringList {

    public static final Parcelable.Creator<NamedStringListParcel> CREATOR = new Parcelable.Creator<NamedStringListParcel>() {
        @Override
        public NamedStringListParcel createFromParcel(Parcel parcel) {
            // readArrayList returns a raw ArrayList that is passed where the constructor expects
            // List<String>; its entries are whatever writeList stored, read with FiltersData's
            // class loader.
            return new NamedStringListParcel(parcel.readString(), parcel.readArrayList(FiltersData.class.getClassLoader()));
        }

        @Override
        public NamedStringListParcel[] newArray(int i) {
            return new NamedStringListParcel[i];
        }
    };

    NamedStringListParcel(String name, List<String> strings) {
        super(name, strings);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name());
        parcel.writeList(values());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
