/*
 * Immutable cart summary. Values are collected by the nested Builder, and build() first checks
 * that every required one was set, then passes all of them to CartSummary. The constructor rejects
 * null for the required reference fields, while modifiedOrder, futurePayCashBack, fbbWallet,
 * undiscountedtotal, tsoCashback and loyaltyBalance may be null. equals and hashCode read the same
 * twenty-three values and use null-aware steps only for those six optional ones, so two CartValue
 * instances that compare equal get the same hash. toString lists the values in declaration order.
 */
package future.feature.cart.network.model;

abstract class CartValue extends Cart {
    /**
     * Amounts and charges are kept as the strings given; nothing here parses, rounds or checks
     * them as numbers.
     */
    private final String discountAmount;
    private final String finalCartPrice;
    private final String totalCartPrice;
    private final String memberShipDiscount;
    /**
     * cartQuantityCount and the boolean fields are primitives, so they can never be null and need
     * no check.
     */
    private final int cartQuantityCount;
    private final boolean cartUpdated;
    private final boolean memberSkuInCart;
    private final boolean isOrderModifiable;
    /**
     * modifiedOrder, futurePayCashBack, fbbWallet and undiscountedtotal are optional, and the
     * constructor stores them even when null.
     */
    private final ModifiedOrder modifiedOrder;
    private final FuturePayCashBack futurePayCashBack;
    private final FbbWallet fbbWallet;
    private final String undiscountedtotal;
    private final CartShipmentType cartShipmentType;
    private final String storeCode;
    private final String shipmentCharges;
    private final String remainingAmount;
    private final String slotCharges;
    private final boolean next;
    private final boolean isPickupOrder;
    private final String totalShipmentCharges;
    private final String mCouponCode;
    /**
     * tsoCashback and loyaltyBalance are optional as well and may be null.
     */
    private final TsoCashback tsoCashback;
    private final String loyaltyBalance;

    CartValue(String discountAmount, String finalCartPrice, String totalCartPrice, String memberShipDiscount, int cartQuantityCount,
              boolean cartUpdated, boolean memberSkuInCart, boolean isOrderModifiable, ModifiedOrder modifiedOrder,
              FuturePayCashBack futurePayCashBack, FbbWallet fbbWallet, String undiscountedtotal,
              CartShipmentType cartShipmentType, String storeCode, String shipmentCharges, String remainingAmount,
              String slotCharges, boolean next, boolean isPickupOrder, String totalShipmentCharges, String mCouponCode,
              TsoCashback tsoCashback, String loyaltyBalance) {
        // Checks run in parameter order, so the first null required argument decides the message.
        // With both discountAmount and storeCode null, the exception says "Null discountAmount"
        // and nothing after that point is stored.
        if (discountAmount == null) {
            throw new NullPointerException("Null discountAmount");
        }
        this.discountAmount = discountAmount;
        if (finalCartPrice == null) {
            throw new NullPointerException("Null finalCartPrice");
        }
        this.finalCartPrice = finalCartPrice;
        if (totalCartPrice == null) {
            throw new NullPointerException("Null totalCartPrice");
        }
        this.totalCartPrice = totalCartPrice;
        if (memberShipDiscount == null) {
            throw new NullPointerException("Null memberShipDiscount");
        }
        this.memberShipDiscount = memberShipDiscount;
        // Any int is taken as is, including 0 or a negative count.
        this.cartQuantityCount = cartQuantityCount;
        this.cartUpdated = cartUpdated;
        this.memberSkuInCart = memberSkuInCart;
        this.isOrderModifiable = isOrderModifiable;
        // These four are stored without a check. A null here later makes equals match it only
        // against null and makes hashCode add 0 for it.
        this.modifiedOrder = modifiedOrder;
        this.futurePayCashBack = futurePayCashBack;
        this.fbbWallet = fbbWallet;
        this.undiscountedtotal = undiscountedtotal;
        // cartShipmentType is required like the strings; equals and hashCode call methods on it
        // without a null test.
        if (cartShipmentType == null) {
            throw new NullPointerException("Null cartShipmentType");
        }
        this.cartShipmentType = cartShipmentType;
        if (storeCode == null) {
            throw new NullPointerException("Null storeCode");
        }
        this.storeCode = storeCode;
        if (shipmentCharges == null) {
            throw new NullPointerException("Null shipmentCharges");
        }
        this.shipmentCharges = shipmentCharges;
        if (remainingAmount == null) {
            throw new NullPointerException("Null remainingAmount");
        }
        this.remainingAmount = remainingAmount;
        if (slotCharges == null) {
            throw new NullPointerException("Null slotCharges");
        }
        this.slotCharges = slotCharges;
        // next and isPickupOrder are primitives and are stored without checks.
        this.next = next;
        this.isPickupOrder = isPickupOrder;
        if (totalShipmentCharges == null) {
            throw new NullPointerException("Null totalShipmentCharges");
        }
        this.totalShipmentCharges = totalShipmentCharges;
        if (mCouponCode == null) {
            throw new NullPointerException("Null mCouponCode");
        }
        this.mCouponCode = mCouponCode;
        // The last two optional values are stored unchecked.
        this.tsoCashback = tsoCashback;
        this.loyaltyBalance = loyaltyBalance;
    }

