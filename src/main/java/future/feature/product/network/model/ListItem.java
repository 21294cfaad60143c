/*
 * Holds one facet name and its values as a Parcelable. The values list is written with
 * writeTypedList and rebuilt through ValuesItem.CREATOR, which in turn rebuilds each value's
 * children.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One facet of a product list response: its name and its values.
 */
public class ListItem implements Parcelable {

    private final String filterName;

    private final List<ValuesItem> values;

    /**
     * createTypedArrayList returns null when a null list was written, so getValues can return null
     * as well as an empty list.
     */
    protected ListItem(Parcel in) {
        filterName = in.readString();
        values = in.createTypedArrayList(ValuesItem.CREATOR);
    }

    public String getFilterName() {
        return filterName;
    }

    public List<ValuesItem> getValues() {
        return values;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filterName);
        dest.writeTypedList(values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ListItem> CREATOR = new Parcelable.Creator<ListItem>() {
        @Override
        public ListItem createFromParcel(Parcel in) {
            return new ListItem(in);
        }

        @Override
        public ListItem[] newArray(int size) {
            return new ListItem[size];
        }
    };
}
