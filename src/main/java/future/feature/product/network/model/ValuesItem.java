/*
 * Immutable facet value (id, name, count) plus its Children, parcelled as the middle level between
 * ListItem and Children. Each level writes its own fields and then hands its nested list to the
 * next level's CREATOR.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One value of a facet, with its product count and, for categories, its sub-categories.
 */
public class ValuesItem implements Parcelable {

    private final String id;

    private final String name;

    private final int count;

    private final List<Children> children;

    /**
     * The read order id, name, count, children matches writeToParcel. The children list comes back
     * null if a null list was written, so getChildren may return null rather than an empty list.
     */
    protected ValuesItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        count = in.readInt();
        children = in.createTypedArrayList(Children.CREATOR);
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

    public List<Children> getChildren() {
        return children;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(count);
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ValuesItem> CREATOR = new Parcelable.Creator<ValuesItem>() {
        @Override
        public ValuesItem createFromParcel(Parcel in) {
            return new ValuesItem(in);
        }

        @Override
        public ValuesItem[] newArray(int size) {
            return new ValuesItem[size];
        }
    };
}
