/*
 * Public title, field and order of one sort option that can cross a Parcel. The public constructor
 * covers only the two values sent back to the server.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sort option of a product list: its title as shown and the field and order sent back.
 */
public class Sorting implements Parcelable {

    public String title;

    public String field;

    public String order;

    /**
     * Leaves title null. writeToParcel still writes it, so the copy read back has a null title
     * too.
     */
    public Sorting(String field, String order) {
        this.field = field;
        this.order = order;
    }

    /**
     * The read order title, field, order must match writeToParcel.
     */
    protected Sorting(Parcel in) {
        title = in.readString();
        field = in.readString();
        order = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(field);
        dest.writeString(order);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Sorting> CREATOR = new Parcelable.Creator<Sorting>() {
        @Override
        public Sorting createFromParcel(Parcel in) {
            return new Sorting(in);
        }

        @Override
        public Sorting[] newArray(int size) {
            return new Sorting[size];
        }
    };
}
