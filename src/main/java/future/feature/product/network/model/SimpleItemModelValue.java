/*
 * Immutable value for one product variant: stock, pack size, promotion, image and ean lists,
 * prices, SKU, store code and shipment type. The constructor is private, so instances come from
 * the nested SimpleItemBuilder. The builder rejects null for every object property except
 * nonMemberNearestPrice, and build() checks that all the others were set. As a result, every field
 * other than nonMemberNearestPrice is present in each instance. equals and hashCode rely on that
 * rule: they call methods on each field directly and guard only nonMemberNearestPrice.
 */
package future.feature.product.network.model;

import java.util.List;

final class SimpleItemModelValue extends SimpleItemModel {
    /**
     * This is a primitive here, while the builder holds it as a boxed Integer so it can detect
     * whether it was ever set.
     */
    private final int availableQuantity;
    private final String packSize;
    private final List<String> promotions;
    private final List<String> images;
    private final List<String> mobileImages;
    private final List<String> ean;
    private final String nearestPrice;
    private final String price;
    private final String specialPrice;
    private final String sku;
    private final String storeCode;
    /**
     * The only optional property. It may be null, and equals and hashCode handle it with explicit
     * null checks.
     */
    private final String nonMemberNearestPrice;
    private final String shipmentType;

    /**
     * Stores the given references as they are, with no checks; their validity comes from
     * SimpleItemBuilder.build(), the only caller shown.
     */
    private SimpleItemModelValue(
        int availableQuantity,
        String packSize,
        List<String> promotions,
        List<String> images,
        List<String> mobileImages,
        List<String> ean,
        String nearestPrice,
        String price,
        String specialPrice,
        String sku,
        String storeCode,
        String nonMemberNearestPrice,
        String shipmentType) {
        this.availableQuantity = availableQuantity;
        this.packSize = packSize;
        this.promotions = promotions;
        this.images = images;
        this.mobileImages = mobileImages;
        this.ean = ean;
        this.nearestPrice = nearestPrice;
        this.price = price;
        this.specialPrice = specialPrice;
        this.sku = sku;
        this.storeCode = storeCode;
        this.nonMemberNearestPrice = nonMemberNearestPrice;
        this.shipmentType = shipmentType;
    }

    @Override
    public int availableQuantity() {
        return availableQuantity;
    }

    @Override
    public String packSize() {
        return packSize;
    }

    @Override
    public List<String> promotions() {
        return promotions;
    }

    @Override
    public List<String> images() {
        return images;
    }

    @Override
    public List<String> mobileImages() {
        return mobileImages;
    }

    @Override
    public List<String> ean() {
        return ean;
    }

    @Override
    public String nearestPrice() {
        return nearestPrice;
    }

    @Override
    public String price() {
        return price;
    }

    @Override
    public String specialPrice() {
        return specialPrice;
    }

    @Override
    public String sku() {
        return sku;
    }

    @Override
    public String storeCode() {
        return storeCode;
    }

    @Override
    public String nonMemberNearestPrice() {
        return nonMemberNearestPrice;
    }

    @Override
    public String shipmentType() {
        return shipmentType;
    }

