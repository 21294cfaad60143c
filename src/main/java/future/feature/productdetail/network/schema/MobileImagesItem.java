/*
 * Validated, getter-only holder of one mobileUrl String, used by ProductsItem; ProductDetail uses
 * the product package's MobileImagesItem instead.
 */
package future.feature.productdetail.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class MobileImagesItem {
    private String mobileUrl;

    public String getMobileUrl() {
        return mobileUrl;
    }
}
