/*
 * Holds the details of one order as an immutable value: bill totals, savings, id, date, status,
 * item count, payment mode, discounts, shipping charges, a merge flag, an invoice string and a
 * list of timeline entries. Callers fill a Builder one property at a time and then call build().
 * build() checks that every property was set before it creates the value. Because the constructor
 * is private and reached only from build(), every stored reference is non-null. equals, hashCode
 * and toString all cover the full set of fourteen properties.
 */
package future.feature.accounts.orderdetails.network.model;

import java.util.List;

/**
 * Concrete value type behind OrderDetails: each accessor returns the field set at construction,
 * and nothing changes it afterwards.
 */
final class OrderDetailsValue extends OrderDetails {

    /**
     * The amounts and counts in this class are kept as strings as given, so no number parsing or
     * rounding happens here.
     */
    private final String totalBill;
    private final String totalSaving;
    private final String orderId;
    private final String orderDate;
    private final String orderStatus;
    private final String totalItem;
    private final String paymentMode;
    private final String discount;
    private final String loyaltyDiscount;
    private final String shippingCharges;
    private final String totalItemsAmount;
    /**
     * Stored as a primitive, so the value cannot be unset here. The Builder tracks the unset case
     * with a boxed Boolean instead.
     */
    private final boolean eligibleToMerge;
    private final String invoiceDownload;
    private final List<OrderTimelineModel> orderTimelineModelList;

    /**
     * Private, so Builder.build() is the only way in; that is what guarantees the non-null fields
     * that equals and hashCode rely on.
     */
    private OrderDetailsValue(
            String totalBill,
            String totalSaving,
            String orderId,
            String orderDate,
            String orderStatus,
            String totalItem,
            String paymentMode,
            String discount,
            String loyaltyDiscount,
            String shippingCharges,
            String totalItemsAmount,
            boolean eligibleToMerge,
            String invoiceDownload,
            List<OrderTimelineModel> orderTimelineModelList) {
        this.totalBill = totalBill;
        this.totalSaving = totalSaving;
        this.orderId = orderId;
        this.orderDate = orderDate;
        this.orderStatus = orderStatus;
        this.totalItem = totalItem;
        this.paymentMode = paymentMode;
        this.discount = discount;
        this.loyaltyDiscount = loyaltyDiscount;
        this.shippingCharges = shippingCharges;
        this.totalItemsAmount = totalItemsAmount;
        this.eligibleToMerge = eligibleToMerge;
        this.invoiceDownload = invoiceDownload;
        this.orderTimelineModelList = orderTimelineModelList;
    }

    @Override
    public String totalBill() {
        return totalBill;
    }

    @Override
    public String totalSaving() {
        return totalSaving;
    }

    @Override
    public String orderId() {
        return orderId;
    }

    @Override
    public String orderDate() {
        return orderDate;
    }

    @Override
    public String orderStatus() {
        return orderStatus;
    }

    @Override
    public String totalItem() {
        return totalItem;
    }

    @Override
    public String paymentMode() {
        return paymentMode;
    }

    @Override
    public String discount() {
        return discount;
    }

    @Override
    public String loyaltyDiscount() {
        return loyaltyDiscount;
    }

    @Override
    public String shippingCharges() {
        return shippingCharges;
    }

    @Override
    public String totalItemsAmount() {
        return totalItemsAmount;
    }

    @Override
    public boolean eligibleToMerge() {
        return eligibleToMerge;
    }

    @Override
    public String invoiceDownload() {
        return invoiceDownload;
    }

    @Override
    public List<OrderTimelineModel> orderTimelineModelList() {
        return orderTimelineModelList;
    }

    /**
     * The label uses the abstract type's name, OrderDetails, and lists every property in
     * declaration order; the timeline list prints through its own toString.
     */
    @Override
    public String toString() {
        return "OrderDetails{"
                + "totalBill=" + totalBill + ", "
                + "totalSaving=" + totalSaving + ", "
                + "orderId=" + orderId + ", "
                + "orderDate=" + orderDate + ", "
                + "orderStatus=" + orderStatus + ", "
                + "totalItem=" + totalItem + ", "
                + "paymentMode=" + paymentMode + ", "
                + "discount=" + discount + ", "
                + "loyaltyDiscount=" + loyaltyDiscount + ", "
                + "shippingCharges=" + shippingCharges + ", "
                + "totalItemsAmount=" + totalItemsAmount + ", "
                + "eligibleToMerge=" + eligibleToMerge + ", "
                + "invoiceDownload=" + invoiceDownload + ", "
                + "orderTimelineModelList=" + orderTimelineModelList
                + "}";
    }

