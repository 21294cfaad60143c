/*
 * Abstract Parcelable description of a single product, covering brand, name, SKUs, colours,
 * delivery and return details, categories, attributes, images, simples, stock, fashion and
 * wishlist flags. Each value is read through an abstract getter, and instances are made only
 * through the nested Builder. builder() returns an AbstractProductInfo.ProductInfoBuilder with
 * simpleSku already set, so a caller sets the remaining values and then calls build. The image
 * lists mix concrete ImagesItem entries with the abstract MobileImagesItemModel.
 */
package future.feature.product.network.model;

import android.os.Parcelable;

import java.util.List;

public abstract class ProductInfo implements Parcelable {

    public abstract List<AttributesModel> getAttributes();

    public abstract String getBrand();

    public abstract List<String> getCategories();

    public abstract String getColor();

    public abstract String getColorNameBrand();

    public abstract String getDeliveryDescription();

    public abstract String getDeliveryType();

    public abstract String getDescription();

    public abstract String getGroupedColorProducts();

    public abstract String getImageOrientation();

    public abstract List<ImagesItem> getImages();

    public abstract List<MobileImagesItemModel> getMobileImages();

    public abstract String getName();

    public abstract String getReturnDays();

    public abstract List<SimplesItem> getSimples();

    public abstract String getSimpleSku();

    public abstract String getSku();

    public abstract boolean getStockAvailable();

    public abstract boolean getIsFashionProduct();

    /**
     * Wishlist membership is exposed as an int rather than a boolean, and this class places no
     * bound on its value.
     */
    public abstract int getInWishlist();

    public static Builder builder() {
        // simpleSku defaults to an empty string
        AbstractProductInfo.ProductInfoBuilder builder = new AbstractProductInfo.ProductInfoBuilder();
        builder.simpleSku("");
        // Returned as the abstract Builder. Calling simpleSku again on it replaces the preset
        // value.
        return builder;
    }

    /**
     * Each setter returns the builder so that calls can be chained. build produces the ProductInfo
     * from the values set so far.
     */
    public abstract static class Builder {
        public abstract Builder attributes(List<AttributesModel> attributesModel);

        public abstract Builder brand(String brand);

        public abstract Builder categories(List<String> categories);

        public abstract Builder color(String color);

        public abstract Builder colorNameBrand(String colorNameBrand);

        public abstract Builder deliveryDescription(String deliveryDescription);

        public abstract Builder deliveryType(String deliveryType);

        public abstract Builder description(String description);

        public abstract Builder groupedColorProducts(String groupedColorProducts);

        public abstract Builder imageOrientation(String imageOrientation);

        public abstract Builder images(List<ImagesItem> images);

        public abstract Builder mobileImages(List<MobileImagesItemModel> mobileImages);

        public abstract Builder name(String name);

        public abstract Builder returnDays(String returnDays);

        public abstract Builder simples(List<SimplesItem> name);

        public abstract Builder simpleSku(String simpleSku);

        public abstract Builder sku(String name);

        public abstract Builder stockAvailable(boolean stockAvailable);

        public abstract Builder isFashionProduct(boolean isFashionProduct);

        public abstract Builder inWishlist(int inWishlist);

        public abstract ProductInfo build();

    }
}
