/*
 * Immutable value pairing a filter name with its list of values, both required at construction.
 * equals, hashCode and toString all work from these two fields. Equality accepts any RangeModel
 * and reads the other side through its getters.
 */
package future.feature.product.network.model;

import java.util.List;

final class RangeFilterModel extends RangeModel {
    private final String filterName;
    private final List<ValuesModel> values;

    RangeFilterModel(String filterName, List<ValuesModel> values) {
        // These null checks let equals and hashCode call methods on both fields without further
        // guards.
        if (filterName == null) {
            throw new NullPointerException("Null filterName");
        }
        this.filterName = filterName;
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.values = values;
    }

    @Override
    public String getFilterName() {
        return filterName;
    }

    @Override
    public List<ValuesModel> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return "RangeModel{"
                + "filterName=" + filterName + ", "
                + "values=" + values
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RangeModel) {
            RangeModel that = (RangeModel) o;
            return (this.filterName.equals(that.getFilterName()))
                    && (this.values.equals(that.getValues()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes both field hashes: start at 1, multiply by 1000003 and XOR in filterName's hash,
        // then multiply again and XOR in the list's hash. Because of this, field order affects the
        // result.
        int h = 1;
        h *= 1000003;
        h ^= this.filterName.hashCode();
        h *= 1000003;
        h ^= this.values.hashCode();
        return h;
    }

}
