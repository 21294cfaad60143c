/*
 * Holds one cart line item as a fixed set of eighteen values. The constructor rejects null for
 * each required reference field, the accessors return the stored values unchanged, and equals,
 * hashCode and toString are all computed from the same fields. Equality is checked through the
 * CartItem accessors, so an instance can equal another CartItem implementation that has matching
 * values. The nested builder takes values one setter at a time, reports every unset required
 * property together in build, and only then creates a CartItemDetail. The fields shipmentID,
 * quantityInFloat, modifiedQuantity, image, statusId and fpCashBack may be null; the rest are
 * required.
 */
package future.feature.cart.network.model;

import java.util.List;

abstract class CartItemValue extends CartItem {
    private final String sku;
    private final String name;
    private final String brandName;
    private final String packSize;
    private final String shipmentID;
    private final int quantity;
    /**
     * quantityInFloat and modifiedQuantity are boxed so they can be absent (null), unlike quantity
     * and availableInventory, which are primitives and always carry a value.
     */
    private final Float quantityInFloat;
    private final Float modifiedQuantity;
    private final float availableInventory;
    private final String image;
    private final String totalPrice;
    private final String totalMemberPrice;
    private final String bestPrice;
    /**
     * The list is stored as the caller passed it and its contents feed equals and hashCode, so a
     * change to the list after construction changes this item's equality and hash.
     */
    private final List<String> promotions;
    private final int deliveryTypeId;
    private final String storeCode;
    private final String statusId;
    private final FPCashBack fpCashBack;

    /**
     * Each required argument is checked just before it is stored, in parameter order, so when
     * several are null the exception names the earliest one (sku before name, and so on). Nullable
     * arguments are stored without a check.
     */
    CartItemValue(
            String sku,
            String name,
            String brandName,
            String packSize,
            String shipmentID,
            int quantity,
            Float quantityInFloat,
            Float modifiedQuantity,
            float availableInventory,
            String image,
            String totalPrice,
            String totalMemberPrice,
            String bestPrice,
            List<String> promotions,
            int deliveryTypeId,
            String storeCode,
            String statusId,
            FPCashBack fpCashBack) {
        if (sku == null) {
            throw new NullPointerException("Null sku");
        }
        this.sku = sku;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (brandName == null) {
            throw new NullPointerException("Null brandName");
        }
        this.brandName = brandName;
        if (packSize == null) {
            throw new NullPointerException("Null packSize");
        }
        this.packSize = packSize;
        this.shipmentID = shipmentID;
        this.quantity = quantity;
        this.quantityInFloat = quantityInFloat;
        this.modifiedQuantity = modifiedQuantity;
        this.availableInventory = availableInventory;
        this.image = image;
        if (totalPrice == null) {
            throw new NullPointerException("Null totalPrice");
        }
        this.totalPrice = totalPrice;
        if (totalMemberPrice == null) {
            throw new NullPointerException("Null totalMemberPrice");
        }
        this.totalMemberPrice = totalMemberPrice;
        if (bestPrice == null) {
            throw new NullPointerException("Null bestPrice");
        }
        this.bestPrice = bestPrice;
        if (promotions == null) {
            throw new NullPointerException("Null promotions");
        }
        this.promotions = promotions;
        this.deliveryTypeId = deliveryTypeId;
        if (storeCode == null) {
            throw new NullPointerException("Null storeCode");
        }
        this.storeCode = storeCode;
        this.statusId = statusId;
        this.fpCashBack = fpCashBack;
    }

    @Override
    public float availableInventory() {
        return availableInventory;
    }

    @Override
    public FPCashBack fpCashBack() {
        return fpCashBack;
    }

    @Override
    public Float modifiedQuantity() {
        return modifiedQuantity;
    }

    @Override
    public Float quantityInFloat() {
        return quantityInFloat;
    }

    @Override
    public String bestPrice() {
        return bestPrice;
    }

    @Override
    public String brandName() {
        return brandName;
    }

    @Override
    public int deliveryTypeId() {
        return deliveryTypeId;
    }