    /**
     * The output is labelled SimpleItemModel rather than this class, and prints
     * nonMemberNearestPrice as "null" when it is absent.
     */
    @Override
    public String toString() {
        return "SimpleItemModel{"
            + "availableQuantity=" + availableQuantity + ", "
            + "packSize=" + packSize + ", "
            + "promotions=" + promotions + ", "
            + "images=" + images + ", "
            + "mobileImages=" + mobileImages + ", "
            + "ean=" + ean + ", "
            + "nearestPrice=" + nearestPrice + ", "
            + "price=" + price + ", "
            + "specialPrice=" + specialPrice + ", "
            + "sku=" + sku + ", "
            + "storeCode=" + storeCode + ", "
            + "nonMemberNearestPrice=" + nonMemberNearestPrice + ", "
            + "shipmentType=" + shipmentType
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any SimpleItemModel, comparing through its accessors, so two different classes
        // with equal fields are treated as equal.
        if (o instanceof SimpleItemModel) {
            SimpleItemModel that = (SimpleItemModel) o;
            // Fields are compared in declaration order with short-circuit &&. The primitive
            // quantity uses ==, strings and lists use equals, and the nullable
            // nonMemberNearestPrice counts two nulls as equal.
            return (this.availableQuantity == that.availableQuantity())
                && (this.packSize.equals(that.packSize()))
                && (this.promotions.equals(that.promotions()))
                && (this.images.equals(that.images()))
                && (this.mobileImages.equals(that.mobileImages()))
                && (this.ean.equals(that.ean()))
                && (this.nearestPrice.equals(that.nearestPrice()))
                && (this.price.equals(that.price()))
                && (this.specialPrice.equals(that.specialPrice()))
                && (this.sku.equals(that.sku()))
                && (this.storeCode.equals(that.storeCode()))
                && ((this.nonMemberNearestPrice == null) ? (that.nonMemberNearestPrice() == null) : this.nonMemberNearestPrice.equals(that.nonMemberNearestPrice()))
                && (this.shipmentType.equals(that.shipmentType()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order: each step multiplies the running value by 1000003
        // and XORs in the next field's hash. availableQuantity contributes its raw int, and a null
        // nonMemberNearestPrice contributes 0. For example, starting from 1 with availableQuantity
        // 5 gives 1000003 ^ 5 = 1000006 before packSize is mixed in.
        int h = 1;
        h *= 1000003;
        h ^= this.availableQuantity;
        h *= 1000003;
        h ^= this.packSize.hashCode();
        h *= 1000003;
        h ^= this.promotions.hashCode();
        h *= 1000003;
        h ^= this.images.hashCode();
        h *= 1000003;
        h ^= this.mobileImages.hashCode();
        h *= 1000003;
        h ^= this.ean.hashCode();
        h *= 1000003;
        h ^= this.nearestPrice.hashCode();
        h *= 1000003;
        h ^= this.price.hashCode();
        h *= 1000003;
        h ^= this.specialPrice.hashCode();
        h *= 1000003;
        h ^= this.sku.hashCode();
        h *= 1000003;
        h ^= this.storeCode.hashCode();
        h *= 1000003;
        // This must stay consistent with equals. Two null values both contribute 0, so objects
        // that are equal under the null-aware comparison also hash the same.
        h ^= (nonMemberNearestPrice == null) ? 0 : this.nonMemberNearestPrice.hashCode();
        h *= 1000003;
        h ^= this.shipmentType.hashCode();
        return h;
    }


    /**
     * Mutable builder that collects properties through chained setters, each returning this, and
     * creates the value in build(). All fields start null. The quantity is a boxed Integer so that
     * build() can tell an unset count from a real 0.
     */
    static final class SimpleItemBuilder extends SimpleItemModel.Builder {
        private Integer availableQuantity;
        private String packSize;
        private List<String> promotions;
        private List<String> images;
        private List<String> mobileImages;
        private List<String> ean;
        private String nearestPrice;
        private String price;
        private String specialPrice;
        private String sku;
        private String storeCode;
        private String nonMemberNearestPrice;
        private String shipmentType;
        /**
         * Boxes the int into the Integer field, so calling this even with 0 marks the quantity as
         * set.
         */
        @Override
        public SimpleItemModel.Builder availableQuantity(int availableQuantity) {
            this.availableQuantity = availableQuantity;
            return this;
        }

        @Override
        public SimpleItemModel.Builder packSize(String packSize) {
            // Required setters fail fast with NullPointerException on null, so a bad value is
            // caught at the call that passed it rather than later at build().
            if (packSize == null) {
                throw new NullPointerException("Null packSize");
            }
            this.packSize = packSize;
            return this;
        }

        @Override
        public SimpleItemModel.Builder promotions(List<String> promotions) {
            if (promotions == null) {
                throw new NullPointerException("Null promotions");
            }
            this.promotions = promotions;
            return this;
        }

        @Override
        public SimpleItemModel.Builder images(List<String> images) {
            if (images == null) {
                throw new NullPointerException("Null images");
            }
            this.images = images;
            return this;
        }

        @Override
        public SimpleItemModel.Builder mobileImages(List<String> mobileImages) {
            if (mobileImages == null) {
                throw new NullPointerException("Null mobileImages");
            }
            this.mobileImages = mobileImages;
            return this;
        }

        /**
         * The ean list is required like the image lists. An empty list is accepted; only null is
         * rejected.
         */
        @Override
        public SimpleItemModel.Builder ean(List<String> ean) {
            if (ean == null) {
                throw new NullPointerException("Null ean");
            }
            this.ean = ean;
            return this;
        }

        @Override
        public SimpleItemModel.Builder nearestPrice(String nearestPrice) {
            if (nearestPrice == null) {
                throw new NullPointerException("Null nearestPrice");
            }
            this.nearestPrice = nearestPrice;
            return this;
        }

        @Override
        public SimpleItemModel.Builder price(String price) {
            if (price == null) {
                throw new NullPointerException("Null price");
            }
            this.price = price;
            return this;
        }

        @Override
        public SimpleItemModel.Builder specialPrice(String specialPrice) {
            if (specialPrice == null) {
                throw new NullPointerException("Null specialPrice");
            }
            this.specialPrice = specialPrice;
            return this;
        }

        @Override
        public SimpleItemModel.Builder sku(String sku) {
            if (sku == null) {
                throw new NullPointerException("Null sku");
            }
            this.sku = sku;
            return this;
        }

        @Override
        public SimpleItemModel.Builder storeCode(String storeCode) {
            if (storeCode == null) {
                throw new NullPointerException("Null storeCode");
            }
            this.storeCode = storeCode;
            return this;
        }

        /**
         * Unlike the other setters, this one accepts null, which leaves the optional property
         * unset; build() does not check it.
         */
        @Override
        public Builder nonMemberNearestPrice(String nonMemberNearestPrice) {
            this.nonMemberNearestPrice = nonMemberNearestPrice;
            return this;
        }

        @Override
        public SimpleItemModel.Builder shipmentType(String shipmentType) {
            if (shipmentType == null) {
                throw new NullPointerException("Null shipmentType");
            }
            this.shipmentType = shipmentType;
            return this;
        }

        @Override
        public SimpleItemModel build() {
            // Collects the name of every unset required property into one message instead of
            // stopping at the first. For example, a builder given only sku and price throws
            // "Missing required properties: availableQuantity packSize ...", listing the ten
            // others.
            String missing = "";
            if (this.availableQuantity == null) {
                missing += " availableQuantity";
            }
            if (this.packSize == null) {
                missing += " packSize";
            }
            if (this.promotions == null) {
                missing += " promotions";
            }
            if (this.images == null) {
                missing += " images";
            }
            if (this.mobileImages == null) {
                missing += " mobileImages";
            }
            if (this.ean == null) {
                missing += " ean";
            }
            if (this.nearestPrice == null) {
                missing += " nearestPrice";
            }
            if (this.price == null) {
                missing += " price";
            }
            if (this.specialPrice == null) {
                missing += " specialPrice";
            }
            if (this.sku == null) {
                missing += " sku";
            }
            if (this.storeCode == null) {
                missing += " storeCode";
            }
            if (this.shipmentType == null) {
                missing += " shipmentType";
            }
            // If no names were appended, all required properties are set; otherwise an
            // IllegalStateException reports all of the missing ones.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The setters already rejected null, so every required field here is non-null.
            // availableQuantity unboxes without error because the check above ensured it was set.
            return new SimpleItemModelValue(
                this.availableQuantity,
                this.packSize,
                this.promotions,
                this.images,
                this.mobileImages,
                this.ean,
                this.nearestPrice,
                this.price,
                this.specialPrice,
                this.sku,
                this.storeCode,
                this.nonMemberNearestPrice,
                this.shipmentType);
        }
    }

}
