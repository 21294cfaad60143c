/*
 * Declares the read-only view of a product in the basket lists. It covers names, brand, SKUs,
 * descriptions, delivery texts, image lists, attributes, categories, the wishlist and fashion
 * flags, and its SimplesItem pack variants. Values come only from the builder that builder()
 * returns, a ProductInfoValue.ProductInfoValueBuilder. Its setters use plain field names, while
 * the getters keep a get prefix. Being Parcelable, a product can be put into an Intent or Bundle.
 */
package future.feature.basket.network.model;

import future.feature.cart.network.model.ImagesItem;

import android.os.Parcelable;

import java.util.List;

/**
 * A product as the basket lists show it. Built only through builder().
 */
public abstract class ProductInfo implements Parcelable {

  public static Builder builder() {
    return new ProductInfoValue.ProductInfoValueBuilder();
  }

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

  /**
   * Typed int, unlike the boolean fashion flag below, so it is read as a number rather than tested
   * directly.
   */
  public abstract int getInWishlist();

  public abstract boolean getIsFashionProduct();

  public abstract List<MobileImagesItemModel> getMobileImages();

  public abstract String getName();

  public abstract String getSimpleSku();

  /**
   * One SimplesItem per pack size, each carrying its own sku, prices and stock, separate from this
   * product's getSku().
   */
  public abstract List<SimplesItem> getSimples();

  public abstract String getSku();

  /**
   * Each setter fills the getter of the same name with get added, e.g. images(...) fills
   * getImages() and isFashionProduct(...) fills getIsFashionProduct().
   */
  public abstract static class Builder {
    public abstract Builder groupedColorProducts(String groupedColorProducts);

    public abstract Builder imageOrientation(String imageOrientation);

    public abstract Builder images(List<ImagesItem> images);

    public abstract Builder color(String color);

    public abstract Builder deliveryDescription(String deliveryDescription);

    public abstract Builder deliveryType(String deliveryType);

    public abstract Builder description(String description);

    public abstract Builder simples(List<SimplesItem> simples);

    public abstract Builder attributes(List<AttributesModel> attributes);

    public abstract Builder colorNameBrand(String colorNameBrand);

    public abstract Builder mobileImages(List<MobileImagesItemModel> mobileImages);

    public abstract Builder name(String name);

    public abstract Builder categories(List<String> categories);

    public abstract Builder sku(String sku);

    public abstract Builder simpleSku(String simpleSku);

    public abstract Builder brand(String brand);

    public abstract Builder inWishlist(int inWishlist);

    public abstract Builder isFashionProduct(boolean isFashionProduct);

    public abstract ProductInfo build();
  }
}