    @Override
    public List<String> promotions() {
        return promotions;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String packSize() {
        return packSize;
    }

    @Override
    public String shipmentID() {
        return shipmentID;
    }

    @Override
    public int quantity() {
        return quantity;
    }

    @Override
    public String image() {
        return image;
    }

    @Override
    public String sku() {
        return sku;
    }

    @Override
    public String statusId() {
        return statusId;
    }

    @Override
    public String storeCode() {
        return storeCode;
    }

    @Override
    public String totalMemberPrice() {
        return totalMemberPrice;
    }

    @Override
    public String totalPrice() {
        return totalPrice;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepting any CartItem, not only this class, lets items from different subclasses
        // compare equal when all eighteen accessors agree.
        if (o instanceof CartItem) {
            CartItem that = (CartItem) o;
            // Nullable fields use a null-aware test in which null matches only null and otherwise
            // equals decides; required fields call equals directly because the constructor has
            // ruled out null. The primitive availableInventory is compared by bit pattern instead
            // of ==, so NaN equals NaN and 0.0f differs from -0.0f. This matches how the boxed
            // Float fields compare and how hashCode mixes the value.
            return (this.sku.equals(that.sku()))
                    && (this.name.equals(that.name()))
                    && (this.brandName.equals(that.brandName()))
                    && (this.packSize.equals(that.packSize()))
                    && (this.shipmentID == null ? that.shipmentID() == null : this.shipmentID.equals(that.shipmentID()))
                    && (this.quantity == that.quantity())
                    && (this.quantityInFloat == null ? that.quantityInFloat() == null
                            : this.quantityInFloat.equals(that.quantityInFloat()))
                    && (this.modifiedQuantity == null ? that.modifiedQuantity() == null
                            : this.modifiedQuantity.equals(that.modifiedQuantity()))
                    && (Float.floatToIntBits(this.availableInventory) == Float.floatToIntBits(that.availableInventory()))
                    && (this.image == null ? that.image() == null : this.image.equals(that.image()))
                    && (this.totalPrice.equals(that.totalPrice()))
                    && (this.totalMemberPrice.equals(that.totalMemberPrice()))
                    && (this.bestPrice.equals(that.bestPrice()))
                    && (this.promotions.equals(that.promotions()))
                    && (this.deliveryTypeId == that.deliveryTypeId())
                    && (this.storeCode.equals(that.storeCode()))
                    && (this.statusId == null ? that.statusId() == null : this.statusId.equals(that.statusId()))
                    && (this.fpCashBack == null ? that.fpCashBack() == null
                            : this.fpCashBack.equals(that.fpCashBack()));
        }
        // Reached for null and for any object that is not a CartItem.
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field in the same order as equals it multiplies by 1000003
        // and XORs in the field's hash; int overflow wraps silently. After the first step h is
        // 1000003, and with sku "a" (hash 97) the XOR gives 999970.
        int h = 1;
        h *= 1000003;
        h ^= sku.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= brandName.hashCode();
        h *= 1000003;
        h ^= packSize.hashCode();
        h *= 1000003;
        // A null optional field contributes 0, so a null shipmentID and a shipmentID whose hash is
        // 0 mix in the same way.
        h ^= (shipmentID == null) ? 0 : shipmentID.hashCode();
        h *= 1000003;
        // The int field is XORed in as its own value, with no separate hash call.
        h ^= quantity;
        h *= 1000003;
        h ^= (quantityInFloat == null) ? 0 : quantityInFloat.hashCode();
        h *= 1000003;
        h ^= (modifiedQuantity == null) ? 0 : modifiedQuantity.hashCode();
        h *= 1000003;
        // Uses the same bit pattern as equals, so items that are equal also get equal hashes.
        h ^= Float.floatToIntBits(availableInventory);
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= totalPrice.hashCode();
        h *= 1000003;
        h ^= totalMemberPrice.hashCode();
        h *= 1000003;
        h ^= bestPrice.hashCode();
        h *= 1000003;
        h ^= promotions.hashCode();
        h *= 1000003;
        h ^= deliveryTypeId;
        h *= 1000003;
        h ^= storeCode.hashCode();
        h *= 1000003;
        h ^= (statusId == null) ? 0 : statusId.hashCode();
        h *= 1000003;
        h ^= (fpCashBack == null) ? 0 : fpCashBack.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The label reads CartItem rather than this class's name, and null optional fields print
        // as the text null.
        return "CartItem{"
                + "sku=" + sku + ", "
                + "name=" + name + ", "
                + "brandName=" + brandName + ", "
                + "packSize=" + packSize + ", "
                + "shipmentID=" + shipmentID + ", "
                + "quantity=" + quantity + ", "
                + "quantityInFloat=" + quantityInFloat + ", "
                + "modifiedQuantity=" + modifiedQuantity + ", "
                + "availableInventory=" + availableInventory + ", "
                + "image=" + image + ", "
                + "totalPrice=" + totalPrice + ", "
                + "totalMemberPrice=" + totalMemberPrice + ", "
                + "bestPrice=" + bestPrice + ", "
                + "promotions=" + promotions + ", "
                + "deliveryTypeId=" + deliveryTypeId + ", "
                + "storeCode=" + storeCode + ", "
                + "statusId=" + statusId + ", "
                + "fpCashBack=" + fpCashBack
                + "}";
    }

    /**
     * Every builder field is a reference type, including Integer and Float for the primitive
     * properties, so null can mean "not set yet" and build can tell an unset quantity from a
     * quantity of 0.
     */
    static final class CartItemBuilder extends CartItem.Builder {
        private String sku;
        private String name;
        private String brandName;
        private String packSize;
        private String shipmentID;
        private Integer quantity;
        private Float quantityInFloat;
        private Float modifiedQuantity;
        private Float availableInventory;
        private String image;
        private String totalPrice;
        private String totalMemberPrice;
        private String bestPrice;
        private List<String> promotions;
        private Integer deliveryTypeId;
        private String storeCode;
        private String statusId;
        private FPCashBack fpCashBack;

        @Override
        public CartItem.Builder availableInventory(float availableInventory) {
            this.availableInventory = availableInventory;
            return this;
        }

        /**
         * Setters for required fields throw NullPointerException at once on null, so an unset
         * required field can only come from a setter that was never called. Optional setters such
         * as image accept null.
         */
        @Override
        public CartItem.Builder bestPrice(String bestPrice) {
            if (bestPrice == null) {
                throw new NullPointerException("Null bestPrice");
            }
            this.bestPrice = bestPrice;
            return this;
        }

        @Override
        public CartItem.Builder brandName(String brandName) {
            if (brandName == null) {
                throw new NullPointerException("Null brandName");
            }
            this.brandName = brandName;
            return this;
        }

        @Override
        public CartItem build() {
            // Each unset required property is appended with a leading space so that the message
            // lists all of them at once. For example, with sku and storeCode unset it reads
            // "Missing required properties: sku storeCode"; an empty string means nothing is
            // missing.
            String missing = "";
            if (sku == null) {
                missing += " sku";
            }
            if (name == null) {
                missing += " name";
            }
            if (brandName == null) {
                missing += " brandName";
            }
            if (packSize == null) {
                missing += " packSize";
            }
            if (quantity == null) {
                missing += " quantity";
            }
            if (availableInventory == null) {
                missing += " availableInventory";
            }
            if (totalPrice == null) {
                missing += " totalPrice";
            }
            if (totalMemberPrice == null) {
                missing += " totalMemberPrice";
            }
            if (bestPrice == null) {
                missing += " bestPrice";
            }
            if (promotions == null) {
                missing += " promotions";
            }
            if (deliveryTypeId == null) {
                missing += " deliveryTypeId";
            }
            if (storeCode == null) {
                missing += " storeCode";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed quantity, availableInventory and deliveryTypeId are unboxed here, and
            // unboxing cannot meet null because the checks above have already thrown for any unset
            // one.
            return new CartItemDetail(sku, name, brandName, packSize, shipmentID, quantity,
                    quantityInFloat, modifiedQuantity, availableInventory, image, totalPrice,
                    totalMemberPrice, bestPrice, promotions, deliveryTypeId, storeCode, statusId,
                    fpCashBack);
        }

        /**
         * Calling a setter again overwrites the earlier value; only the last one reaches build.
         */
        @Override
        public CartItem.Builder deliveryTypeId(int deliveryTypeId) {
            this.deliveryTypeId = deliveryTypeId;
            return this;
        }

        @Override
        public CartItem.Builder fpCashBack(FPCashBack fpCashBack) {
            this.fpCashBack = fpCashBack;
            return this;
        }

        @Override
        public CartItem.Builder image(String image) {
            this.image = image;
            return this;
        }

        @Override
        public CartItem.Builder modifiedQuantity(Float modifiedQuantity) {
            this.modifiedQuantity = modifiedQuantity;
            return this;
        }

        @Override
        public CartItem.Builder name(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public CartItem.Builder packSize(String packSize) {
            if (packSize == null) {
                throw new NullPointerException("Null packSize");
            }
            this.packSize = packSize;
            return this;
        }

        @Override
        public CartItem.Builder promotions(List<String> promotions) {
            if (promotions == null) {
                throw new NullPointerException("Null promotions");
            }
            this.promotions = promotions;
            return this;
        }

        /**
         * quantity(0) counts as set, because the builder checks for null rather than for zero.
         */
        @Override
        public CartItem.Builder quantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        @Override
        public CartItem.Builder quantityInFloat(Float quantityInFloat) {
            this.quantityInFloat = quantityInFloat;
            return this;
        }

        @Override
        public CartItem.Builder shipmentID(String shipmentID) {
            this.shipmentID = shipmentID;
            return this;
        }

        @Override
        public CartItem.Builder sku(String sku) {
            if (sku == null) {
                throw new NullPointerException("Null sku");
            }
            this.sku = sku;
            return this;
        }

        @Override
        public CartItem.Builder statusId(String statusId) {
            this.statusId = statusId;
            return this;
        }

        @Override
        public CartItem.Builder storeCode(String storeCode) {
            if (storeCode == null) {
                throw new NullPointerException("Null storeCode");
            }
            this.storeCode = storeCode;
            return this;
        }

        @Override
        public CartItem.Builder totalMemberPrice(String totalMemberPrice) {
            if (totalMemberPrice == null) {
                throw new NullPointerException("Null totalMemberPrice");
            }
            this.totalMemberPrice = totalMemberPrice;
            return this;
        }

        @Override
        public CartItem.Builder totalPrice(String totalPrice) {
            if (totalPrice == null) {
                throw new NullPointerException("Null totalPrice");
            }
            this.totalPrice = totalPrice;
            return this;
        }

    }

}
