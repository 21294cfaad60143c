/*
 * An immutable holder for one product's details. Each getter returns the value stored at
 * construction. equals, hashCode and toString cover all twenty fields in one fixed order. The
 * nested builder collects values one setter at a time, then in build checks that the three
 * primitive-backed fields were set and hands every value to a ProductDetailsModel. Only those
 * three fields are required; every String and List field may stay null throughout.
 */
package future.feature.product.network.model;

import java.util.List;

/**
 * Declares no abstract methods of its own. It supplies the ProductInfo getters plus value-based
 * equality, so a subclass only needs to pass the values up.
 */
abstract class AbstractProductInfo extends ProductInfo {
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
    private final String returnDays;
    /**
     * The two booleans and inWishlist are primitives, so they can never be null here. The builder
     * tracks whether they were set with boxed types instead.
     */
    private final boolean stockAvailable;
    private final boolean isFashionProduct;
    private final int inWishlist;

    /**
     * Stores every argument as given, with no null checks and no copying. A list passed in is the
     * same object the getters later return, so changing that list after construction changes what
     * this object reports.
     */
    AbstractProductInfo(String groupedColorProducts, String imageOrientation, List<ImagesItem> images, String color, String deliveryDescription, String deliveryType, String description, List<SimplesItem> simples, List<AttributesModel> attributes, String colorNameBrand, List<MobileImagesItemModel> mobileImages, String name, List<String> categories, String sku, String simpleSku, String brand, String returnDays, boolean stockAvailable, boolean isFashionProduct, int inWishlist) {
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
        this.returnDays = returnDays;
        this.stockAvailable = stockAvailable;
        this.isFashionProduct = isFashionProduct;
        this.inWishlist = inWishlist;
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
        // Returns the stored list itself, not a copy, so a caller that modifies it also changes
        // this object's state and its hashCode.
        return images;
    }

    @Override
    public String getColor() {
        return color;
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
    public List<SimplesItem> getSimples() {
        return simples;
    }

    @Override
    public List<AttributesModel> getAttributes() {
        return attributes;
    }

    @Override
    public String getColorNameBrand() {
        return colorNameBrand;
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
    public List<String> getCategories() {
        return categories;
    }

    @Override
    public String getSku() {
        return sku;
    }

    @Override
    public String getSimpleSku() {
        return simpleSku;
    }

    @Override
    public String getBrand() {
        return brand;
    }

    @Override
    public String getReturnDays() {
        return returnDays;
    }

    /**
     * The getter is named getStockAvailable rather than isStockAvailable, and equals calls the
     * getters by these names on the other object.
     */
    @Override
    public boolean getStockAvailable() {
        return stockAvailable;
    }

    @Override
    public boolean getIsFashionProduct() {
        return isFashionProduct;
    }

    @Override
    public int getInWishlist() {
        return inWishlist;
    }

    /**
     * Any ProductInfo can be equal to this one, not only the same concrete class. The other side
     * is read through its getters, so the result depends on what those getters return. Each
     * reference field is compared null-safely: two nulls match, and a null against a non-null does
     * not. The primitives are compared with ==, and the chain stops at the first field that
     * differs.
     */
    @Override
    public boolean equals(Object o) {
        // A quick return for comparing an object with itself, skipping the twenty field checks.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) falls through and returns false.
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
                     && ((this.returnDays == null) ? (that.getReturnDays() == null) : this.returnDays.equals(that.getReturnDays()))
                     && this.stockAvailable == that.getStockAvailable()
                     && this.isFashionProduct == that.getIsFashionProduct()
                     && this.inWishlist == that.getInWishlist()
                    ;
        }
        return false;
    }

    /**
     * Builds the hash in the same field order that equals uses: multiply by 1000003, then XOR in
     * the next field. int overflow simply wraps. A null field contributes 0, so equal objects
     * always hash alike. For example, a null groupedColorProducts leaves h at 1 * 1000003 =
     * 1000003 after the first step.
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
        h ^= (returnDays == null) ? 0 : returnDays.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so each flag
        // changes the hash whichever way it is set.
        h ^= stockAvailable ? 1231 : 1237;
        h *= 1000003;
        h ^= isFashionProduct ? 1231 : 1237;
        h *= 1000003;
        // The int is XORed in directly. An inWishlist of 0 leaves h as it was after the last
        // multiply.
        h ^= inWishlist;
        return h;
    }

    /**
     * Prints every field as name=value in declaration order, inside "ProductInfo{...}". A null
     * field prints as "null", and a list prints through its own toString.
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
                + "returnDays=" + returnDays + ", "
                + "stockAvailable=" + stockAvailable + ", "
                + "isFashionProduct=" + isFashionProduct + ", "
                + "inWishlist=" + inWishlist
                + "}";
    }

    /**
     * Mutable and meant for a single build. Each setter overwrites the value from any earlier
     * call, and nothing stops build from being called more than once on the same values.
     */
    static final class ProductInfoBuilder extends ProductInfo.Builder {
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
        private String returnDays;
        /**
         * Boxed rather than primitive so that null can mean "never set". build relies on this to
         * detect the three missing required values.
         */
        private Boolean stockAvailable;
        private Boolean isFashionProduct;
        private Integer inWishlist;

        /**
         * Every setter stores its argument, including null, and returns this so calls can be
         * chained. The reference-typed setters do no validation.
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
        public Builder returnDays(String returnDays) {
            this.returnDays = returnDays;
            return this;
        }

        /**
         * Autoboxes the primitive. Once called, stockAvailable is non-null, and build treats it as
         * supplied even when the value is false.
         */
        @Override
        public Builder stockAvailable(boolean stockAvailable) {
            this.stockAvailable = stockAvailable;
            return this;
        }

        @Override
        public Builder isFashionProduct(boolean isFashionProduct) {
            this.isFashionProduct = isFashionProduct;
            return this;
        }

        @Override
        public Builder inWishlist(int inWishlist) {
            this.inWishlist = inWishlist;
            return this;
        }

        /**
         * Checks only stockAvailable, isFashionProduct and inWishlist. Any String or List field
         * left unset goes into the product as null. If any of the three was never set, build
         * throws IllegalStateException naming all of them. For example, with only stockAvailable
         * set, the message is "Missing required properties: isFashionProduct inWishlist".
         */
        @Override
        public ProductInfo build() {
            // Each missing name is added with a leading space. That keeps the names separated and
            // still lets isEmpty tell "nothing missing" from "something missing".
            String missing = "";
            if (this.stockAvailable == null) {
                missing += " stockAvailable";
            }
            if (this.isFashionProduct == null) {
                missing += " isFashionProduct";
            }
            if (this.inWishlist == null) {
                missing += " inWishlist";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The values go across in the same order as this class's constructor parameters. The
            // checks above guarantee the three boxed values are non-null at this point. The lists
            // are passed as the same objects the builder holds, without copying.
            return new ProductDetailsModel(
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
                    this.returnDays,
                    this.stockAvailable,
                    this.isFashionProduct,
                    this.inWishlist
            );
        }

    }

}
