/*
 * Pairs a filter name with its list of ValuesModel entries, rejects null for either one, and
 * compares, hashes and prints instances by those two fields.
 */
package future.feature.product.network.model;

import java.util.List;

abstract class BaseListModel extends ListModel {
    private final String filterName;
    private final List<ValuesModel> values;

    BaseListModel(String filterName, List<ValuesModel> values) {
        if (filterName == null) {
            throw new NullPointerException("Null filterName");
        }
        this.filterName = filterName;
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        // The list is kept by reference, so later changes to the caller's list show up in
        // getValues, equals and hashCode. An empty list is accepted.
        this.values = values;
    }

    public String getFilterName() {
        return this.filterName;
    }

    public List<ValuesModel> getValues() {
        return this.values;
    }

    public String toString() {
        return "ListModel{filterName=" + this.filterName + ", values=" + this.values + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof ListModel) {
                ListModel that = (ListModel)o;
                // List equality is checked element by element in order, so the same values in a
                // different order are not equal.
                return this.filterName.equals(that.getFilterName()) && this.values.equals(that.getValues());
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.filterName.hashCode();
        h *= 1000003;
        h ^= this.values.hashCode();
        return h;
    }
}
