/*
 * An immutable value for one purchasable variant: stock quantity, pack size, prices held as
 * strings, image lists, SKU, store code and optional cashback data. The constructor rejects null
 * for ten required fields and accepts null for three optional ones (nonMemberNearestPrice,
 * shipmentType, futurePayCashBack). equals and hashCode rely on that rule and call the required
 * fields' methods without null checks. The nested builder enforces the same rule twice, once in
 * each required setter and again in build, then creates a FuturePayProductModel.
 */
package future.feature.product.network.model;

import java.util.List;

abstract class AbstractSimplesItem extends SimplesItem {
    /**
     * A primitive, so it defaults to nothing here and must come from the constructor. The builder
     * uses a boxed Integer to tell whether it was ever set.
     */
    private final int availableQuantity;
    private final String packSize;
    private final List<String> promotions;
    private final List<String> images;
    private final List<String> mobileImages;
    private final String nearestPrice;
    private final String price;
    private final String specialPrice;
    private final String sku;
    private final String nonMemberNearestPrice;
    private final String shipmentType;
    private final String storeCode;
    private final FuturePayCashBack futurePayCashBack;

    /**
     * Checks the required arguments in parameter order and throws NullPointerException naming the
     * first null one. Because the checks run between assignments, a failure stops construction
     * partway, but the half-built object is never returned.
     */
    AbstractSimplesItem(int availableQuantity, String packSize, List<String> promotions, List<String> images, List<String> mobileImages, String nearestPrice, String price, String specialPrice, String sku, String nonMemberNearestPrice, String shipmentType, String storeCode, FuturePayCashBack futurePayCashBack) {
        this.availableQuantity = availableQuantity;
        if (packSize == null) {
            throw new NullPointerException("Null packSize");
        }
        this.packSize = packSize;
        if (promotions == null) {
            throw new NullPointerException("Null promotions");
        }
        this.promotions = promotions;
        if (images == null) {
            throw new NullPointerException("Null images");
        }
        this.images = images;
        if (mobileImages == null) {
            throw new NullPointerException("Null mobileImages");
        }
        this.mobileImages = mobileImages;
        if (nearestPrice == null) {
            throw new NullPointerException("Null nearestPrice");
        }
        this.nearestPrice = nearestPrice;
        if (price == null) {
            throw new NullPointerException("Null price");
        }
        this.price = price;
        if (specialPrice == null) {
            throw new NullPointerException("Null specialPrice");
        }
        this.specialPrice = specialPrice;
        if (sku == null) {
            throw new NullPointerException("Null sku");
        }
        this.sku = sku;
        // nonMemberNearestPrice and shipmentType are optional and stored as given, possibly null.
        this.nonMemberNearestPrice = nonMemberNearestPrice;
        this.shipmentType = shipmentType;
        if (storeCode == null) {
            throw new NullPointerException("Null storeCode");
        }
        this.storeCode = storeCode;
        // futurePayCashBack is optional as well. It is the only non-String, non-List field that
        // may be null.
        this.futurePayCashBack = futurePayCashBack;
    }

    @Override
    public int getAvailableQuantity() {
        return availableQuantity;
    }

    @Override
    public String getPackSize() {
        return packSize;
    }

    @Override
    public List<String> getPromotions() {
        // Returns the stored list itself, so changes made through it show up in equals and
        // hashCode.
        return promotions;
    }

    @Override
    public List<String> getImages() {
        return images;
    }

    @Override
    public List<String> getMobileImages() {
        return mobileImages;
    }

