/*
 * Holds one immutable product record: sku, name, brand, prices, pack size, images, attributes and
 * variant entries, together with an in-cart flag and quantity. Instances come only from the nested
 * builder, because the constructor is private and performs no checks; build() is where required
 * values are enforced. Thirteen properties are required: nine object fields that must be non-null
 * and four primitives that must have been set at least once. The other ten may be null, and
 * equals, hashCode and toString handle null for them as an ordinary value.
 */
package future.feature.cart.network.model;

import java.util.List;

final class AutoValueProduct extends Product {
    /**
     * This field and the five below it are always non-null on a built product, which is why equals
     * and hashCode call methods on them without a null check.
     */
    private final String sku;
    private final String name;
    private final String brand;
    private final String originalPrice;
    private final String nearestPrice;
    private final String packSize;
    /**
     * Required by build(), but no range check is applied, so any int, negative included, is stored
     * as given.
     */
    private final int availableQuantity;
    private final boolean packArrowVisibility;
    /**
     * Optional: may be null, so equals and hashCode guard every use of it with a null check.
     */
    private final String imageUrl;
    private final List<String> offerText;
    /**
     * Required flag; build() fails if the builder never received a value for it.
     */
    private final boolean isSkuInCart;
    private final int skyQuantityInCart;
    /**
     * Required and never null on a built product; an empty list is allowed.
     */
    private final List<String> categories;
    /**
     * This field and the five after it are optional and may be null.
     */
    private final String imageOrientation;
    private final List<ImagesItemModel> images;
    private final String description;
    private final String simpleSku;
    private final List<AttributesModel> attributes;
    private final String frequency;
    /**
     * Required list, compared and hashed directly because build() guarantees it is non-null.
     */
    private final List<SimplesItem> simples;
    private final String lastPurchasedOn;
    private final List<MobileImagesItemModel> mobileImages;
    /**
     * Required single entry, independent of the simples list; build() rejects a product without
     * it.
     */
    private final SimplesItem simplesItem;

    /**
     * May return null, since the builder does not require attributes.
     */
    @Override
    public List<AttributesModel> attributes() {
        return attributes;
    }

    @Override
    public int availableQuantity() {
        return availableQuantity;
    }

    @Override
    public String brand() {
        return brand;
    }

    /**
     * Never null on an instance produced by build().
     */
    @Override
    public List<String> categories() {
        return categories;
    }

