/*
 * Makes key/value constraints travel through an Android Parcel. writeToParcel writes the key and
 * then the value as two strings, and CREATOR reads them back in that same order into a new
 * instance, whose base constructor rejects a null key or value.
 */
package future.feature.home.network.model.uimodel;

import android.os.Parcel;

final class ConstraintImpl extends KeyValueConstraint {

    public static final Creator<ConstraintImpl> CREATOR = new Creator<ConstraintImpl>() {
        public ConstraintImpl createFromParcel(android.os.Parcel in) {
            return new ConstraintImpl(in.readString(), in.readString());
        }
        public ConstraintImpl[] newArray(int size) {
            return new ConstraintImpl[size];
        }
    };

    ConstraintImpl(String key, String value) {
        super(key, value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key());
        dest.writeString(value());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
