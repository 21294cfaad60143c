/*
 * Parcels a filter name with its list of values, which are kept in the base class. writeToParcel
 * writes the name and then the list, and CREATOR reads them back in that same order, so the two
 * must change together.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class FilterValuesModel extends BaseListModel {

    FilterValuesModel(String filterName, List<ValuesModel> values) {
        super(filterName, values);
    }

    public static final Parcelable.Creator<FilterValuesModel> CREATOR = new Parcelable.Creator<FilterValuesModel>() {
        @Override
        public FilterValuesModel createFromParcel(Parcel in) {
            return new FilterValuesModel(
                    in.readString(),
                    in.readArrayList(ListModel.class.getClassLoader())
            );
        }

        @Override
        public FilterValuesModel[] newArray(int size) {
            return new FilterValuesModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getFilterName());
        // writeList records each element's type, which lets readArrayList rebuild the entries with
        // the given class loader.
        dest.writeList(getValues());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