    /**
     * Each accessor returns the stored value or reference itself, so nested objects such as
     * ModifiedOrder are handed out as held.
     */
    public String discountAmount() {
        return discountAmount;
    }

    public String finalCartPrice() {
        return finalCartPrice;
    }

    public String totalCartPrice() {
        return totalCartPrice;
    }

    public String memberShipDiscount() {
        return memberShipDiscount;
    }

    public int cartQuantityCount() {
        return cartQuantityCount;
    }

    public boolean cartUpdated() {
        return cartUpdated;
    }

    public boolean memberSkuInCart() {
        return memberSkuInCart;
    }

    public boolean isOrderModifiable() {
        return isOrderModifiable;
    }

    /**
     * May return null, as may futurePayCashBack(), fbbWallet(), undiscountedtotal() and
     * tsoCashback().
     */
    public ModifiedOrder modifiedOrder() {
        return modifiedOrder;
    }

    public FuturePayCashBack futurePayCashBack() {
        return futurePayCashBack;
    }

    public FbbWallet fbbWallet() {
        return fbbWallet;
    }

    public String undiscountedtotal() {
        return undiscountedtotal;
    }

    public CartShipmentType cartShipmentType() {
        return cartShipmentType;
    }

    public String storeCode() {
        return storeCode;
    }

    public String shipmentCharges() {
        return shipmentCharges;
    }

    public String remainingAmount() {
        return remainingAmount;
    }

    public String slotCharges() {
        return slotCharges;
    }

    public boolean next() {
        return next;
    }

    public boolean isPickupOrder() {
        return isPickupOrder;
    }

    public String totalShipmentCharges() {
        return totalShipmentCharges;
    }

    public String mCouponCode() {
        return mCouponCode;
    }

    public TsoCashback tsoCashback() {
        return tsoCashback;
    }

    /**
     * It can return null, because neither the constructor nor build() requires loyaltyBalance.
     */
    @Override
    public String loyaltyBalance() {
        return loyaltyBalance;
    }

