/*
 * Immutable basket entry for one category's products. create sets totalCount to the list's size,
 * so three products give 3, and a null list throws NullPointerException.
 */
package future.feature.cart.network.model;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class Products extends BasketModel {

    public static Products create(String categoryId, String message, List<Product> productList, boolean enable) {
        return new AutoValueProducts(productList, categoryId, productList.size(), enable);
    }

    public abstract List<Product> productList();

    public abstract String categoryId();

    public abstract int totalCount();

    public abstract boolean isEnabled();
}
