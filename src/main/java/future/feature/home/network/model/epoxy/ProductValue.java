/*
 * Concrete immutable Product that holds 25 fields and is created through its nested
 * ProductValueBuilder. The builder keeps every property in a nullable slot, with Integer and
 * Boolean standing in for the primitives, so build() can tell set from unset, name all missing
 * required properties in one exception and then call the private constructor. Required object
 * properties are also rejected at their setters when null, so a built value has non-null sku,
 * name, brand, originalPrice, nearestPrice, packSize, categories, simples and simplesItem. equals
 * and hashCode rely on that split: required fields are used directly, optional ones through null
 * checks.
 */
package future.feature.home.network.model.epoxy;

import future.feature.product.network.model.AttributesModel;
import future.feature.product.network.model.ImagesItemModel;
import future.feature.product.network.model.MobileImagesItemModel;
import future.feature.product.network.model.SimplesItem;

import java.util.List;

/**
 * Package-private and final, so code outside this package handles instances through the Product
 * type.
 */
final class ProductValue extends Product {
    /**
     * Fields mirror the Product accessors one to one. Lists are held as the same references the
     * builder received; if a caller later mutates a list it passed in, this value's contents,
     * equals result and hashCode change with it.
     */
    private final String sku;
    private final String name;
    private final String brand;
    private final String originalPrice;
    private final String nearestPrice;
    private final String packSize;
    /**
     * Primitive here, while the builder uses boxed types; build() has already checked these are
     * set before they are unboxed into the constructor.
     */
    private final int availableQuantity;
    private final boolean packArrowVisibility;
    private final boolean inStock;
    /**
     * From this point the reference fields imageUrl, offerText, imageOrientation, images,
     * description, simpleSku, attributes, frequency, lastPurchasedOn and mobileImages may be null,
     * while categories, simples and simplesItem are never null in a built value.
     */
    private final String imageUrl;
    private final List<String> offerText;
    private final boolean isSkuInCart;
    private final int skyQuantityInCart;
    private final List<String> categories;
    private final String imageOrientation;
    private final List<ImagesItemModel> images;
    private final String description;
    private final String simpleSku;
    private final List<AttributesModel> attributes;
    private final String frequency;
    private final List<SimplesItem> simples;
    private final String lastPurchasedOn;
    private final List<MobileImagesItemModel> mobileImages;
    private final SimplesItem simplesItem;
    private final boolean isFashionProduct;

    /**
     * Private and called only from ProductValueBuilder.build(), which has already validated the
     * required properties; the constructor performs no checks of its own and only assigns.
     */
    private ProductValue(
            String sku,
            String name,
            String brand,
            String originalPrice,
            String nearestPrice,
            String packSize,
            int availableQuantity,
            boolean packArrowVisibility,
            boolean inStock,
            String imageUrl,
            List<String> offerText,
            boolean isSkuInCart,
            int skyQuantityInCart,
            List<String> categories,
            String imageOrientation,
            List<ImagesItemModel> images,
            String description,
            String simpleSku,
            List<AttributesModel> attributes,
            String frequency,
            List<SimplesItem> simples,
            String lastPurchasedOn,
            List<MobileImagesItemModel> mobileImages,
            SimplesItem simplesItem,
            boolean isFashionProduct) {
        this.sku = sku;
        this.name = name;
        this.brand = brand;
        this.originalPrice = originalPrice;
        this.nearestPrice = nearestPrice;
        this.packSize = packSize;
        this.availableQuantity = availableQuantity;
        this.packArrowVisibility = packArrowVisibility;
        this.inStock = inStock;
        this.imageUrl = imageUrl;
        this.offerText = offerText;
        this.isSkuInCart = isSkuInCart;
        this.skyQuantityInCart = skyQuantityInCart;
        this.categories = categories;
        this.imageOrientation = imageOrientation;
        this.images = images;
        this.description = description;
        this.simpleSku = simpleSku;
        this.attributes = attributes;
        this.frequency = frequency;
        this.simples = simples;
        this.lastPurchasedOn = lastPurchasedOn;
        this.mobileImages = mobileImages;
        this.simplesItem = simplesItem;
        this.isFashionProduct = isFashionProduct;
    }