    @Override
    public String toString() {
        // String concatenation prints an optional value that is null as "null", so a cart without
        // a wallet shows "fbbWallet=null".
        return "Cart{"
                + "discountAmount=" + discountAmount + ", "
                + "finalCartPrice=" + finalCartPrice + ", "
                + "totalCartPrice=" + totalCartPrice + ", "
                + "memberShipDiscount=" + memberShipDiscount + ", "
                + "cartQuantityCount=" + cartQuantityCount + ", "
                + "cartUpdated=" + cartUpdated + ", "
                + "memberSkuInCart=" + memberSkuInCart + ", "
                + "isOrderModifiable=" + isOrderModifiable + ", "
                + "modifiedOrder=" + modifiedOrder + ", "
                + "futurePayCashBack=" + futurePayCashBack + ", "
                + "fbbWallet=" + fbbWallet + ", "
                + "undiscountedtotal=" + undiscountedtotal + ", "
                + "cartShipmentType=" + cartShipmentType + ", "
                + "storeCode=" + storeCode + ", "
                + "shipmentCharges=" + shipmentCharges + ", "
                + "remainingAmount=" + remainingAmount + ", "
                + "slotCharges=" + slotCharges + ", "
                + "next=" + next + ", "
                + "isPickupOrder=" + isPickupOrder + ", "
                + "totalShipmentCharges=" + totalShipmentCharges + ", "
                + "mCouponCode=" + mCouponCode + ", "
                + "tsoCashback=" + tsoCashback + ", "
                + "loyaltyBalance=" + loyaltyBalance
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Cart is accepted, not just CartValue, and read through its accessors, so a different
        // Cart implementation holding the same values compares equal from this side.
        if (o instanceof Cart) {
            Cart that = (Cart) o;
            // Required strings and cartShipmentType are compared with equals directly, since the
            // constructor guarantees they are non-null. Primitives use ==, and the six optional
            // values use a null-aware test in which null matches only null. The && chain stops at
            // the first difference.
            return (this.discountAmount.equals(that.discountAmount()))
                    && (this.finalCartPrice.equals(that.finalCartPrice()))
                    && (this.totalCartPrice.equals(that.totalCartPrice()))
                    && (this.memberShipDiscount.equals(that.memberShipDiscount()))
                    && (this.cartQuantityCount == that.cartQuantityCount())
                    && (this.cartUpdated == that.cartUpdated())
                    && (this.memberSkuInCart == that.memberSkuInCart())
                    && (this.isOrderModifiable == that.isOrderModifiable())
                    && ((this.modifiedOrder == null) ? (that.modifiedOrder() == null) : this.modifiedOrder.equals(that.modifiedOrder()))
                    && ((this.futurePayCashBack == null) ? (that.futurePayCashBack() == null) : this.futurePayCashBack.equals(that.futurePayCashBack()))
                    && ((this.fbbWallet == null) ? (that.fbbWallet() == null) : this.fbbWallet.equals(that.fbbWallet()))
                    && ((this.undiscountedtotal == null) ? (that.undiscountedtotal() == null) : this.undiscountedtotal.equals(that.undiscountedtotal()))
                    && (this.cartShipmentType.equals(that.cartShipmentType()))
                    && (this.storeCode.equals(that.storeCode()))
                    && (this.shipmentCharges.equals(that.shipmentCharges()))
                    && (this.remainingAmount.equals(that.remainingAmount()))
                    && (this.slotCharges.equals(that.slotCharges()))
                    && (this.next == that.next())
                    && (this.isPickupOrder == that.isPickupOrder())
                    && (this.totalShipmentCharges.equals(that.totalShipmentCharges()))
                    && (this.mCouponCode.equals(that.mCouponCode()))
                    && ((this.tsoCashback == null) ? (that.tsoCashback() == null) : this.tsoCashback.equals(that.tsoCashback()))
                    && ((this.loyaltyBalance == null) ? (that.loyaltyBalance() == null) : this.loyaltyBalance.equals(that.loyaltyBalance()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For each field in turn the hash is multiplied by 1000003 and then that field's hash is
        // XORed in. The fields are the same ones equals reads, so the order of fields changes the
        // result; int overflow wraps silently.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.discountAmount.hashCode();
        h$ *= 1000003;
        h$ ^= this.finalCartPrice.hashCode();
        h$ *= 1000003;
        h$ ^= this.totalCartPrice.hashCode();
        h$ *= 1000003;
        h$ ^= this.memberShipDiscount.hashCode();
        h$ *= 1000003;
        // The int is mixed in directly, so a count of 3 XORs in 3.
        h$ ^= this.cartQuantityCount;
        h$ *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        h$ ^= this.cartUpdated ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.memberSkuInCart ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.isOrderModifiable ? 1231 : 1237;
        h$ *= 1000003;
        // An optional value that is null contributes 0, which keeps the hash consistent with
        // equals treating two nulls as equal.
        h$ ^= (this.modifiedOrder == null) ? 0 : this.modifiedOrder.hashCode();
        h$ *= 1000003;
        h$ ^= (this.futurePayCashBack == null) ? 0 : this.futurePayCashBack.hashCode();
        h$ *= 1000003;
        h$ ^= (this.fbbWallet == null) ? 0 : this.fbbWallet.hashCode();
        h$ *= 1000003;
        h$ ^= (this.undiscountedtotal == null) ? 0 : this.undiscountedtotal.hashCode();
        h$ *= 1000003;
        h$ ^= this.cartShipmentType.hashCode();
        h$ *= 1000003;
        h$ ^= this.storeCode.hashCode();
        h$ *= 1000003;
        h$ ^= this.shipmentCharges.hashCode();
        h$ *= 1000003;
        h$ ^= this.remainingAmount.hashCode();
        h$ *= 1000003;
        h$ ^= this.slotCharges.hashCode();
        h$ *= 1000003;
        h$ ^= next ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= isPickupOrder ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.totalShipmentCharges.hashCode();
        h$ *= 1000003;
        h$ ^= this.mCouponCode.hashCode();
        h$ *= 1000003;
        h$ ^= (this.tsoCashback == null) ? 0 : this.tsoCashback.hashCode();
        h$ *= 1000003;
        h$ ^= (this.loyaltyBalance == null) ? 0 : this.loyaltyBalance.hashCode();
        return h$;
    }

    /**
     * Fields are boxed as Integer and Boolean so that build() can tell a value that was never set,
     * which is still null, from a real 0 or false.
     */
    static final class Builder extends Cart.Builder {
        private String discountAmount;
        private String finalCartPrice;
        private String totalCartPrice;
        private String memberShipDiscount;
        private Integer cartQuantityCount;
        private Boolean cartUpdated;
        private Boolean memberSkuInCart;
        private Boolean isOrderModifiable;
        private ModifiedOrder modifiedOrder;
        private FuturePayCashBack futurePayCashBack;
        private FbbWallet fbbWallet;
        private String undiscountedtotal;
        private CartShipmentType cartShipmentType;
        private String storeCode;
        private String shipmentCharges;
        private String remainingAmount;
        private String slotCharges;
        private Boolean next;
        private Boolean isPickupOrder;
        private String totalShipmentCharges;
        private String mCouponCode;
        private TsoCashback tsoCashback;

        private String loyaltyBalance;

        /**
         * Every field starts null, so each required property must be set before build() succeeds.
         */
        Builder() {
        }

        /**
         * Required string setters throw NullPointerException at once on null. Because the check
         * comes before the assignment, an earlier value stays in place. Each setter returns this
         * builder for chaining, and calling a setter twice keeps the last value.
         */
        public Cart.Builder setDiscountAmount(String discountAmount) {
            if (discountAmount == null) {
                throw new NullPointerException("Null discountAmount");
            }
            this.discountAmount = discountAmount;
            return this;
        }

        public Cart.Builder setFinalCartPrice(String finalCartPrice) {
            if (finalCartPrice == null) {
                throw new NullPointerException("Null finalCartPrice");
            }
            this.finalCartPrice = finalCartPrice;
            return this;
        }

        public Cart.Builder setTotalCartPrice(String totalCartPrice) {
            if (totalCartPrice == null) {
                throw new NullPointerException("Null totalCartPrice");
            }
            this.totalCartPrice = totalCartPrice;
            return this;
        }

        public Cart.Builder setMemberShipDiscount(String memberShipDiscount) {
            if (memberShipDiscount == null) {
                throw new NullPointerException("Null memberShipDiscount");
            }
            this.memberShipDiscount = memberShipDiscount;
            return this;
        }

        /**
         * The int is autoboxed to Integer, so once this is called the count counts as set, even
         * when it is 0.
         */
        public Cart.Builder setCartQuantityCount(int cartQuantityCount) {
            this.cartQuantityCount = cartQuantityCount;
            return this;
        }

        /**
         * The boolean is autoboxed, so passing false still marks the property as set; only never
         * calling the setter leaves it missing.
         */
        public Cart.Builder setCartUpdated(boolean cartUpdated) {
            this.cartUpdated = cartUpdated;
            return this;
        }

        public Cart.Builder setMemberSkuInCart(boolean memberSkuInCart) {
            this.memberSkuInCart = memberSkuInCart;
            return this;
        }

        public Cart.Builder setIsOrderModifiable(boolean isOrderModifiable) {
            this.isOrderModifiable = isOrderModifiable;
            return this;
        }

        /**
         * Optional setters accept null, which clears any earlier value; build() does not require
         * them.
         */
        public Cart.Builder setModifiedOrder(ModifiedOrder modifiedOrder) {
            this.modifiedOrder = modifiedOrder;
            return this;
        }

        public Cart.Builder setFuturePayCashBack(FuturePayCashBack futurePayCashBack) {
            this.futurePayCashBack = futurePayCashBack;
            return this;
        }

        public Cart.Builder setFbbWallet(FbbWallet fbbWallet) {
            this.fbbWallet = fbbWallet;
            return this;
        }

        /**
         * Optional; undiscountedtotal may stay null through build().
         */
        public Cart.Builder setundiscountedtotal(String undiscountedtotal) {
            this.undiscountedtotal = undiscountedtotal;
            return this;
        }

        /**
         * cartShipmentType is required: null is rejected here, and leaving it unset makes build()
         * fail.
         */
        public Cart.Builder setCartShipmentType(CartShipmentType cartShipmentType) {
            if (cartShipmentType == null) {
                throw new NullPointerException("Null cartShipmentType");
            }
            this.cartShipmentType = cartShipmentType;
            return this;
        }

        public Cart.Builder setStoreCode(String storeCode) {
            if (storeCode == null) {
                throw new NullPointerException("Null storeCode");
            }
            this.storeCode = storeCode;
            return this;
        }

        public Cart.Builder setShipmentCharges(String shipmentCharges) {
            if (shipmentCharges == null) {
                throw new NullPointerException("Null shipmentCharges");
            }
            this.shipmentCharges = shipmentCharges;
            return this;
        }

        public Cart.Builder setRemainingAmount(String remainingAmount) {
            if (remainingAmount == null) {
                throw new NullPointerException("Null remainingAmount");
            }
            this.remainingAmount = remainingAmount;
            return this;
        }

        public Cart.Builder setSlotCharges(String slotCharges) {
            if (slotCharges == null) {
                throw new NullPointerException("Null slotCharges");
            }
            this.slotCharges = slotCharges;
            return this;
        }

        /**
         * Like the other boolean setters, false counts as set.
         */
        public Cart.Builder setNext(boolean next) {
            this.next = next;
            return this;
        }

        public Cart.Builder setIsPickupOrder(boolean isPickupOrder) {
            this.isPickupOrder = isPickupOrder;
            return this;
        }

        public Cart.Builder setTotalShipmentCharges(String totalShipmentCharges) {
            if (totalShipmentCharges == null) {
                throw new NullPointerException("Null totalShipmentCharges");
            }
            this.totalShipmentCharges = totalShipmentCharges;
            return this;
        }

        public Cart.Builder setmCouponCode(String mCouponCode) {
            if (mCouponCode == null) {
                throw new NullPointerException("Null mCouponCode");
            }
            this.mCouponCode = mCouponCode;
            return this;
        }

        /**
         * Optional; tsoCashback may stay null through build().
         */
        public Cart.Builder settsoCashback(TsoCashback tsoCashback) {
            this.tsoCashback = tsoCashback;
            return this;
        }

        /**
         * Also optional; an unset or null loyaltyBalance is passed on as null.
         */
        @Override
        public Cart.Builder setLoyaltyBalance(String loyaltyBalance) {
            this.loyaltyBalance=loyaltyBalance;
            return this;
        }

        /**
         * The name of each unset required property is appended with a leading space before
         * anything fails, so a single exception reports all of them. With only discountAmount and
         * next unset, the message is "Missing required properties: discountAmount next".
         */
        public Cart build() {
            String missing = "";
            if (this.discountAmount == null) {
                missing += " discountAmount";
            }
            if (this.finalCartPrice == null) {
                missing += " finalCartPrice";
            }
            if (this.totalCartPrice == null) {
                missing += " totalCartPrice";
            }
            if (this.memberShipDiscount == null) {
                missing += " memberShipDiscount";
            }
            if (this.cartQuantityCount == null) {
                missing += " cartQuantityCount";
            }
            if (this.cartUpdated == null) {
                missing += " cartUpdated";
            }
            if (this.memberSkuInCart == null) {
                missing += " memberSkuInCart";
            }
            if (this.isOrderModifiable == null) {
                missing += " isOrderModifiable";
            }
            if (this.cartShipmentType == null) {
                missing += " cartShipmentType";
            }
            if (this.storeCode == null) {
                missing += " storeCode";
            }
            if (this.shipmentCharges == null) {
                missing += " shipmentCharges";
            }
            if (this.remainingAmount == null) {
                missing += " remainingAmount";
            }
            if (this.slotCharges == null) {
                missing += " slotCharges";
            }
            if (this.next == null) {
                missing += " next";
            }
            if (this.isPickupOrder == null) {
                missing += " isPickupOrder";
            }
            if (this.totalShipmentCharges == null) {
                missing += " totalShipmentCharges";
            }
            if (this.mCouponCode == null) {
                missing += " mCouponCode";
            }
            // missing gains text whenever a required field is null, so this point is passed only
            // when every boxed value is non-null and unboxing them cannot throw.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the same order as the CartValue constructor parameters; the six
            // optional values go through as they are, possibly null.
            return new CartSummary(
                    this.discountAmount,
                    this.finalCartPrice,
                    this.totalCartPrice,
                    this.memberShipDiscount,
                    this.cartQuantityCount,
                    this.cartUpdated,
                    this.memberSkuInCart,
                    this.isOrderModifiable,
                    this.modifiedOrder,
                    this.futurePayCashBack,
                    this.fbbWallet,
                    this.undiscountedtotal,
                    this.cartShipmentType,
                    this.storeCode,
                    this.shipmentCharges,
                    this.remainingAmount,
                    this.slotCharges,
                    this.next,
                    this.isPickupOrder,
                    this.totalShipmentCharges,
                    this.mCouponCode,
                    this.tsoCashback,
                    this.loyaltyBalance
            );
        }
    }
}
