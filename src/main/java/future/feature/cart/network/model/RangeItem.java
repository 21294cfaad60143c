/*
 * Parcelable filter range pairing a filter name with its values, readable both through the public
 * fields and through getters. writeToParcel writes values and then filterName, the same order the
 * Parcel constructor reads them.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import future.feature.product.network.model.ValuesItem;

public class RangeItem implements Parcelable {
    public static final Creator<RangeItem> CREATOR = new Creator<RangeItem>() {
        @Override
        public RangeItem createFromParcel(Parcel in) {
            return new RangeItem(in);
        }

        @Override
        public RangeItem[] newArray(int size) {
            return new RangeItem[size];
        }
    };
    public List<ValuesItem> values;
    public String filterName;

    /**
     * Only constructor, so instances come from parcels through CREATOR; a null list written as
     * values reads back as null.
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(values);
        dest.writeString(filterName);
    }
}
