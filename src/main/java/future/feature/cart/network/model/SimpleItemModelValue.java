/*
 * Holds one item's stock, pack, price, image and promotion data as an immutable value, with
 * equality, hashing and text form over all fifteen fields. The constructor is private and checks
 * nothing, so all validation sits in the nested builder. Each required setter refuses null at
 * once, and build refuses to finish while any required field is unset. Only nonMemberNearestPrice
 * and fpCashBack may be null; unlike SimplesItemValue, shipmentType is required here, and an ean
 * list is carried. Lists are stored as passed, without copying.
 */
package future.feature.cart.network.model;

import java.util.List;

final class SimpleItemModelValue extends SimpleItemModel {
    private final int availableQuantity;
    private final String packSize;
    private final List<String> promotions;
    private final List<String> images;
    private final List<String> mobileImages;
    private final List<String> ean;
    private final String nearestPrice;
    private final String memberPrice;
    private final String price;
    private final String specialPrice;
    private final String sku;
    private final String storeCode;
    /**
     * nonMemberNearestPrice and fpCashBack are the only fields that may be null. equals and
     * hashCode guard these two, and every other field is dereferenced directly.
     */
    private final String nonMemberNearestPrice;
    private final FPCashBack fpCashBack;
    private final String shipmentType;

    @Override
    public int availableQuantity() {
        return availableQuantity;
    }

    @Override
    public List<String> ean() {
        return ean;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any SimpleItemModel through its accessors, so an instance of another subclass
        // with the same values is equal, and && stops at the first differing field. Lists are
        // compared by their own equals, which for java.util lists means the same elements in the
        // same order. The non-optional fields are dereferenced without null checks because the
        // builder refused nulls.
        if (o instanceof SimpleItemModel) {
            SimpleItemModel that = (SimpleItemModel) o;
            return (this.availableQuantity == that.availableQuantity())
                    && (this.packSize.equals(that.packSize()))
                    && (this.promotions.equals(that.promotions()))
                    && (this.images.equals(that.images()))
                    && (this.mobileImages.equals(that.mobileImages()))
                    && (this.ean.equals(that.ean()))
                    && (this.nearestPrice.equals(that.nearestPrice()))
                    && (this.memberPrice.equals(that.memberPrice()))
                    && (this.price.equals(that.price()))
                    && (this.specialPrice.equals(that.specialPrice()))
                    && (this.sku.equals(that.sku()))
                    && (this.storeCode.equals(that.storeCode()))
                    && ((this.nonMemberNearestPrice == null) ? (that.nonMemberNearestPrice() == null) : this.nonMemberNearestPrice.equals(that.nonMemberNearestPrice()))
                    && ((this.fpCashBack == null) ? (that.fpCashBack() == null) : this.fpCashBack.equals(that.fpCashBack()))
                    && (this.shipmentType.equals(that.shipmentType()));
        }
        return false;
    }

    @Override
    public FPCashBack fpCashBack() {
        return fpCashBack;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as h = h * 1000003 ^ hash(field), in the same order equals
        // compares them, so equal values hash alike. Starting at 1 with availableQuantity 5, the
        // first step gives 1000003 ^ 5 = 1000006.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= availableQuantity;
        h$ *= 1000003;
        h$ ^= packSize.hashCode();
        h$ *= 1000003;
        h$ ^= promotions.hashCode();
        h$ *= 1000003;
        h$ ^= images.hashCode();
        h$ *= 1000003;
        h$ ^= mobileImages.hashCode();
        h$ *= 1000003;
        h$ ^= ean.hashCode();
        h$ *= 1000003;
        h$ ^= nearestPrice.hashCode();
        h$ *= 1000003;
        h$ ^= memberPrice.hashCode();
        h$ *= 1000003;
        h$ ^= price.hashCode();
        h$ *= 1000003;
        h$ ^= specialPrice.hashCode();
        h$ *= 1000003;
        h$ ^= sku.hashCode();
        h$ *= 1000003;
        h$ ^= storeCode.hashCode();
        h$ *= 1000003;
        // A null optional field contributes 0, which keeps the hash consistent with equals
        // treating two nulls as equal.
        h$ ^= (nonMemberNearestPrice == null) ? 0 : nonMemberNearestPrice.hashCode();
        h$ *= 1000003;
        h$ ^= (fpCashBack == null) ? 0 : fpCashBack.hashCode();
        h$ *= 1000003;
        h$ ^= shipmentType.hashCode();
        return h$;
    }

    @Override
    public List<String> images() {
        return images;
    }

    @Override
    public String memberPrice() {
        return memberPrice;
    }

    @Override
    public List<String> mobileImages() {
        return mobileImages;
    }

    @Override
    public String nearestPrice() {
        return nearestPrice;
    }

    @Override
    public String nonMemberNearestPrice() {
        return nonMemberNearestPrice;
    }

    @Override
    public String packSize() {
        return packSize;
    }

    @Override
    public String price() {
        return price;
    }

    @Override
    public List<String> promotions() {
        return promotions;
    }

    @Override
    public String shipmentType() {
        return shipmentType;
    }

    @Override
    public String sku() {
        return sku;
    }

    @Override
    public String specialPrice() {
        return specialPrice;
    }

    @Override
    public String storeCode() {
        return storeCode;
    }

