/*
 * Holds product data as an immutable value: the constructor stores all eighteen fields once,
 * getters return them as stored, and equals, hashCode and toString work over those same fields.
 * The nested builder collects the fields through chained setters. When build is called, it checks
 * that inWishlist and isFashionProduct were supplied and then hands everything to ProductDetail2.
 * The builder requires only those two properties, and every other field may stay null. Lists are
 * kept by reference, so a caller that later changes a list it passed in also changes what this
 * value reports.
 */
package future.feature.basket.network.model;

import java.util.List;
import future.feature.cart.network.model.ImagesItem;

/**
 * Abstract, so it is only instantiated through a subclass.
 */
abstract class ProductInfoValue extends ProductInfo {

  private final String groupedColorProducts;
  private final String imageOrientation;
  private final List<ImagesItem> images;
  private final String color;
  private final String deliveryDescription;
  private final String deliveryType;
  private final String description;
  private final List<SimplesItem> simples;
  private final List<AttributesModel> attributes;
  private final String colorNameBrand;
  private final List<MobileImagesItemModel> mobileImages;
  private final String name;
  private final List<String> categories;
  private final String sku;
  private final String simpleSku;
  private final String brand;
  /**
   * An int rather than a boolean. equals compares it exactly and hashCode XORs it in unchanged.
   */
  private final int inWishlist;
  private final boolean isFashionProduct;

  /**
   * Performs no null checks, so any reference field may be null. equals, hashCode and toString
   * each handle that case.
   */
  ProductInfoValue(String groupedColorProducts, String imageOrientation,
      List<ImagesItem> images, String color, String deliveryDescription,
      String deliveryType, String description, List<SimplesItem> simples,
      List<AttributesModel> attributes, String colorNameBrand,
      List<MobileImagesItemModel> mobileImages, String name,
      List<String> categories, String sku, String simpleSku,
      String brand, int inWishlist, boolean isFashionProduct) {
    this.groupedColorProducts = groupedColorProducts;
    this.imageOrientation = imageOrientation;
    this.images = images;
    this.color = color;
    this.deliveryDescription = deliveryDescription;
    this.deliveryType = deliveryType;
    this.description = description;
    this.simples = simples;
    this.attributes = attributes;
    this.colorNameBrand = colorNameBrand;
    this.mobileImages = mobileImages;
    this.name = name;
    this.categories = categories;
    this.sku = sku;
    this.simpleSku = simpleSku;
    this.brand = brand;
    this.inWishlist = inWishlist;
    this.isFashionProduct = isFashionProduct;
  }

  /**
   * Getters return the stored references directly. Lists are not copied, so callers see and can
   * alter the same list instances.
   */
  @Override
  public List<AttributesModel> getAttributes() {
    return attributes;
  }

  @Override
        public String getBrand() {
    return brand;
  }

  @Override
  public List<String> getCategories() {
    return categories;
  }

  @Override
  public String getColor() {
    return color;
  }

  @Override
  public String getColorNameBrand() {
    return colorNameBrand;
  }

  @Override
  public String getDeliveryDescription() {
    return deliveryDescription;
  }

