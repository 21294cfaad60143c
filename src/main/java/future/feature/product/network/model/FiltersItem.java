/*
 * Parcelable filter group that holds a list of range filters and a list of list filters. Both
 * lists are parcelled with the typed-list calls, using the CREATOR of each element type. The group
 * is marked for RAVE validation, and the getters hand out the stored lists directly.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class FiltersItem implements Parcelable {

    private final List<RangeItem> range;

    private final List<ListItem> list;

    /**
     * Range is read before list, matching writeToParcel. A null list written by writeTypedList
     * comes back as null here, not as an empty list.
     */
    protected FiltersItem(Parcel in) {
        range = in.createTypedArrayList(RangeItem.CREATOR);
        list = in.createTypedArrayList(ListItem.CREATOR);
    }

    public List<ListItem> getList() {
        return list;
    }

    public List<RangeItem> getRange() {
        return range;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(range);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FiltersItem> CREATOR = new Parcelable.Creator<FiltersItem>() {
        @Override
        public FiltersItem createFromParcel(Parcel in) {
            return new FiltersItem(in);
        }

        @Override
        public FiltersItem[] newArray(int size) {
            return new FiltersItem[size];
        }
    };
}
