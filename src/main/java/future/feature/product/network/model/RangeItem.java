/*
 * Parcelable range filter that pairs a filter name with a list of ValuesItem entries. Both fields
 * are public and mutable even though getters exist, so callers can change them directly. CREATOR
 * rebuilds an instance from a Parcel.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RangeItem implements Parcelable {

    public String filterName;

    public List<ValuesItem> values;

    /**
     * The parcel order is values first, then filterName, which is the reverse of the field
     * declarations. writeToParcel uses the same order, so the two must change together.
     */
    protected RangeItem(Parcel in) {
        values = in.createTypedArrayList(ValuesItem.CREATOR);
        filterName = in.readString();
    }

    public String getFilterName() {
        return filterName;
    }

    public List<ValuesItem> getValues() {
        return values;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(values);
        dest.writeString(filterName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RangeItem> CREATOR = new Parcelable.Creator<RangeItem>() {
        @Override
        public RangeItem createFromParcel(Parcel in) {
            return new RangeItem(in);
        }

        @Override
        public RangeItem[] newArray(int size) {
            return new RangeItem[size];
        }
    };
}