    @Override
    public String getNearestPrice() {
        return nearestPrice;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public String getSpecialPrice() {
        return specialPrice;
    }

    @Override
    public String getSku() {
        return sku;
    }

    @Override
    public String getNonMemberNearestPrice() {
        return nonMemberNearestPrice;
    }

    @Override
    public String getShipmentType() {
        return shipmentType;
    }

    @Override
    public String getStoreCode() {
        return storeCode;
    }

    @Override
    public FuturePayCashBack getFuturePayCashBack() {
        return futurePayCashBack;
    }

    /**
     * Accepts any SimplesItem and reads the other object through its getters. The required fields
     * call equals directly, which is safe on this side because the constructor refused nulls. If
     * the other object's getter returns null for a required field, that comparison is simply
     * false. The three optional fields use a null-safe comparison in which two nulls match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SimplesItem) {
            SimplesItem that = (SimplesItem) o;
            return this.availableQuantity == that.getAvailableQuantity()
                    && this.packSize.equals(that.getPackSize())
                    && this.promotions.equals(that.getPromotions())
                    && this.images.equals(that.getImages())
                    && this.mobileImages.equals(that.getMobileImages())
                    && this.nearestPrice.equals(that.getNearestPrice())
                    && this.price.equals(that.getPrice())
                    && this.specialPrice.equals(that.getSpecialPrice())
                    && this.sku.equals(that.getSku())
                    && ((this.nonMemberNearestPrice == null) ? (that.getNonMemberNearestPrice() == null) : this.nonMemberNearestPrice.equals(that.getNonMemberNearestPrice()))
                    && ((this.shipmentType == null) ? (that.getShipmentType() == null) : this.shipmentType.equals(that.getShipmentType()))
                    && this.storeCode.equals(that.getStoreCode())
                    && ((this.futurePayCashBack == null) ? (that.getFuturePayCashBack() == null) : this.futurePayCashBack.equals(that.getFuturePayCashBack()))
                    ;
        }
        return false;
    }

    /**
     * Follows the same multiply-by-1000003-then-XOR scheme as equals, in the same field order.
     * Required fields are hashed directly, and optional fields contribute 0 when null, so equal
     * items always hash alike.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The quantity is XORed in raw. A quantity of 0 leaves h at 1000003 after the first step.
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
        h ^= this.nearestPrice.hashCode();
        h *= 1000003;
        h ^= this.price.hashCode();
        h *= 1000003;
        h ^= this.specialPrice.hashCode();
        h *= 1000003;
        h ^= this.sku.hashCode();
        h *= 1000003;
        h ^= (nonMemberNearestPrice == null) ? 0 : nonMemberNearestPrice.hashCode();
        h *= 1000003;
        h ^= (shipmentType == null) ? 0 : shipmentType.hashCode();
        h *= 1000003;
        h ^= this.storeCode.hashCode();
        h *= 1000003;
        h ^= (futurePayCashBack == null) ? 0 : futurePayCashBack.hashCode();
        return h;
    }

    /**
     * Lists every field as name=value inside "SimplesItem{...}". Optional fields that are null
     * print as "null".
     */
    @Override
    public String toString() {
        return "SimplesItem{"
                + "availableQuantity=" + availableQuantity + ", "
                + "packSize=" + packSize + ", "
                + "promotions=" + promotions + ", "
                + "images=" + images + ", "
                + "mobileImages=" + mobileImages + ", "
                + "nearestPrice=" + nearestPrice + ", "
                + "price=" + price + ", "
                + "specialPrice=" + specialPrice + ", "
                + "sku=" + sku + ", "
                + "nonMemberNearestPrice=" + nonMemberNearestPrice + ", "
                + "shipmentType=" + shipmentType + ", "
                + "storeCode=" + storeCode + ", "
                + "futurePayCashBack=" + futurePayCashBack
                + "}";
    }

    /**
     * availableQuantity is boxed so that build can tell an unset quantity (null) from a quantity
     * of 0.
     */
    static final class SimplesItemBuilder extends Builder {
        private Integer availableQuantity;
        private String packSize;
        private List<String> promotions;
        private List<String> images;
        private List<String> mobileImages;
        private String nearestPrice;
        private String price;
        private String specialPrice;
        private String sku;
        private String nonMemberNearestPrice;
        private String shipmentType;
        private String storeCode;
        private FuturePayCashBack futurePayCashBack;

        /**
         * Any int is accepted, including 0 and negative values. There is no range check here or in
         * build.
         */
        @Override
        public Builder availableQuantity(int availableQuantity) {
            this.availableQuantity = availableQuantity;
            return this;
        }

        /**
         * Each required setter rejects null at the moment of the call, not later in build. Passing
         * null throws NullPointerException immediately and leaves the previously set value in
         * place.
         */
        @Override
        public Builder packSize(String packSize) {
            if (packSize == null) {
                throw new NullPointerException("Null packSize");
            }
            this.packSize = packSize;
            return this;
        }

        @Override
        public Builder promotions(List<String> promotions) {
            if (promotions == null) {
                throw new NullPointerException("Null promotions");
            }
            this.promotions = promotions;
            return this;
        }

        @Override
        public Builder images(List<String> images) {
            if (images == null) {
                throw new NullPointerException("Null images");
            }
            this.images = images;
            return this;
        }

        @Override
        public Builder mobileImages(List<String> mobileImages) {
            if (mobileImages == null) {
                throw new NullPointerException("Null mobileImages");
            }
            this.mobileImages = mobileImages;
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
        public Builder price(String price) {
            if (price == null) {
                throw new NullPointerException("Null price");
            }
            this.price = price;
            return this;
        }

        @Override
        public Builder specialPrice(String specialPrice) {
            if (specialPrice == null) {
                throw new NullPointerException("Null specialPrice");
            }
            this.specialPrice = specialPrice;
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
         * The optional setters accept null, which clears a value set earlier.
         */
        @Override
        public Builder nonMemberNearestPrice(String nonMemberNearestPrice) {
            this.nonMemberNearestPrice = nonMemberNearestPrice;
            return this;
        }

        @Override
        public Builder shipmentType(String shipmentType) {
            this.shipmentType = shipmentType;
            return this;
        }

        @Override
        public Builder storeCode(String storeCode) {
            if (storeCode == null) {
                throw new NullPointerException("Null storeCode");
            }
            this.storeCode = storeCode;
            return this;
        }

        @Override
        public Builder futurePayCashBack(FuturePayCashBack futurePayCashBack) {
            this.futurePayCashBack = futurePayCashBack;
            return this;
        }

        /**
         * Checks all ten required fields and gathers every missing name before throwing, so one
         * failure reports them all. The setters already reject null, so a required field can only
         * be null here if its setter was never called. For example, a builder with only sku set
         * fails with "Missing required properties: availableQuantity packSize promotions images
         * mobileImages nearestPrice price specialPrice storeCode".
         */
        @Override
        public SimplesItem build() {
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
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the constructor's parameter order. Lists are passed as the
            // builder's own references.
            return new FuturePayProductModel(
                    this.availableQuantity,
                    this.packSize,
                    this.promotions,
                    this.images,
                    this.mobileImages,
                    this.nearestPrice,
                    this.price,
                    this.specialPrice,
                    this.sku,
                    this.nonMemberNearestPrice,
                    this.shipmentType,
                    this.storeCode,
                    this.futurePayCashBack
            );
        }

    }
}
