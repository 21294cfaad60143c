/*
 * Abstract Parcelable filter that pairs a filter name with its values; create passes both to
 * FilterValuesModel.
 */
package future.feature.product.network.model;

import android.os.Parcelable;

import java.util.List;

public abstract class ListModel implements Parcelable {
    public abstract String getFilterName();

    public abstract List<ValuesModel> getValues();

    public static ListModel create(String filterName, List<ValuesModel> values) {
        return new FilterValuesModel(filterName, values);
    }
}
