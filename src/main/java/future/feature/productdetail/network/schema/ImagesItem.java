/*
 * Validated, getter-only holder of one image url String; ProductsItem uses it, while ProductDetail
 * uses the product package's ImagesItem.
 */
package future.feature.productdetail.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class ImagesItem {
    private String url;

    public String getUrl() {
        return url;
    }
}