  @Override
  public String getDeliveryType() {
    return deliveryType;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String getGroupedColorProducts() {
    return groupedColorProducts;
  }

  @Override
  public String getImageOrientation() {
    return imageOrientation;
  }

  @Override
  public List<ImagesItem> getImages() {
    return images;
  }

  @Override
  public int getInWishlist() {
    return inWishlist;
  }

  @Override
  public boolean getIsFashionProduct() {
    return isFashionProduct;
  }

  @Override
  public List<MobileImagesItemModel> getMobileImages() {
    return mobileImages;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getSimpleSku() {
    return simpleSku;
  }

  @Override
  public List<SimplesItem> getSimples() {
    return simples;
  }

  @Override
  public String getSku() {
    return sku;
  }

  /**
   * Labels the output ProductInfo whatever the concrete class is. String concatenation prints null
   * fields as the word null.
   */
  @Override
  public String toString() {
    return "ProductInfo{"
        + "groupedColorProducts=" + groupedColorProducts + ", "
        + "imageOrientation=" + imageOrientation + ", "
        + "images=" + images + ", "
        + "color=" + color + ", "
        + "deliveryDescription=" + deliveryDescription + ", "
        + "deliveryType=" + deliveryType + ", "
        + "description=" + description + ", "
        + "simples=" + simples + ", "
        + "attributes=" + attributes + ", "
        + "colorNameBrand=" + colorNameBrand + ", "
        + "mobileImages=" + mobileImages + ", "
        + "name=" + name + ", "
        + "categories=" + categories + ", "
        + "sku=" + sku + ", "
        + "simpleSku=" + simpleSku + ", "
        + "brand=" + brand + ", "
        + "inWishlist=" + inWishlist + ", "
        + "isFashionProduct=" + isFashionProduct
        + "}";
  }

  /**
   * Accepts any ProductInfo, not only this class, and reads the other side through its getters, so
   * two implementations holding the same eighteen values compare equal. Each reference field is
   * matched null-to-null or by its own equals, which makes lists compare element by element in
   * order. The && chain stops at the first differing field.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null or non-ProductInfo argument falls through to false, since instanceof is false for
    // null.
    if (o instanceof ProductInfo) {
      ProductInfo that = (ProductInfo) o;
      return ((this.groupedColorProducts == null) ? (that.getGroupedColorProducts() == null) : this.groupedColorProducts.equals(that.getGroupedColorProducts()))
           && ((this.imageOrientation == null) ? (that.getImageOrientation() == null) : this.imageOrientation.equals(that.getImageOrientation()))
           && ((this.images == null) ? (that.getImages() == null) : this.images.equals(that.getImages()))
           && ((this.color == null) ? (that.getColor() == null) : this.color.equals(that.getColor()))
           && ((this.deliveryDescription == null) ? (that.getDeliveryDescription() == null) : this.deliveryDescription.equals(that.getDeliveryDescription()))
           && ((this.deliveryType == null) ? (that.getDeliveryType() == null) : this.deliveryType.equals(that.getDeliveryType()))
           && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
           && ((this.simples == null) ? (that.getSimples() == null) : this.simples.equals(that.getSimples()))
           && ((this.attributes == null) ? (that.getAttributes() == null) : this.attributes.equals(that.getAttributes()))
           && ((this.colorNameBrand == null) ? (that.getColorNameBrand() == null) : this.colorNameBrand.equals(that.getColorNameBrand()))
           && ((this.mobileImages == null) ? (that.getMobileImages() == null) : this.mobileImages.equals(that.getMobileImages()))
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && ((this.categories == null) ? (that.getCategories() == null) : this.categories.equals(that.getCategories()))
           && ((this.sku == null) ? (that.getSku() == null) : this.sku.equals(that.getSku()))
           && ((this.simpleSku == null) ? (that.getSimpleSku() == null) : this.simpleSku.equals(that.getSimpleSku()))
           && ((this.brand == null) ? (that.getBrand() == null) : this.brand.equals(that.getBrand()))
           && (this.inWishlist == that.getInWishlist())
           && (this.isFashionProduct == that.getIsFashionProduct());
    }
    return false;
  }

  /**
   * Folds the fields in the same order as equals: multiply the running value by 1000003, then XOR
   * in the next field's hash, with null giving 0. Int overflow simply wraps. For example, starting
   * from 1 with a null groupedColorProducts, the first step leaves 1000003, which is multiplied
   * again before imageOrientation is mixed in. It uses exactly the fields equals compares, so
   * changing the field set of one method requires changing the other.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (groupedColorProducts == null) ? 0 : groupedColorProducts.hashCode();
    h *= 1000003;
    h ^= (imageOrientation == null) ? 0 : imageOrientation.hashCode();
    h *= 1000003;
    h ^= (images == null) ? 0 : images.hashCode();
    h *= 1000003;
    h ^= (color == null) ? 0 : color.hashCode();
    h *= 1000003;
    h ^= (deliveryDescription == null) ? 0 : deliveryDescription.hashCode();
    h *= 1000003;
    h ^= (deliveryType == null) ? 0 : deliveryType.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (simples == null) ? 0 : simples.hashCode();
    h *= 1000003;
    h ^= (attributes == null) ? 0 : attributes.hashCode();
    h *= 1000003;
    h ^= (colorNameBrand == null) ? 0 : colorNameBrand.hashCode();
    h *= 1000003;
    h ^= (mobileImages == null) ? 0 : mobileImages.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (categories == null) ? 0 : categories.hashCode();
    h *= 1000003;
    h ^= (sku == null) ? 0 : sku.hashCode();
    h *= 1000003;
    h ^= (simpleSku == null) ? 0 : simpleSku.hashCode();
    h *= 1000003;
    h ^= (brand == null) ? 0 : brand.hashCode();
    h *= 1000003;
    // inWishlist contributes its raw int value. For example, 1 flips only the lowest bit after the
    // multiply.
    h ^= inWishlist;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= isFashionProduct ? 1231 : 1237;
    return h;
  }

  /**
   * Each setter overwrites any earlier value and returns this builder, so calls can be chained in
   * any order. inWishlist and isFashionProduct are held boxed, so an unset value is null and can
   * be told apart from 0 or false.
   */
  static final class ProductInfoValueBuilder extends Builder {
    private String groupedColorProducts;
    private String imageOrientation;
    private List<ImagesItem> images;
    private String color;
    private String deliveryDescription;
    private String deliveryType;
    private String description;
    private List<SimplesItem> simples;
    private List<AttributesModel> attributes;
    private String colorNameBrand;
    private List<MobileImagesItemModel> mobileImages;
    private String name;
    private List<String> categories;
    private String sku;
    private String simpleSku;
    private String brand;
    private Integer inWishlist;
    private Boolean isFashionProduct;
    /**
     * Setters accept null for every reference field. Only build enforces anything, and only for
     * the two required properties.
     */
    @Override
    public Builder groupedColorProducts(String groupedColorProducts) {
      this.groupedColorProducts = groupedColorProducts;
      return this;
    }
    @Override
    public Builder imageOrientation(String imageOrientation) {
      this.imageOrientation = imageOrientation;
      return this;
    }
    @Override
    public Builder images(List<ImagesItem> images) {
      this.images = images;
      return this;
    }
    @Override
    public Builder color(String color) {
      this.color = color;
      return this;
    }
    @Override
    public Builder deliveryDescription(String deliveryDescription) {
      this.deliveryDescription = deliveryDescription;
      return this;
    }
    @Override
    public Builder deliveryType(String deliveryType) {
      this.deliveryType = deliveryType;
      return this;
    }
    @Override
    public Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    public Builder simples(List<SimplesItem> simples) {
      this.simples = simples;
      return this;
    }
    @Override
    public Builder attributes(List<AttributesModel> attributes) {
      this.attributes = attributes;
      return this;
    }
    @Override
    public Builder colorNameBrand(String colorNameBrand) {
      this.colorNameBrand = colorNameBrand;
      return this;
    }
    @Override
    public Builder mobileImages(List<MobileImagesItemModel> mobileImages) {
      this.mobileImages = mobileImages;
      return this;
    }
    @Override
    public Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Builder categories(List<String> categories) {
      this.categories = categories;
      return this;
    }
    @Override
    public Builder sku(String sku) {
      this.sku = sku;
      return this;
    }
    @Override
    public Builder simpleSku(String simpleSku) {
      this.simpleSku = simpleSku;
      return this;
    }
    @Override
    public Builder brand(String brand) {
      this.brand = brand;
      return this;
    }
    @Override
    public Builder inWishlist(int inWishlist) {
      this.inWishlist = inWishlist;
      return this;
    }
    @Override
    public Builder isFashionProduct(boolean isFashionProduct) {
      this.isFashionProduct = isFashionProduct;
      return this;
    }
    @Override
    public ProductInfo build() {
      String missing = "";
      if (this.inWishlist == null) {
        missing += " inWishlist";
      }
      if (this.isFashionProduct == null) {
        missing += " isFashionProduct";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ProductDetail2(
          this.groupedColorProducts,
          this.imageOrientation,
          this.images,
          this.color,
          this.deliveryDescription,
          this.deliveryType,
          this.description,
          this.simples,
          this.attributes,
          this.colorNameBrand,
          this.mobileImages,
          this.name,
          this.categories,
          this.sku,
          this.simpleSku,
          this.brand,
          this.inWishlist,
          this.isFashionProduct);
    }
  }

}
