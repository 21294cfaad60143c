/*
 * Immutable sub-category id, name and product count that can travel in a Parcel and is built here
 * only from one. ValuesItem rebuilds its children list through CREATOR.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sub-category under a category facet value.
 */
public class Children implements Parcelable {

    private final String id;

    private final String name;

    private final int count;

    /**
     * Fields are read as string, string, int, matching writeToParcel. A mismatch in order or type
     * misreads every later value in the Parcel, including the rest of the enclosing ValuesItem.
     */
    protected Children(Parcel in) {
        id = in.readString();
        name = in.readString();
        count = in.readInt();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Children> CREATOR = new Parcelable.Creator<Children>() {
        @Override
        public Children createFromParcel(Parcel in) {
            return new Children(in);
        }

        @Override
        public Children[] newArray(int size) {
            return new Children[size];
        }
    };
}