    /**
     * May return null; description is optional on the builder.
     */
    @Override
    public String description() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Product is accepted and read through its accessors, so an instance of another
        // Product subclass with the same values is equal to this one.
        if (o instanceof Product) {
            Product that = (Product) o;
            // Required object fields are compared with equals directly, optional ones with the
            // null-aware form, where two nulls match and null never matches a value; primitives
            // use ==. The && chain stops at the first mismatch.
            return ((this.sku.equals(that.sku())))
                    && ((this.name.equals(that.name())))
                    && ((this.brand.equals(that.brand())))
                    && ((this.originalPrice.equals(that.originalPrice())))
                    && ((this.nearestPrice.equals(that.nearestPrice())))
                    && ((this.packSize.equals(that.packSize())))
                    && ((this.availableQuantity == that.availableQuantity()))
                    && ((this.packArrowVisibility == that.packArrowVisibility()))
                    && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()))
                    && ((this.offerText == null) ? (that.offerText() == null) : this.offerText.equals(that.offerText()))
                    && ((this.isSkuInCart == that.isSkuInCart()))
                    && ((this.skyQuantityInCart == that.skyQuantityInCart()))
                    && ((this.categories.equals(that.categories())))
                    && ((this.imageOrientation == null) ? (that.imageOrientation() == null) : this.imageOrientation.equals(that.imageOrientation()))
                    && ((this.images == null) ? (that.images() == null) : this.images.equals(that.images()))
                    && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
                    && ((this.simpleSku == null) ? (that.simpleSku() == null) : this.simpleSku.equals(that.simpleSku()))
                    && ((this.attributes == null) ? (that.attributes() == null) : this.attributes.equals(that.attributes()))
                    && ((this.frequency == null) ? (that.frequency() == null) : this.frequency.equals(that.frequency()))
                    && ((this.simples.equals(that.simples())))
                    && ((this.lastPurchasedOn == null) ? (that.lastPurchasedOn() == null) : this.lastPurchasedOn.equals(that.lastPurchasedOn()))
                    && ((this.mobileImages == null) ? (that.mobileImages() == null) : this.mobileImages.equals(that.mobileImages()))
                    && ((this.simplesItem.equals(that.simplesItem())));
        }
        return false;
    }

    @Override
    public String frequency() {
        return frequency;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each of the 23 fields in declaration order, multiplies by 1000003
        // and XORs in that field's hash, letting int overflow wrap; the field set matches equals,
        // so equal products hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.sku.hashCode();
        h$ *= 1000003;
        h$ ^= this.name.hashCode();
        h$ *= 1000003;
        h$ ^= this.brand.hashCode();
        h$ *= 1000003;
        h$ ^= this.originalPrice.hashCode();
        h$ *= 1000003;
        h$ ^= this.nearestPrice.hashCode();
        h$ *= 1000003;
        h$ ^= this.packSize.hashCode();
        h$ *= 1000003;
        // An int field is mixed in as its own value.
        h$ ^= this.availableQuantity;
        h$ *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        h$ ^= this.packArrowVisibility ? 1231 : 1237;
        h$ *= 1000003;
        // A null optional field contributes 0, which matches equals treating two nulls as equal.
        h$ ^= (this.imageUrl == null) ? 0 : this.imageUrl.hashCode();
        h$ *= 1000003;
        h$ ^= (this.offerText == null) ? 0 : this.offerText.hashCode();
        h$ *= 1000003;
        h$ ^= this.isSkuInCart ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.skyQuantityInCart;
        h$ *= 1000003;
        h$ ^= this.categories.hashCode();
        h$ *= 1000003;
        h$ ^= (this.imageOrientation == null) ? 0 : this.imageOrientation.hashCode();
        h$ *= 1000003;
        h$ ^= (this.images == null) ? 0 : this.images.hashCode();
        h$ *= 1000003;
        h$ ^= (this.description == null) ? 0 : this.description.hashCode();
        h$ *= 1000003;
        h$ ^= (this.simpleSku == null) ? 0 : this.simpleSku.hashCode();
        h$ *= 1000003;
        h$ ^= (this.attributes == null) ? 0 : this.attributes.hashCode();
        h$ *= 1000003;
        h$ ^= (this.frequency == null) ? 0 : this.frequency.hashCode();
        h$ *= 1000003;
        h$ ^= this.simples.hashCode();
        h$ *= 1000003;
        h$ ^= (this.lastPurchasedOn == null) ? 0 : this.lastPurchasedOn.hashCode();
        h$ *= 1000003;
        h$ ^= (this.mobileImages == null) ? 0 : this.mobileImages.hashCode();
        h$ *= 1000003;
        h$ ^= this.simplesItem.hashCode();
        return h$;
    }

    /**
     * May return null; the builder does not require an orientation.
     */
    @Override
    public String imageOrientation() {
        return imageOrientation;
    }

    @Override
    public String imageUrl() {
        return imageUrl;
    }

    @Override
    public List<ImagesItemModel> images() {
        return images;
    }

    @Override
    public boolean isSkuInCart() {
        return isSkuInCart;
    }

    /**
     * May return null, as this property is optional on the builder.
     */
    @Override
    public String lastPurchasedOn() {
        return lastPurchasedOn;
    }

    /**
     * May return null, unlike images' required counterparts.
     */
    @Override
    public List<MobileImagesItemModel> mobileImages() {
        return mobileImages;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String nearestPrice() {
        return nearestPrice;
    }

    @Override
    public List<String> offerText() {
        // May return null; the builder accepts null for offerText.
        return offerText;
    }

    @Override
    public String originalPrice() {
        return originalPrice;
    }

    @Override
    public boolean packArrowVisibility() {
        return packArrowVisibility;
    }

    @Override
    public String packSize() {
        return packSize;
    }

    /**
     * May return null; this is separate from the required sku.
     */
    @Override
    public String simpleSku() {
        return simpleSku;
    }

    @Override
    public List<SimplesItem> simples() {
        return simples;
    }

    /**
     * Never null on a built product.
     */
    @Override
    public SimplesItem simplesItem() {
        return simplesItem;
    }

    @Override
    public String sku() {
        return sku;
    }

    /**
     * Always holds a value that was set on the builder, since build() rejects an unset quantity.
     */
    @Override
    public int skyQuantityInCart() {
        return skyQuantityInCart;
    }

    @Override
    public String toString() {
        // Null optional fields print as the word null through string concatenation, and lists
        // print through their own toString.
        return "Product{"
                + "sku=" + sku
                + ", name=" + name
                + ", brand=" + brand
                + ", originalPrice=" + originalPrice
                + ", nearestPrice=" + nearestPrice
                + ", packSize=" + packSize
                + ", availableQuantity=" + availableQuantity
                + ", packArrowVisibility=" + packArrowVisibility
                + ", imageUrl=" + imageUrl
                + ", offerText=" + offerText
                + ", isSkuInCart=" + isSkuInCart
                + ", skyQuantityInCart=" + skyQuantityInCart
                + ", categories=" + categories
                + ", imageOrientation=" + imageOrientation
                + ", images=" + images
                + ", description=" + description
                + ", simpleSku=" + simpleSku
                + ", attributes=" + attributes
                + ", frequency=" + frequency
                + ", simples=" + simples
                + ", lastPurchasedOn=" + lastPurchasedOn
                + ", mobileImages=" + mobileImages
                + ", simplesItem=" + simplesItem
                + "}";
    }

    /**
     * Private and unchecked: build() in the nested builder is its only caller and has already
     * rejected missing required values, so arguments are stored exactly as passed.
     */
    private AutoValueProduct(String sku, String name, String brand, String originalPrice, String nearestPrice,
                             String packSize, int availableQuantity, boolean packArrowVisibility, String imageUrl,
                             List<String> offerText,
                             boolean isSkuInCart, int skyQuantityInCart, List<String> categories,
                             String imageOrientation, List<ImagesItemModel> images, String description,
                             String simpleSku, List<AttributesModel> attributes, String frequency,
                             List<SimplesItem> simples, String lastPurchasedOn, List<MobileImagesItemModel> mobileImages,
                             SimplesItem simplesItem) {
        this.sku = sku;
        this.name = name;
        this.brand = brand;
        this.originalPrice = originalPrice;
        this.nearestPrice = nearestPrice;
        this.packSize = packSize;
        this.availableQuantity = availableQuantity;
        this.packArrowVisibility = packArrowVisibility;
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
    }

    /**
     * Mutable, reusable collector for a Product. Setters for required object properties throw
     * NullPointerException at once, so such a value can never be cleared; setters for optional
     * ones accept null, which resets that property. Each setter returns this for chaining, and a
     * later call overwrites an earlier one.
     */
    static final class AutoValueProductBuilder extends Product.Builder {
        private String sku;
        private String name;
        private String brand;
        private String originalPrice;
        private String nearestPrice;
        private String packSize;
        /**
         * Boxed so build() can tell an unset count, null, from a count of 0.
         */
        private Integer availableQuantity;
        /**
         * Boxed for the same reason, so unset is distinct from false.
         */
        private Boolean packArrowVisibility;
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

        /**
         * No null check because attributes is optional; passing null clears a previously set list.
         */
        @Override
        public Builder attributes(List<AttributesModel> attributes) {
            this.attributes = attributes;
            return this;
        }

        /**
         * The int is autoboxed into the Integer field, which is what marks this property as set.
         */
        @Override
        public Builder availableQuantity(int availableQuantity) {
            this.availableQuantity = availableQuantity;
            return this;
        }

        /**
         * Required property, so null is rejected here rather than left to build().
         */
        @Override
        public Builder brand(String brand) {
            if (brand == null) {
                throw new NullPointerException("Null brand");
            }
            this.brand = brand;
            return this;
        }

        @Override
        public Product build() {
            // Every unset required property is gathered before failing, so one exception names
            // them all; a builder given only sku and name fails with "Missing required properties:
            // brand originalPrice nearestPrice packSize availableQuantity packArrowVisibility
            // isSkuInCart skyQuantityInCart categories simples simplesItem".
            String missing = "";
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
            // Checking the boxed fields here also ensures the unboxing in the constructor call
            // below cannot throw.
            if (this.availableQuantity == null) {
                missing += " availableQuantity";
            }
            if (this.packArrowVisibility == null) {
                missing += " packArrowVisibility";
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
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Builder state is left as it is, so build() can run again and yield a new product
            // equal to this one.
            return new AutoValueProduct(
                    this.sku,
                    this.name,
                    this.brand,
                    this.originalPrice,
                    this.nearestPrice,
                    this.packSize,
                    this.availableQuantity,
                    this.packArrowVisibility,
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
                    this.simplesItem);
        }

        /**
         * Rejects null like the other required setters; an empty list is accepted.
         */
        @Override
        public Builder categories(List<String> categories) {
            if (categories == null) {
                throw new NullPointerException("Null categories");
            }
            this.categories = categories;
            return this;
        }

        /**
         * Optional, so null is stored and leaves description unset on the product.
         */
        @Override
        public Builder description(String description) {
            this.description = description;
            return this;
        }

        @Override
        public Builder frequency(String frequency) {
            this.frequency = frequency;
            return this;
        }

        @Override
        public Builder imageOrientation(String imageOrientation) {
            this.imageOrientation = imageOrientation;
            return this;
        }

        @Override
        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public Builder images(List<ImagesItemModel> images) {
            this.images = images;
            return this;
        }

        /**
         * Autoboxed into the Boolean field, marking the flag as set even when the value is false.
         */
        @Override
        public Builder isSkuInCart(boolean isSkuInCart) {
            this.isSkuInCart = isSkuInCart;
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

        @Override
        public Builder name(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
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

        /**
         * Optional list; null is accepted and stored.
         */
        @Override
        public Builder offerText(List<String> offerText) {
            this.offerText = offerText;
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
        public Builder packArrowVisibility(boolean packArrowVisibility) {
            this.packArrowVisibility = packArrowVisibility;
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
         * Optional and separate from the required sku setter.
         */
        @Override
        public Builder simpleSku(String simpleSku) {
            this.simpleSku = simpleSku;
            return this;
        }

        /**
         * Required list; null throws immediately, while an empty list passes.
         */
        @Override
        public Builder simples(List<SimplesItem> simples) {
            if (simples == null) {
                throw new NullPointerException("Null simples");
            }
            this.simples = simples;
            return this;
        }

        /**
         * Required; null throws immediately instead of surfacing later in build().
         */
        @Override
        public Builder simplesItem(SimplesItem simplesItem) {
            if (simplesItem == null) {
                throw new NullPointerException("Null simplesItem");
            }
            this.simplesItem = simplesItem;
            return this;
        }

        @Override
        public Builder sku(String sku) {
            if (sku == null) {
                throw new NullPointerException("Null sku");
            }
            this.sku = sku;
            return this;
        }

        /**
         * Autoboxed like availableQuantity, with no range check, so any int is kept.
         */
        @Override
        public Builder skyQuantityInCart(int skyQuantityInCart) {
            this.skyQuantityInCart = skyQuantityInCart;
            return this;
        }

    }

}
