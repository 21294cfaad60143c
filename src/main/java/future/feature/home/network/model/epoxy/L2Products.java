/*
 * Abstract item type that holds a list of Products groups; create builds the concrete
 * L2ProductsValue from an id, a title and that list.
 */
package future.feature.home.network.model.epoxy;

import java.util.List;

public abstract class L2Products extends BaseItem {

    public static L2Products create(String id, String title, List<Products> products) {
        return new L2ProductsValue(id, title, products);
    }

    public abstract List<Products> products();
}
