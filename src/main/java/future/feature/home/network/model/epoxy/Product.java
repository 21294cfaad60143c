/*
 * Abstract, read-only description of one product: prices and pack size as strings, stock and cart
 * state, images, attributes and variant data typed by the product network models. Instances come
 * from builder(), whose Builder collects values through chained setters and whose build() returns
 * the concrete ProductValue. Which properties are required, and what happens when they are null or
 * unset, is enforced by that concrete builder, not here.
 */
package future.feature.home.network.model.epoxy;

import future.feature.product.network.model.AttributesModel;
import future.feature.product.network.model.ImagesItemModel;
import future.feature.product.network.model.MobileImagesItemModel;
import future.feature.product.network.model.SimplesItem;

import java.util.List;

public abstract class Product {

    public abstract String sku();

    public abstract String name();

    public abstract String brand();

    public abstract String originalPrice();

    public abstract String nearestPrice();

    public abstract String packSize();

    public abstract int availableQuantity();

    public abstract boolean packArrowVisibility();

    public abstract boolean inStock();

    public abstract String imageUrl();

    public abstract List<String> offerText();

    public abstract boolean isSkuInCart();

    public abstract int skyQuantityInCart();

    public abstract List<String> categories();

    public abstract String imageOrientation();

    public abstract List<ImagesItemModel> images();

    public abstract String description();

    public abstract String simpleSku();

    public abstract List<AttributesModel> attributes();

    public abstract String frequency();

    public abstract List<SimplesItem> simples();

    public abstract String lastPurchasedOn();

    public abstract List<MobileImagesItemModel> mobileImages();

    public abstract SimplesItem simplesItem();

    public abstract boolean isFashionProduct();

    /**
     * Returns a fresh ProductValueBuilder with inStock already set to false, so build() does not
     * report inStock as missing when a caller never sets it; a later inStock(true) overwrites this
     * default.
     */
    public static Builder builder() {
        return new ProductValue.ProductValueBuilder().inStock(false);
    }

    /**
     * Each setter returns the builder so that calls can be chained, and a second call for the same
     * property replaces the first value; build() throws IllegalStateException if required
     * properties are still unset.
     */
    public abstract static class Builder {
        public abstract Builder sku(String sku);

        public abstract Builder name(String name);

        public abstract Builder brand(String brand);

        public abstract Builder originalPrice(String originalPrice);

        public abstract Builder nearestPrice(String nearestPrice);

        public abstract Builder packSize(String packSize);

        public abstract Builder availableQuantity(int availableQuantity);

        public abstract Builder packArrowVisibility(boolean packArrowVisibility);

        public abstract Builder inStock(boolean inStock);

        public abstract Builder imageUrl(String imageUrl);

        public abstract Builder offerText(List<String> offerText);

        public abstract Builder isSkuInCart(boolean isSkuInCart);

        public abstract Builder skyQuantityInCart(int skyQuantityInCArt);

        public abstract Builder categories(List<String> categories);

        public abstract Builder imageOrientation(String imageOrientation);

        public abstract Builder images(List<ImagesItemModel> productImages);

        public abstract Builder description(String productDescription);

        public abstract Builder simpleSku(String simpleSku);

        public abstract Builder attributes(List<AttributesModel> attributes);

        public abstract Builder frequency(String frequency);

        public abstract Builder simples(List<SimplesItem> simples);

        public abstract Builder lastPurchasedOn(String lastPurchasedOn);

        public abstract Builder mobileImages(List<MobileImagesItemModel> mobileImages);

        public abstract Builder simplesItem(SimplesItem simplesItems);

        public abstract Builder isFashionProduct(boolean isFashionProduct);

        /**
         * Produces a product from the values set so far; it does not clear the builder, so calling
         * it again yields another product with the same values.
         */
        public abstract Product build();

    }
}
