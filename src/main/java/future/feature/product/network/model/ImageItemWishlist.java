/*
 * Wishlist image entry that exposes one url, which has no setter and is marked for RAVE
 * validation.
 */
package future.feature.product.network.model;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class ImageItemWishlist {

    private String url;

    public String getUrl() {
        return url;
    }
}