    /**
     * Accessors return the stored fields unchanged, including list references, so a caller that
     * mutates a returned list mutates this value.
     */
    @Override
    public String sku() {
        return sku;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String brand() {
        return brand;
    }

    @Override
    public String originalPrice() {
        return originalPrice;
    }

    @Override
    public String nearestPrice() {
        return nearestPrice;
    }

    @Override
    public String packSize() {
        return packSize;
    }

    @Override
    public int availableQuantity() {
        return availableQuantity;
    }

    @Override
    public boolean packArrowVisibility() {
        return packArrowVisibility;
    }

    @Override
    public boolean inStock() {
        return inStock;
    }

    @Override
    public String imageUrl() {
        return imageUrl;
    }

    /**
     * May be null, because offerText is optional and its setter accepts null.
     */
    @Override
    public List<String> offerText() {
        return offerText;
    }

    @Override
    public boolean isSkuInCart() {
        return isSkuInCart;
    }

    /**
     * Like availableQuantity, any int is stored, with no check against availableQuantity or
     * isSkuInCart.
     */
    @Override
    public int skyQuantityInCart() {
        return skyQuantityInCart;
    }

    /**
     * Non-null for a built value, because both the setter and build() reject a missing list; an
     * empty list is allowed.
     */
    @Override
    public List<String> categories() {
        return categories;
    }

    @Override
    public String imageOrientation() {
        return imageOrientation;
    }

    /**
     * May be null, because images is optional in the builder.
     */
    @Override
    public List<ImagesItemModel> images() {
        return images;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public String simpleSku() {
        return simpleSku;
    }

    @Override
    public List<AttributesModel> attributes() {
        return attributes;
    }

    @Override
    public String frequency() {
        return frequency;
    }

    /**
     * Non-null for a built value; an empty list is allowed.
     */
    @Override
    public List<SimplesItem> simples() {
        return simples;
    }

    @Override
    public String lastPurchasedOn() {
        return lastPurchasedOn;
    }

    @Override
    public List<MobileImagesItemModel> mobileImages() {
        return mobileImages;
    }

    /**
     * Non-null for a built value, since the setter throws on null and build() reports it as
     * missing when never set.
     */
    @Override
    public SimplesItem simplesItem() {
        return simplesItem;
    }

    @Override
    public boolean isFashionProduct() {
        return isFashionProduct;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order as name=value; null optional fields print as null
        // and lists print with their own toString.
        return "Product{"
                + "sku=" + sku + ", "
                + "name=" + name + ", "
                + "brand=" + brand + ", "
                + "originalPrice=" + originalPrice + ", "
                + "nearestPrice=" + nearestPrice + ", "
                + "packSize=" + packSize + ", "
                + "availableQuantity=" + availableQuantity + ", "
                + "packArrowVisibility=" + packArrowVisibility + ", "
                + "inStock=" + inStock + ", "
                + "imageUrl=" + imageUrl + ", "
                + "offerText=" + offerText + ", "
                + "isSkuInCart=" + isSkuInCart + ", "
                + "skyQuantityInCart=" + skyQuantityInCart + ", "
                + "categories=" + categories + ", "
                + "imageOrientation=" + imageOrientation + ", "
                + "images=" + images + ", "
                + "description=" + description + ", "
                + "simpleSku=" + simpleSku + ", "
                + "attributes=" + attributes + ", "
                + "frequency=" + frequency + ", "
                + "simples=" + simples + ", "
                + "lastPurchasedOn=" + lastPurchasedOn + ", "
                + "mobileImages=" + mobileImages + ", "
                + "simplesItem=" + simplesItem + ", "
                + "isFashionProduct=" + isFashionProduct
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Product qualifies, not only ProductValue, so the other side is read through its
        // accessors; null or a non-Product falls through to false. Cart state is part of equality,
        // so two products with the same sku but a different skyQuantityInCart are not equal.
        if (o instanceof Product) {
            Product that = (Product) o;
            // Required reference fields call equals directly on this side, where they cannot be
            // null for a built value; if another Product implementation returns null there, the
            // comparison is simply false. Optional fields treat two nulls as equal and null
            // against non-null as unequal, and primitives compare with ==.
            return this.sku.equals(that.sku())
                    && this.name.equals(that.name())
                    && this.brand.equals(that.brand())
                    && this.originalPrice.equals(that.originalPrice())
                    && this.nearestPrice.equals(that.nearestPrice())
                    && this.packSize.equals(that.packSize())
                    && this.availableQuantity == that.availableQuantity()
                    && this.packArrowVisibility == that.packArrowVisibility()
                    && this.inStock == that.inStock()
                    && (this.imageUrl == null ? that.imageUrl() == null : this.imageUrl.equals(that.imageUrl()))
                    && (this.offerText == null ? that.offerText() == null : this.offerText.equals(that.offerText()))
                    && this.isSkuInCart == that.isSkuInCart()
                    && this.skyQuantityInCart == that.skyQuantityInCart()
                    && this.categories.equals(that.categories())
                    && (this.imageOrientation == null ? that.imageOrientation() == null : this.imageOrientation.equals(that.imageOrientation()))
                    && (this.images == null ? that.images() == null : this.images.equals(that.images()))
                    && (this.description == null ? that.description() == null : this.description.equals(that.description()))
                    && (this.simpleSku == null ? that.simpleSku() == null : this.simpleSku.equals(that.simpleSku()))
                    && (this.attributes == null ? that.attributes() == null : this.attributes.equals(that.attributes()))
                    && (this.frequency == null ? that.frequency() == null : this.frequency.equals(that.frequency()))
                    && this.simples.equals(that.simples())
                    && (this.lastPurchasedOn == null ? that.lastPurchasedOn() == null : this.lastPurchasedOn.equals(that.lastPurchasedOn()))
                    && (this.mobileImages == null ? that.mobileImages() == null : this.mobileImages.equals(that.mobileImages()))
                    && this.simplesItem.equals(that.simplesItem())
                    && this.isFashionProduct == that.isFashionProduct();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Worked start: h is 1, the first multiply gives 1000003, and a sku of "A" (hashCode 65)
        // then gives 1000003 ^ 65 = 999938 before the next multiply.
        int h = 1;
        // Each step multiplies by 1000003 and XORs in the next field, in the same field order as
        // equals; int overflow simply wraps, which is harmless for a hash.
        h *= 1000003;
        h ^= sku.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= brand.hashCode();
        h *= 1000003;
        h ^= originalPrice.hashCode();
        h *= 1000003;
        h ^= nearestPrice.hashCode();
        h *= 1000003;
        h ^= packSize.hashCode();
        h *= 1000003;
        // Int fields are XORed in as their raw value, so availableQuantity 5 flips the low bits by
        // 5.
        h ^= availableQuantity;
        h *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        h ^= packArrowVisibility ? 1231 : 1237;
        h *= 1000003;
        h ^= inStock ? 1231 : 1237;
        h *= 1000003;
        // A null optional field contributes 0, consistent with equals treating two nulls as equal.
        h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
        h *= 1000003;
        h ^= (offerText == null) ? 0 : offerText.hashCode();
        h *= 1000003;
        h ^= isSkuInCart ? 1231 : 1237;
        h *= 1000003;
        // Because cart quantity feeds the hash, the hash of a product changes whenever a new value
        // with another quantity is built.
        h ^= skyQuantityInCart;
        h *= 1000003;
        h ^= categories.hashCode();
        h *= 1000003;
        h ^= (imageOrientation == null) ? 0 : imageOrientation.hashCode();
        h *= 1000003;
        h ^= (images == null) ? 0 : images.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (simpleSku == null) ? 0 : simpleSku.hashCode();
        h *= 1000003;
        h ^= (attributes == null) ? 0 : attributes.hashCode();
        h *= 1000003;
        h ^= (frequency == null) ? 0 : frequency.hashCode();
        h *= 1000003;
        h ^= simples.hashCode();
        h *= 1000003;
        h ^= (lastPurchasedOn == null) ? 0 : lastPurchasedOn.hashCode();
        h *= 1000003;
        h ^= (mobileImages == null) ? 0 : mobileImages.hashCode();
        h *= 1000003;
        // No null check is needed, since the builder guarantees simplesItem is set.
        h ^= simplesItem.hashCode();
        h *= 1000003;
        h ^= isFashionProduct ? 1231 : 1237;
        return h;
    }

    /**
     * Mutable collector for ProductValue. build() leaves the builder's state untouched, so it can
     * be called again, and later setter calls do not affect values already built.
     */
    static final class ProductValueBuilder extends Builder {
        /**
         * A null slot means the property was never set, or, for optional properties, was set to
         * null; build() cannot tell those two apart.
         */
        private String sku;
        private String name;
        private String brand;
        private String originalPrice;
        private String nearestPrice;
        private String packSize;
        /**
         * Boxed so that an unset primitive is null rather than 0 or false, letting build() report
         * it as missing.
         */
        private Integer availableQuantity;
        private Boolean packArrowVisibility;
        /**
         * Set to false by Product.builder(); a builder created directly with new starts with null
         * here and must have inStock set explicitly.
         */
        private Boolean inStock;
        private String imageUrl;
        private List<String> offerText;
        private Boolean isSkuInCart;
        private Integer skyQuantityInCart;
        private List<String> categories;
        private String imageOrientation;
        private List<ImagesItemModel> images;
        private String description;
        private String simpleSku;
        private List<AttributesModel> attributes;
        private String frequency;
        private List<SimplesItem> simples;
        private String lastPurchasedOn;
        private List<MobileImagesItemModel> mobileImages;
        private SimplesItem simplesItem;
        private Boolean isFashionProduct;

        @Override
        public Builder sku(String sku) {
            // Required properties reject null at the setter with NullPointerException, so the
            // failure points at the bad call rather than surfacing later in build().
            if (sku == null) {
                throw new NullPointerException("Null sku");
            }
            this.sku = sku;
            return this;
        }

        @Override
        public Builder name(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public Builder brand(String brand) {
            if (brand == null) {
                throw new NullPointerException("Null brand");
            }
            this.brand = brand;
            return this;
        }

        @Override
        public Builder originalPrice(String originalPrice) {
            if (originalPrice == null) {
                throw new NullPointerException("Null originalPrice");
            }
            this.originalPrice = originalPrice;
            return this;
        }

        @Override
        public Builder nearestPrice(String nearestPrice) {
            if (nearestPrice == null) {
                throw new NullPointerException("Null nearestPrice");
            }
            this.nearestPrice = nearestPrice;
            return this;
        }

        @Override
        public Builder packSize(String packSize) {
            if (packSize == null) {
                throw new NullPointerException("Null packSize");
            }
            this.packSize = packSize;
            return this;
        }

        /**
         * Autoboxed into the Integer slot; any int, including 0, counts as set.
         */
        @Override
        public Builder availableQuantity(int availableQuantity) {
            this.availableQuantity = availableQuantity;
            return this;
        }

        @Override
        public Builder packArrowVisibility(boolean packArrowVisibility) {
            this.packArrowVisibility = packArrowVisibility;
            return this;
        }

        @Override
        public Builder inStock(boolean inStock) {
            this.inStock = inStock;
            return this;
        }

        /**
         * Optional properties accept null and are not checked by build(), so leaving them unset or
         * passing null has the same result.
         */
        @Override
        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * The list is kept by reference, not copied, and reaches the built value as the same
         * object.
         */
        @Override
        public Builder offerText(List<String> offerText) {
            this.offerText = offerText;
            return this;
        }

        @Override
        public Builder isSkuInCart(boolean isSkuInCart) {
            this.isSkuInCart = isSkuInCart;
            return this;
        }

        @Override
        public Builder skyQuantityInCart(int skyQuantityInCArt) {
            this.skyQuantityInCart = skyQuantityInCArt;
            return this;
        }

        /**
         * Only null is rejected here; an empty list passes and counts as set.
         */
        @Override
        public Builder categories(List<String> categories) {
            if (categories == null) {
                throw new NullPointerException("Null categories");
            }
            this.categories = categories;
            return this;
        }

        @Override
        public Builder imageOrientation(String imageOrientation) {
            this.imageOrientation = imageOrientation;
            return this;
        }

        @Override
        public Builder images(List<ImagesItemModel> productImages) {
            this.images = productImages;
            return this;
        }

        @Override
        public Builder description(String productDescription) {
            this.description = productDescription;
            return this;
        }

        @Override
        public Builder simpleSku(String simpleSku) {
            this.simpleSku = simpleSku;
            return this;
        }

        @Override
        public Builder attributes(List<AttributesModel> attributes) {
            this.attributes = attributes;
            return this;
        }

        @Override
        public Builder frequency(String frequency) {
            this.frequency = frequency;
            return this;
        }

        /**
         * Same rule as categories: null throws, an empty list is accepted.
         */
        @Override
        public Builder simples(List<SimplesItem> simples) {
            if (simples == null) {
                throw new NullPointerException("Null simples");
            }
            this.simples = simples;
            return this;
        }

        @Override
        public Builder lastPurchasedOn(String lastPurchasedOn) {
            this.lastPurchasedOn = lastPurchasedOn;
            return this;
        }

        @Override
        public Builder mobileImages(List<MobileImagesItemModel> mobileImages) {
            this.mobileImages = mobileImages;
            return this;
        }

        /**
         * Required; together with the check in build(), this is what lets equals and hashCode call
         * methods on simplesItem without null checks.
         */
        @Override
        public Builder simplesItem(SimplesItem simplesitem) {
            if (simplesitem == null) {
                throw new NullPointerException("Null simplesItem");
            }
            this.simplesItem = simplesitem;
            return this;
        }

        /**
         * Without a call here build() reports isFashionProduct as missing, since Product.builder()
         * presets only inStock.
         */
        @Override
        public Builder isFashionProduct(boolean isFashionProduct) {
            this.isFashionProduct = isFashionProduct;
            return this;
        }

        @Override
        public Product build() {
            // Collects every missing required property before failing, so one exception names them
            // all; each name is appended with a leading space.
            String missing = "";
            // Object-typed required fields can be null here only if their setter was never called,
            // because the setters already reject null.
            if (this.sku == null) {
                missing += " sku";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (this.brand == null) {
                missing += " brand";
            }
            if (this.originalPrice == null) {
                missing += " originalPrice";
            }
            if (this.nearestPrice == null) {
                missing += " nearestPrice";
            }
            if (this.packSize == null) {
                missing += " packSize";
            }
            // Primitive-backed properties other than inStock have no preset, so availableQuantity,
            // packArrowVisibility, isSkuInCart, skyQuantityInCart and isFashionProduct must each
            // be set explicitly.
            if (this.availableQuantity == null) {
                missing += " availableQuantity";
            }
            if (this.packArrowVisibility == null) {
                missing += " packArrowVisibility";
            }
            if (this.inStock == null) {
                missing += " inStock";
            }
            if (this.isSkuInCart == null) {
                missing += " isSkuInCart";
            }
            if (this.skyQuantityInCart == null) {
                missing += " skyQuantityInCart";
            }
            if (this.categories == null) {
                missing += " categories";
            }
            if (this.simples == null) {
                missing += " simples";
            }
            if (this.simplesItem == null) {
                missing += " simplesItem";
            }
            if (this.isFashionProduct == null) {
                missing += " isFashionProduct";
            }
            // Example: if only sku and simples were never set, missing is " sku simples" and the
            // message reads "Missing required properties: sku simples".
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed values are unboxed by this call; the checks above ensure none of them is
            // null, so unboxing cannot throw, while optional fields pass through as they are,
            // possibly null.
            return new ProductValue(
                    this.sku,
                    this.name,
                    this.brand,
                    this.originalPrice,
                    this.nearestPrice,
                    this.packSize,
                    this.availableQuantity,
                    this.packArrowVisibility,
                    this.inStock,
                    this.imageUrl,
                    this.offerText,
                    this.isSkuInCart,
                    this.skyQuantityInCart,
                    this.categories,
                    this.imageOrientation,
                    this.images,
                    this.description,
                    this.simpleSku,
                    this.attributes,
                    this.frequency,
                    this.simples,
                    this.lastPurchasedOn,
                    this.mobileImages,
                    this.simplesItem,
                    this.isFashionProduct);
        }

    }
}
