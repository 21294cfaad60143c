/*
 * Abstract range filter with a name and values; create passes both to RangeFilterModel.
 */
package future.feature.product.network.model;

import java.util.List;

public abstract class RangeModel {
    public abstract String getFilterName();

    public abstract List<ValuesModel> getValues();

    public static RangeModel create(String filterName, List<ValuesModel> values) {
        return new RangeFilterModel(filterName, values);
    }
}
