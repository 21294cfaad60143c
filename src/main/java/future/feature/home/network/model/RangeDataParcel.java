/*
 * Parcelable form of RangeData holding from and to strings; writeToParcel writes from and then to,
 * and CREATOR reads them back in that order into a new instance.
 */
package future.feature.home.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RangeDataParcel extends RangeData {

    public static final Parcelable.Creator<RangeDataParcel> CREATOR = new Parcelable.Creator<RangeDataParcel>() {
        @Override
        public RangeDataParcel createFromParcel(Parcel parcel) {
            return new RangeDataParcel(parcel.readString(), parcel.readString());
        }

        @Override
        public RangeDataParcel[] newArray(int i) {
            return new RangeDataParcel[i];
        }
    };

    RangeDataParcel(String from, String to) {
        super(from, to);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(from());
        parcel.writeString(to());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object carries no file descriptors.
        return 0;
    }
}