    @Override
    public String toString() {
        // String concatenation prints a null optional field as "null". The label uses the abstract
        // type's name, not this class's.
        return "SimpleItemModel{"
                + "availableQuantity=" + availableQuantity + ", "
                + "packSize=" + packSize + ", "
                + "promotions=" + promotions + ", "
                + "images=" + images + ", "
                + "mobileImages=" + mobileImages + ", "
                + "ean=" + ean + ", "
                + "nearestPrice=" + nearestPrice + ", "
                + "memberPrice=" + memberPrice + ", "
                + "price=" + price + ", "
                + "specialPrice=" + specialPrice + ", "
                + "sku=" + sku + ", "
                + "storeCode=" + storeCode + ", "
                + "nonMemberNearestPrice=" + nonMemberNearestPrice + ", "
                + "fpCashBack=" + fpCashBack + ", "
                + "shipmentType=" + shipmentType
                + "}";
    }

    /**
     * Assigns every argument as given, with no null checks or list copies; the builder's setters
     * and build are what guarantee the non-null fields.
     */
    private SimpleItemModelValue(
            int availableQuantity,
            String packSize,
            List<String> promotions,
            List<String> images,
            List<String> mobileImages,
            List<String> ean,
            String nearestPrice,
            String memberPrice,
            String price,
            String specialPrice,
            String sku,
            String storeCode,
            String nonMemberNearestPrice,
            FPCashBack fpCashBack,
            String shipmentType) {
        this.availableQuantity = availableQuantity;
        this.packSize = packSize;
        this.promotions = promotions;
        this.images = images;
        this.mobileImages = mobileImages;
        this.ean = ean;
        this.nearestPrice = nearestPrice;
        this.memberPrice = memberPrice;
        this.price = price;
        this.specialPrice = specialPrice;
        this.sku = sku;
        this.storeCode = storeCode;
        this.nonMemberNearestPrice = nonMemberNearestPrice;
        this.fpCashBack = fpCashBack;
        this.shipmentType = shipmentType;
    }

    /**
     * Every field is a reference, so null means "not yet set". availableQuantity is an Integer for
     * that reason, which lets a real 0 count as set.
     */
    static final class SimpleItemModelBuilder extends SimpleItemModel.Builder {
        private Integer availableQuantity;
        private String packSize;
        private List<String> promotions;
        private List<String> images;
        private List<String> mobileImages;
        private List<String> ean;
        private String nearestPrice;
        private String memberPrice;
        private String price;
        private String specialPrice;
        private String sku;
        private String storeCode;
        private String nonMemberNearestPrice;
        private FPCashBack fpCashBack;
        private String shipmentType;

        SimpleItemModelBuilder() {
        }

        /**
         * Boxing the int on assignment is what marks availableQuantity as set for build.
         */
        @Override
        public SimpleItemModel.Builder availableQuantity(int availableQuantity) {
            this.availableQuantity = availableQuantity;
            return this;
        }

        @Override
        public SimpleItemModel build() {
            // Collects the name of every unset required field before failing, so one exception
            // lists them all in check order rather than call order. With only sku and ean unset,
            // the message is "Missing required properties: ean sku". nonMemberNearestPrice and
            // fpCashBack are not checked because they are optional.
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
            if (this.memberPrice == null) {
                missing += " memberPrice";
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
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // availableQuantity unboxes here and is known to be non-null from the check above.
            // Builder state is not cleared, so a second build returns an equal value that shares
            // the same list objects.
            return new SimpleItemModelValue(
                    this.availableQuantity,
                    this.packSize,
                    this.promotions,
                    this.images,
                    this.mobileImages,
                    this.ean,
                    this.nearestPrice,
                    this.memberPrice,
                    this.price,
                    this.specialPrice,
                    this.sku,
                    this.storeCode,
                    this.nonMemberNearestPrice,
                    this.fpCashBack,
                    this.shipmentType);
        }

        @Override
        public SimpleItemModel.Builder ean(List<String> ean) {
            // Nulls fail at this call rather than appearing in build as a missing field. Calling a
            // setter twice keeps the last value.
            if (ean == null) {
                throw new NullPointerException("Null ean");
            }
            this.ean = ean;
            return this;
        }

        @Override
        public SimpleItemModel.Builder fpCashBack(FPCashBack fpCashBack) {
            // fpCashBack is optional, so null is stored and clears any earlier value.
            this.fpCashBack = fpCashBack;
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
        public SimpleItemModel.Builder memberPrice(String memberPrice) {
            if (memberPrice == null) {
                throw new NullPointerException("Null memberPrice");
            }
            this.memberPrice = memberPrice;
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

        @Override
        public SimpleItemModel.Builder nearestPrice(String nearestPrice) {
            if (nearestPrice == null) {
                throw new NullPointerException("Null nearestPrice");
            }
            this.nearestPrice = nearestPrice;
            return this;
        }

        @Override
        public SimpleItemModel.Builder nonMemberNearestPrice(String nonMemberNearestPrice) {
            // nonMemberNearestPrice is optional like fpCashBack, so null is stored, and equals and
            // hashCode treat it as absent.
            this.nonMemberNearestPrice = nonMemberNearestPrice;
            return this;
        }

        @Override
        public SimpleItemModel.Builder packSize(String packSize) {
            if (packSize == null) {
                throw new NullPointerException("Null packSize");
            }
            this.packSize = packSize;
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
        public SimpleItemModel.Builder promotions(List<String> promotions) {
            if (promotions == null) {
                throw new NullPointerException("Null promotions");
            }
            this.promotions = promotions;
            return this;
        }

        @Override
        public SimpleItemModel.Builder shipmentType(String shipmentType) {
            // shipmentType is required for this type, so null is refused here, whereas the
            // SimplesItem builder accepts it.
            if (shipmentType == null) {
                throw new NullPointerException("Null shipmentType");
            }
            this.shipmentType = shipmentType;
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
        public SimpleItemModel.Builder specialPrice(String specialPrice) {
            if (specialPrice == null) {
                throw new NullPointerException("Null specialPrice");
            }
            this.specialPrice = specialPrice;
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

    }

}
