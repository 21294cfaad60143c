/*
 * Immutable AutoValue value describing one catalog product for display, with its names, prices,
 * stock, cart state, variant entries and image lists. It is not Parcelable and is assembled only
 * through the Builder returned by builder(). No property is marked nullable, so under AutoValue's
 * rules each of the twenty-three builder setters must be called before build().
 */
package future.feature.cart.network.model;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class Product {

    public abstract String name();

    public abstract String brand();

    public abstract List<String> categories();

    public abstract String sku();

    public abstract String simpleSku();

    /**
     * Both prices are held as strings, so any arithmetic on them needs parsing first.
     */
    public abstract String nearestPrice();

    public abstract String originalPrice();

    public abstract String imageUrl();

    public abstract String description();

    public abstract int availableQuantity();

    public abstract List<String> offerText();

    public abstract List<AttributesModel> attributes();

    /**
     * simplesItem holds a single SimplesItem while simples holds a list of the same type; the two
     * are set independently.
     */
    public abstract SimplesItem simplesItem();

    public abstract String packSize();

    public abstract boolean isSkuInCart();

    public abstract String imageOrientation();

    public abstract String lastPurchasedOn();

    public abstract String frequency();

    public abstract boolean packArrowVisibility();


    public abstract int skyQuantityInCart();

    public abstract List<SimplesItem> simples();

    /**
     * Images are stored as the model types ImagesItemModel and MobileImagesItemModel, not as the
     * Parcel-backed ImagesItem and MobileImagesItem classes.
     */
    public abstract List<ImagesItemModel> images();

    public abstract List<MobileImagesItemModel> mobileImages();

    public static Product.Builder builder() {
        return new AutoValueProduct.AutoValueProductBuilder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder name(String name);

        public abstract Builder brand(String brand);

        public abstract Builder categories(List<String> categories);

        public abstract Builder sku(String sku);

        public abstract Builder simpleSku(String simpleSku);

        public abstract Builder nearestPrice(String nearestPrice);

        public abstract Builder originalPrice(String originalPrice);

        public abstract Builder imageUrl(String imageUrl);

        public abstract Builder description(String description);

        public abstract Builder availableQuantity(int availableQuantity);

        public abstract Builder offerText(List<String> offerText);

        public abstract Builder attributes(List<AttributesModel> attributes);

        public abstract Builder simplesItem(SimplesItem simplesItem);

        public abstract Builder packSize(String packSize);

        /**
         * The setter keeps the full property name isSkuInCart because AutoValue matches builder
         * methods to property names; only the parameter is named skuInCart.
         */
        public abstract Builder isSkuInCart(boolean skuInCart );

        public abstract Builder imageOrientation(String imageOrientation);

        public abstract Builder lastPurchasedOn(String lastPurchasedOn);

        public abstract Builder frequency(String frequency);

        public abstract Builder packArrowVisibility(boolean packArrowVisibility);

        public abstract Builder skyQuantityInCart(int skyQuantityInCart);

        public abstract Builder simples(List<SimplesItem> simples);

        public abstract Builder images(List<ImagesItemModel> images);

        public abstract Builder mobileImages(List<MobileImagesItemModel> mobileImages);

        public abstract Product build();
    }
}
