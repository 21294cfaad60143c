/*
 * Abstract holder of list filters; create passes the given list to FiltersListModel.
 */
package future.feature.product.network.model;

import java.util.List;

public abstract class FiltersModel {
    public abstract List<ListModel> getListValues();

    public static FiltersModel create(List<ListModel> listItems) {
        return new FiltersListModel(listItems);
    }
}
