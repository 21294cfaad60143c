/*
 * Validated, getter-only pair of a products list of ProductsItem and a noData list of Strings;
 * Similar declares the same two fields with the same types.
 */
package future.feature.productdetail.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class Interested {
    private List<String> noData;
    private List<ProductsItem> products;

    public List<String> getNoData() {
        return noData;
    }

    public List<ProductsItem> getProducts() {
        return products;
    }
}
