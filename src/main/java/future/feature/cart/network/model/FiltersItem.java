/*
 * Parcelable holder for one filter's range entries and list entries, checked by the cart RAVE
 * validator factory. It is only created from a Parcel through CREATOR, and the constructor reads
 * the two typed lists in the exact order that writeToParcel writes them.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;

import java.util.List;
import future.feature.product.network.model.ListItem;

@Validated(factory = CartRaveValidatorFactory.class)
public class FiltersItem implements Parcelable {

    private final List<RangeItem> range;
    private final List<ListItem> list;

    protected FiltersItem(Parcel in) {
        // Range must be read before list to match writeToParcel. createTypedArrayList returns null
        // when a null list was written, so either getter may return null.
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

    public static final Creator<FiltersItem> CREATOR = new Creator<FiltersItem>() {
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
