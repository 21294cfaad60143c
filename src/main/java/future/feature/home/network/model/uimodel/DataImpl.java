/*
 * Implements parceling for the DataBase fields label, type, value, deepLink and defaultValue.
 * writeToParcel writes them in that order and CREATOR reads them back in the same order, so the
 * two sides must change together.
 */
package future.feature.home.network.model.uimodel;

import android.os.Parcel;

final class DataImpl extends DataBase {

    public static final Creator<DataImpl> CREATOR = new Creator<DataImpl>() {
        // Reads label and type, then a null flag before each optional string, as writeToParcel
        // writes them.
        public DataImpl createFromParcel(android.os.Parcel in) {
            // Label and type are written with plain writeString, which itself encodes null, so no
            // separate flag precedes them.
            String label = in.readString();
            String type = in.readString();
            String value = in.readInt() == 0 ? in.readString() : null;
            String deepLink = in.readInt() == 0 ? in.readString() : null;
            String defaultValue = in.readInt() == 0 ? in.readString() : null;
            return new DataImpl(label, type, value, deepLink, defaultValue);
        }
        public DataImpl[] newArray(int size) {
            return new DataImpl[size];
        }
    };

    DataImpl(String label, String type, String value, String deepLink, String defaultValue) {
        super(label, type, value, deepLink, defaultValue);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label());
        dest.writeString(type());
        // Example: value "x" with no deep link and no default writes label, type, 0, "x", 1, 1.
        writeOptional(dest, value());
        writeOptional(dest, deepLink());
        writeOptional(dest, defaultValue());
    }

    // Same inverted flag as ContainerImpl: 1 for null, or 0 followed by the string.
    private static void writeOptional(Parcel dest, String value) {
        if (value == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(value);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }
}