    /**
     * Returns true when o is this same object, or when o is any OrderDetails, including another
     * implementation, whose accessors return equal values for every property.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OrderDetails) {
            OrderDetails that = (OrderDetails) o;
            // This side's fields are never null, so calling equals on them cannot throw; a null
            // returned by the other object's accessor just makes the result false. The && chain
            // stops at the first property that differs.
            return (this.totalBill.equals(that.totalBill()))
                    && (this.totalSaving.equals(that.totalSaving()))
                    && (this.orderId.equals(that.orderId()))
                    && (this.orderDate.equals(that.orderDate()))
                    && (this.orderStatus.equals(that.orderStatus()))
                    && (this.totalItem.equals(that.totalItem()))
                    && (this.paymentMode.equals(that.paymentMode()))
                    && (this.discount.equals(that.discount()))
                    && (this.loyaltyDiscount.equals(that.loyaltyDiscount()))
                    && (this.shippingCharges.equals(that.shippingCharges()))
                    && (this.totalItemsAmount.equals(that.totalItemsAmount()))
                    && (this.eligibleToMerge == that.eligibleToMerge())
                    && (this.invoiceDownload.equals(that.invoiceDownload()))
                    && (this.orderTimelineModelList.equals(that.orderTimelineModelList()));
        }
        return false;
    }

    /**
     * Combines each property's hash in the same order that equals compares them, so equal values
     * always give equal hashes. Each step multiplies by 1000003 and then XORs in the next hash,
     * and int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        // Starting at 1, the first step gives 1 * 1000003 = 1000003 before totalBill's hash is
        // XORed in.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= totalBill.hashCode();
        h$ *= 1000003;
        h$ ^= totalSaving.hashCode();
        h$ *= 1000003;
        h$ ^= orderId.hashCode();
        h$ *= 1000003;
        h$ ^= orderDate.hashCode();
        h$ *= 1000003;
        h$ ^= orderStatus.hashCode();
        h$ *= 1000003;
        h$ ^= totalItem.hashCode();
        h$ *= 1000003;
        h$ ^= paymentMode.hashCode();
        h$ *= 1000003;
        h$ ^= discount.hashCode();
        h$ *= 1000003;
        h$ ^= loyaltyDiscount.hashCode();
        h$ *= 1000003;
        h$ ^= shippingCharges.hashCode();
        h$ *= 1000003;
        h$ ^= totalItemsAmount.hashCode();
        h$ *= 1000003;
        // 1231 for true and 1237 for false, the same values Boolean.hashCode returns, so the
        // boolean mixes in like any other field.
        h$ ^= eligibleToMerge ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= invoiceDownload.hashCode();
        h$ *= 1000003;
        h$ ^= orderTimelineModelList.hashCode();
        return h$;
    }

    /**
     * Mutable, single-use collector for the fourteen properties. Every field starts as null,
     * meaning "not yet set", until its setter is called.
     */
    static final class Builder extends OrderDetails.Builder {
        private String totalBill;
        private String totalSaving;
        private String orderId;
        private String orderDate;
        private String orderStatus;
        private String totalItem;
        private String paymentMode;
        private String discount;
        private String loyaltyDiscount;
        private String shippingCharges;
        private String totalItemsAmount;
        /**
         * Boxed on purpose: null marks "never set", which a primitive boolean could not express,
         * so build() can report it as missing.
         */
        private Boolean eligibleToMerge;
        private String invoiceDownload;
        private List<OrderTimelineModel> orderTimelineModelList;
        /**
         * Package-private, so instances come from within this package and not from callers
         * elsewhere.
         */
        Builder() {
        }
        /**
         * Each setter rejects null at once with a NullPointerException naming the property, and it
         * returns this so calls can be chained. Calling a setter again overwrites the earlier
         * value.
         */
        @Override
        public OrderDetails.Builder totalBill(String totalBill) {
            if (totalBill == null) {
                throw new NullPointerException("Null totalBill");
            }
            this.totalBill = totalBill;
            return this;
        }
        @Override
        public OrderDetails.Builder totalSaving(String totalSaving) {
            if (totalSaving == null) {
                throw new NullPointerException("Null totalSaving");
            }
            this.totalSaving = totalSaving;
            return this;
        }
        @Override
        public OrderDetails.Builder orderId(String orderId) {
            if (orderId == null) {
                throw new NullPointerException("Null orderId");
            }
            this.orderId = orderId;
            return this;
        }
        @Override
        public OrderDetails.Builder orderDate(String orderDate) {
            if (orderDate == null) {
                throw new NullPointerException("Null orderDate");
            }
            this.orderDate = orderDate;
            return this;
        }
        @Override
        public OrderDetails.Builder orderStatus(String orderStatus) {
            if (orderStatus == null) {
                throw new NullPointerException("Null orderStatus");
            }
            this.orderStatus = orderStatus;
            return this;
        }
        @Override
        public OrderDetails.Builder totalItem(String totalItem) {
            if (totalItem == null) {
                throw new NullPointerException("Null totalItem");
            }
            this.totalItem = totalItem;
            return this;
        }
        @Override
        public OrderDetails.Builder paymentMode(String paymentMode) {
            if (paymentMode == null) {
                throw new NullPointerException("Null paymentMode");
            }
            this.paymentMode = paymentMode;
            return this;
        }
        @Override
        public OrderDetails.Builder discount(String discount) {
            if (discount == null) {
                throw new NullPointerException("Null discount");
            }
            this.discount = discount;
            return this;
        }
        @Override
        public OrderDetails.Builder loyaltyDiscount(String loyaltyDiscount) {
            if (loyaltyDiscount == null) {
                throw new NullPointerException("Null loyaltyDiscount");
            }
            this.loyaltyDiscount = loyaltyDiscount;
            return this;
        }
        @Override
        public OrderDetails.Builder shippingCharges(String shippingCharges) {
            if (shippingCharges == null) {
                throw new NullPointerException("Null shippingCharges");
            }
            this.shippingCharges = shippingCharges;
            return this;
        }
        @Override
        public OrderDetails.Builder totalItemsAmount(String totalItemsAmount) {
            if (totalItemsAmount == null) {
                throw new NullPointerException("Null totalItemsAmount");
            }
            this.totalItemsAmount = totalItemsAmount;
            return this;
        }
        /**
         * No null check is needed because the parameter is a primitive; assigning it autoboxes it
         * into the Boolean field, which marks the property as set.
         */
        @Override
        public OrderDetails.Builder eligibleToMerge(boolean eligibleToMerge) {
            this.eligibleToMerge = eligibleToMerge;
            return this;
        }
        @Override
        public OrderDetails.Builder invoiceDownload(String invoiceDownload) {
            if (invoiceDownload == null) {
                throw new NullPointerException("Null invoiceDownload");
            }
            this.invoiceDownload = invoiceDownload;
            return this;
        }
        @Override
        public OrderDetails.Builder orderTimelineModelList(List<OrderTimelineModel> orderTimelineModelList) {
            if (orderTimelineModelList == null) {
                throw new NullPointerException("Null orderTimelineModelList");
            }
            this.orderTimelineModelList = orderTimelineModelList;
            return this;
        }
        /**
         * Collects the name of every property that is still unset, then either throws once with
         * all of them or builds the value.
         */
        @Override
        public OrderDetails build() {
            // Names are appended with a leading space. If only orderId and invoiceDownload were
            // never set, missing ends up as " orderId invoiceDownload".
            String missing = "";
            if (this.totalBill == null) {
                missing += " totalBill";
            }
            if (this.totalSaving == null) {
                missing += " totalSaving";
            }
            if (this.orderId == null) {
                missing += " orderId";
            }
            if (this.orderDate == null) {
                missing += " orderDate";
            }
            if (this.orderStatus == null) {
                missing += " orderStatus";
            }
            if (this.totalItem == null) {
                missing += " totalItem";
            }
            if (this.paymentMode == null) {
                missing += " paymentMode";
            }
            if (this.discount == null) {
                missing += " discount";
            }
            if (this.loyaltyDiscount == null) {
                missing += " loyaltyDiscount";
            }
            if (this.shippingCharges == null) {
                missing += " shippingCharges";
            }
            if (this.totalItemsAmount == null) {
                missing += " totalItemsAmount";
            }
            if (this.eligibleToMerge == null) {
                missing += " eligibleToMerge";
            }
            if (this.invoiceDownload == null) {
                missing += " invoiceDownload";
            }
            if (this.orderTimelineModelList == null) {
                missing += " orderTimelineModelList";
            }
            // An empty string means all fourteen properties were set. Otherwise the message reads
            // "Missing required properties: orderId invoiceDownload", since missing already begins
            // with a space.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The arguments must follow the constructor's parameter order; most are Strings, so
            // swapping two of them would still compile but would store values under the wrong
            // names. The Boolean is unboxed here, which is safe only because it was checked above.
            return new OrderDetailsValue(
                    this.totalBill,
                    this.totalSaving,
                    this.orderId,
                    this.orderDate,
                    this.orderStatus,
                    this.totalItem,
                    this.paymentMode,
                    this.discount,
                    this.loyaltyDiscount,
                    this.shippingCharges,
                    this.totalItemsAmount,
                    this.eligibleToMerge,
                    this.invoiceDownload,
                    this.orderTimelineModelList);
        }
    }

}
