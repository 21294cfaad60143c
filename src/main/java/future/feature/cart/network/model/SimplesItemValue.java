/*
 * Holds one item's stock, pack, price, image and promotion data as an immutable value, with
 * equality, hashing and text form over all fourteen fields. The constructor checks the required
 * fields itself, so the nested builder and ParcelableSimplesItem's parcel reader, which both call
 * straight into it, get the same null rules. shipmentType, nonMemberNearestPrice and
 * futurePayCashBack may be null, and every other reference field is required. The builder's build
 * returns a ParcelableSimplesItem, so built objects can be written to a Parcel. Lists are kept as
 * passed, not copied.
 */
package future.feature.cart.network.model;

import java.util.List;

abstract class SimplesItemValue extends SimplesItem {
    private final int availableQuantity;
    private final String packSize;
    private final List<String> promotions;
    private final List<String> images;
    private final List<String> mobileImages;
    private final String nearestPrice;
    private final String price;
    private final String memberPrice;
    private final String specialPrice;
    private final String sku;
    private final String shipmentType;
    private final String storeCode;
    private final String nonMemberNearestPrice;
    private final FPCashBack futurePayCashBack;

    /**
     * Each required value is checked just before it is assigned, in parameter order, so with
     * several nulls the exception names the first one. availableQuantity is a primitive and can
     * never be missing.
     */
    SimplesItemValue(int availableQuantity, String packSize, List<String> promotions,
                     List<String> images, List<String> mobileImages, String nearestPrice,
                     String price, String memberPrice, String specialPrice, String sku,
                     String shipmentType, String storeCode, String nonMemberNearestPrice,
                     FPCashBack futurePayCashBack) {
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
        if (memberPrice == null) {
            throw new NullPointerException("Null memberPrice");
        }
        this.memberPrice = memberPrice;
        if (specialPrice == null) {
            throw new NullPointerException("Null specialPrice");
        }
        this.specialPrice = specialPrice;
        if (sku == null) {
            throw new NullPointerException("Null sku");
        }
        this.sku = sku;
        // shipmentType is assigned without a check; together with the last two fields it forms the
        // optional set.
        this.shipmentType = shipmentType;
        if (storeCode == null) {
            throw new NullPointerException("Null storeCode");
        }
        this.storeCode = storeCode;
        this.nonMemberNearestPrice = nonMemberNearestPrice;
        this.futurePayCashBack = futurePayCashBack;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any SimplesItem through its getters, so an equal-valued instance of another
        // subclass counts as equal, and && stops at the first differing field. The three optional
        // fields use a null-aware comparison. The rest are dereferenced directly because the
        // constructor refused nulls.
        if (o instanceof SimplesItem) {
            SimplesItem that = (SimplesItem) o;
            return (this.availableQuantity == that.getAvailableQuantity())
                    && (this.packSize.equals(that.getPackSize()))
                    && (this.promotions.equals(that.getPromotions()))
                    && (this.images.equals(that.getImages()))
                    && (this.mobileImages.equals(that.getMobileImages()))
                    && (this.nearestPrice.equals(that.getNearestPrice()))
                    && (this.price.equals(that.getPrice()))
                    && (this.memberPrice.equals(that.getMemberPrice()))
                    && (this.specialPrice.equals(that.getSpecialPrice()))
                    && (this.sku.equals(that.getSku()))
                    && ((this.shipmentType == null) ? (that.getShipmentType() == null) : this.shipmentType.equals(that.getShipmentType()))
                    && (this.storeCode.equals(that.getStoreCode()))
                    && ((this.nonMemberNearestPrice == null) ? (that.getNonMemberNearestPrice() == null) : this.nonMemberNearestPrice.equals(that.getNonMemberNearestPrice()))
                    && ((this.futurePayCashBack == null) ? (that.getFuturePayCashBack() == null) : this.futurePayCashBack.equals(that.getFuturePayCashBack()));
        }
        return false;
    }

    @Override
    public int getAvailableQuantity() {
        return availableQuantity;
    }

    @Override
    public FPCashBack getFuturePayCashBack() {
        return futurePayCashBack;
    }

    @Override
    public List<String> getImages() {
        return images;
    }

