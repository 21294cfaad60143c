/*
 * Abstract item type for a titled list of Product values with a category id and a count; create
 * builds the concrete ProductsValue.
 */
package future.feature.home.network.model.epoxy;

import java.util.List;

public abstract class Products extends BaseItem {

    public static Products create(String id, String title, List<Product> productList, String categoryId, int totalCount) {
        return new ProductsValue(id, title, productList, categoryId, totalCount);
    }

    public abstract List<Product> productList();

    public abstract String categoryId();

    //total count of products
    public abstract int totalCount();
}
