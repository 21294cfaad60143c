/*
 * A concrete FiltersModel that wraps a non-null list of ListModel entries. Its equality, hash and
 * string form all come from that list alone.
 */
package future.feature.product.network.model;

import java.util.List;

final class FiltersListModel extends FiltersModel {
    private final List<ListModel> listValues;

    /**
     * Rejects a null list, but an empty list is valid.
     */
    FiltersListModel(List<ListModel> listValues) {
        if (listValues == null) {
            throw new NullPointerException("Null listValues");
        }
        this.listValues = listValues;
    }

    @Override
    public List<ListModel> getListValues() {
        return listValues;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FiltersModel) {
            FiltersModel that = (FiltersModel) o;
            return this.listValues.equals(that.getListValues());
        }
        return false;
    }

    /**
     * Works out to 1000003 ^ listValues.hashCode(). For an empty list, whose List hash is 1, the
     * result is 1000003 ^ 1 = 1000002.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.listValues.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "FiltersModel{"
                + "listValues=" + listValues
                + "}";
    }

}