    @Override
    public String getMemberPrice() {
        return memberPrice;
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
    public String getNonMemberNearestPrice() {
        return nonMemberNearestPrice;
    }

    @Override
    public String getPackSize() {
        return packSize;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public List<String> getPromotions() {
        return promotions;
    }

    @Override
    public String getShipmentType() {
        return shipmentType;
    }

    @Override
    public String getSku() {
        return sku;
    }

    @Override
    public String getSpecialPrice() {
        return specialPrice;
    }

    @Override
    public String getStoreCode() {
        return storeCode;
    }

    @Override
    public int hashCode() {
        // Mixes fields in the same order as equals: it multiplies the running value by 1000003,
        // then XORs in the field's hash. Starting at 1 with availableQuantity 5, the first step
        // gives 1000003 ^ 5 = 1000006.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= availableQuantity;
        h$ *= 1000003;
        h$ ^= packSize.hashCode();
        h$ *= 1000003;
        // A List's hashCode is derived from its elements in order, so changing a stored list after
        // construction changes this value's hash and its equality.
        h$ ^= promotions.hashCode();
        h$ *= 1000003;
        h$ ^= images.hashCode();
        h$ *= 1000003;
        h$ ^= mobileImages.hashCode();
        h$ *= 1000003;
        h$ ^= nearestPrice.hashCode();
        h$ *= 1000003;
        h$ ^= price.hashCode();
        h$ *= 1000003;
        h$ ^= memberPrice.hashCode();
        h$ *= 1000003;
        h$ ^= specialPrice.hashCode();
        h$ *= 1000003;
        h$ ^= sku.hashCode();
        h$ *= 1000003;
        // A null optional field contributes 0, so two values that both lack it still hash alike,
        // as equals requires.
        h$ ^= (shipmentType == null) ? 0 : shipmentType.hashCode();
        h$ *= 1000003;
        h$ ^= storeCode.hashCode();
        h$ *= 1000003;
        h$ ^= (nonMemberNearestPrice == null) ? 0 : nonMemberNearestPrice.hashCode();
        h$ *= 1000003;
        h$ ^= (futurePayCashBack == null) ? 0 : futurePayCashBack.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // String concatenation prints any null optional field as "null".
        return "SimplesItem{"
                + "availableQuantity=" + availableQuantity + ", "
                + "packSize=" + packSize + ", "
                + "promotions=" + promotions + ", "
                + "images=" + images + ", "
                + "mobileImages=" + mobileImages + ", "
                + "nearestPrice=" + nearestPrice + ", "
                + "price=" + price + ", "
                + "memberPrice=" + memberPrice + ", "
                + "specialPrice=" + specialPrice + ", "
                + "sku=" + sku + ", "
                + "shipmentType=" + shipmentType + ", "
                + "storeCode=" + storeCode + ", "
                + "nonMemberNearestPrice=" + nonMemberNearestPrice + ", "
                + "futurePayCashBack=" + futurePayCashBack
                + "}";
    }

    /**
     * Fields are boxed or references so that null means "not yet set". availableQuantity uses
     * Integer so that a real 0 still counts as set.
     */
    static final class SimplesItemBuilder extends Builder {
        private Integer availableQuantity;
        private String packSize;
        private List<String> promotions;
        private List<String> images;
        private List<String> mobileImages;
        private String nearestPrice;
        private String price;
        private String memberPrice;
        private String specialPrice;
        private String sku;
        private String shipmentType;
        private String storeCode;
        private String nonMemberNearestPrice;
        private FPCashBack futurePayCashBack;

        SimplesItemBuilder() {
        }

        @Override
        public Builder availableQuantity(int availableQuantity) {
            this.availableQuantity = availableQuantity;
            return this;
        }

        @Override
        public SimplesItem build() {
            // Appends the name of every unset required field, each with a leading space, and
            // throws once with all of them. If only price and storeCode are unset, the message is
            // "Missing required properties: price storeCode". shipmentType, nonMemberNearestPrice
            // and futurePayCashBack are not checked because they may be null.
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
            if (this.memberPrice == null) {
                missing += " memberPrice";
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
            // Returns the parcelable subclass, whose constructor runs SimplesItemValue's null
            // checks again. Builder fields are not cleared, so building twice yields equal values
            // that share the same list objects.
            return new ParcelableSimplesItem(
                    this.availableQuantity,
                    this.packSize,
                    this.promotions,
                    this.images,
                    this.mobileImages,
                    this.nearestPrice,
                    this.price,
                    this.memberPrice,
                    this.specialPrice,
                    this.sku,
                    this.shipmentType,
                    this.storeCode,
                    this.nonMemberNearestPrice,
                    this.futurePayCashBack);
        }

        @Override
        public Builder futurePayCashBack(FPCashBack futurePayCashBack) {
            // Optional field: null is stored and clears any value set before.
            this.futurePayCashBack = futurePayCashBack;
            return this;
        }

        @Override
        public Builder images(List<String> images) {
            // Required setters refuse null at the call site, so a bad value fails here rather than
            // as a missing property in build. A later call replaces the earlier value.
            if (images == null) {
                throw new NullPointerException("Null images");
            }
            this.images = images;
            return this;
        }

        @Override
        public Builder memberPrice(String memberPrice) {
            if (memberPrice == null) {
                throw new NullPointerException("Null memberPrice");
            }
            this.memberPrice = memberPrice;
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
        public Builder nonMemberNearestPrice(String nonMemberNearestPrice) {
            this.nonMemberNearestPrice = nonMemberNearestPrice;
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

        @Override
        public Builder price(String price) {
            if (price == null) {
                throw new NullPointerException("Null price");
            }
            this.price = price;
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
        public Builder shipmentType(String shipmentType) {
            // shipmentType may be null on this type, so this setter accepts it, unlike the
            // SimpleItemModel one.
            this.shipmentType = shipmentType;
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

        @Override
        public Builder specialPrice(String specialPrice) {
            if (specialPrice == null) {
                throw new NullPointerException("Null specialPrice");
            }
            this.specialPrice = specialPrice;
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

    }

}
