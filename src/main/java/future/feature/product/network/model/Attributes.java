/*
 * Carries a public name and value pair that can be written to and rebuilt from a Parcel. The
 * Parcel constructor is the only constructor declared.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One name/value attribute of a product as the server sends it.
 */
public class Attributes implements Parcelable {

    public String name;

    public String value;

    /**
     * Reads in the same order that writeToParcel writes, name then value. Changing one order
     * without the other swaps the two fields.
     */
    protected Attributes(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Attributes> CREATOR = new Parcelable.Creator<Attributes>() {
        @Override
        public Attributes createFromParcel(Parcel in) {
            return new Attributes(in);
        }

        @Override
        public Attributes[] newArray(int size) {
            return new Attributes[size];
        }
    };
}
