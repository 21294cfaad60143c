/*
 * Makes a name/value pair from BaseAttributesModel transportable as an Android Parcelable.
 * writeToParcel writes the name and then the value as two strings, and CREATOR reads them back in
 * that same order to rebuild the pair.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableNamedValue extends BaseAttributesModel {
    ParcelableNamedValue(String name, String value) {
        super(name, value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in createFromParcel. Swapping these two lines
        // would swap name and value on the receiving side.
        dest.writeString(name());
        dest.writeString(value());
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors, only the two
        // strings.
        return 0;
    }

    public static final Parcelable.Creator<ParcelableNamedValue> CREATOR = new Parcelable.Creator<ParcelableNamedValue>() {
        @Override
        public ParcelableNamedValue createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString fills name and the
            // second fills value.
            return new ParcelableNamedValue(in.readString(), in.readString());
        }

        @Override
        public ParcelableNamedValue[] newArray(int size) {
            return new ParcelableNamedValue[size];
        }
    };

}
