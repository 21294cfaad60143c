/*
 * Immutable value for a whole order detail, combining a delivery address, a HeaderDetail, a
 * shipment type, expected express and standard delivery times, an OrderDetails body, a total item
 * count as text, a cancelable flag and an optional RefundDetail. Instances come only from the
 * nested builder through the private constructor. The builder rejects null for every field except
 * refundDetail. Its build method fails unless all the others, including the cancelable flag, have
 * been set. equals and hashCode walk all nine fields, delegating to the nested objects' own equals
 * and hashCode.
 */
package future.feature.accounts.orderdetails.network.model;

import future.feature.cart.network.model.CartShipmentType;

final class OrderDetailValue extends OrderDetail {
    private final AddressDetail deliveryAddress;
    private final HeaderDetail headerDetail;
    /**
     * Typed by the cart feature's CartShipmentType, and compared through that type's equals.
     */
    private final CartShipmentType shipmentType;
    private final String expectedExpressDeliveryTime;
    private final String expectedStandardDeliveryTime;
    private final OrderDetails orderDetails;
    private final String totalItems;
    private final boolean isCancelable;
    /**
     * The only nullable field; its builder setter skips the null check and build does not require
     * it.
     */
    private final RefundDetail refundDetail;

    @Override
    public AddressDetail deliveryAddress() {
        return deliveryAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OrderDetail) {
            OrderDetail that = (OrderDetail) o;
            // The nested deliveryAddress, headerDetail and orderDetails are compared through their
            // own equals. Two orders match only when those parts match by value, as HeaderDetail's
            // implementation above does. The other side is read through OrderDetail accessors.
            return (this.deliveryAddress.equals(that.deliveryAddress()))
                    && (this.headerDetail.equals(that.headerDetail()))
                    && (this.shipmentType.equals(that.shipmentType()))
                    && (this.expectedExpressDeliveryTime.equals(that.expectedExpressDeliveryTime()))
                    && (this.expectedStandardDeliveryTime.equals(that.expectedStandardDeliveryTime()))
                    && (this.orderDetails.equals(that.orderDetails()))
                    && (this.totalItems.equals(that.totalItems()))
                    && (this.isCancelable == that.isCancelable())
                    && ((this.refundDetail == null) ? (that.refundDetail() == null) : this.refundDetail.equals(that.refundDetail()));
        }
        return false;
    }

    @Override
    public String expectedExpressDeliveryTime() {
        return expectedExpressDeliveryTime;
    }

    @Override
    public String expectedStandardDeliveryTime() {
        return expectedStandardDeliveryTime;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals checks them: multiply by 1000003, then XOR in
        // each field's hash. Nested objects contribute their own hashCode, so a change anywhere
        // inside, e.g. a different orderStatus in headerDetail, alters this hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.deliveryAddress.hashCode();
        h$ *= 1000003;
        h$ ^= this.headerDetail.hashCode();
        h$ *= 1000003;
        h$ ^= this.shipmentType.hashCode();
        h$ *= 1000003;
        h$ ^= this.expectedExpressDeliveryTime.hashCode();
        h$ *= 1000003;
        h$ ^= this.expectedStandardDeliveryTime.hashCode();
        h$ *= 1000003;
        h$ ^= this.orderDetails.hashCode();
        h$ *= 1000003;
        h$ ^= this.totalItems.hashCode();
        h$ *= 1000003;
        // 1231 for true and 1237 for false, matching Boolean.hashCode.
        h$ ^= this.isCancelable ? 1231 : 1237;
        h$ *= 1000003;
        // An absent refund contributes 0 so that null is hashed consistently with equals.
        h$ ^= (this.refundDetail == null) ? 0 : this.refundDetail.hashCode();
        return h$;
    }

    @Override
    public HeaderDetail headerDetail() {
        return headerDetail;
    }

    @Override
    public boolean isCancelable() {
        return isCancelable;
    }

    @Override
    public OrderDetails orderDetails() {
        return orderDetails;
    }

    @Override
    public RefundDetail refundDetail() {
        return refundDetail;
    }

    @Override
    public CartShipmentType shipmentType() {
        return shipmentType;
    }

    @Override
    public String toString() {
        // Nested parts print through their own toString, so headerDetail appears inline as
        // HeaderDetail{...}. A missing refund prints as refundDetail=null.
        return "OrderDetail{"
                + "deliveryAddress=" + deliveryAddress + ", "
                + "headerDetail=" + headerDetail + ", "
                + "shipmentType=" + shipmentType + ", "
                + "expectedExpressDeliveryTime=" + expectedExpressDeliveryTime + ", "
                + "expectedStandardDeliveryTime=" + expectedStandardDeliveryTime + ", "
                + "orderDetails=" + orderDetails + ", "
                + "totalItems=" + totalItems + ", "
                + "isCancelable=" + isCancelable + ", "
                + "refundDetail=" + refundDetail
                + "}";
    }

    @Override
    public String totalItems() {
        return totalItems;
    }

    private OrderDetailValue(
            AddressDetail deliveryAddress,
            HeaderDetail headerDetail,
            CartShipmentType shipmentType,
            String expectedExpressDeliveryTime,
            String expectedStandardDeliveryTime,
            OrderDetails orderDetails,
            String totalItems,
            boolean isCancelable,
            RefundDetail refundDetail) {
        this.deliveryAddress = deliveryAddress;
        this.headerDetail = headerDetail;
        this.shipmentType = shipmentType;
        this.expectedExpressDeliveryTime = expectedExpressDeliveryTime;
        this.expectedStandardDeliveryTime = expectedStandardDeliveryTime;
        this.orderDetails = orderDetails;
        this.totalItems = totalItems;
        this.isCancelable = isCancelable;
        this.refundDetail = refundDetail;
    }

    static final class OrderDetailBuilder extends Builder {
        private AddressDetail deliveryAddress;
        private HeaderDetail headerDetail;
        private CartShipmentType shipmentType;
        private String expectedExpressDeliveryTime;
        private String expectedStandardDeliveryTime;
        private OrderDetails orderDetails;
        private String totalItems;
        /**
         * Boxed so that null means the flag was never set; build reports it as missing rather than
         * defaulting to false.
         */
        private Boolean isCancelable;
        private RefundDetail refundDetail;

        @Override
        public OrderDetail build() {
            // Gathers the names of all unset required fields, each with a leading space, before
            // throwing once. A builder with everything but shipmentType and totalItems set fails
            // with "Missing required properties: shipmentType totalItems". refundDetail is not
            // checked.
            String missing = "";
            if (this.deliveryAddress == null) {
                missing += " deliveryAddress";
            }
            if (this.headerDetail == null) {
                missing += " headerDetail";
            }
            if (this.shipmentType == null) {
                missing += " shipmentType";
            }
            if (this.expectedExpressDeliveryTime == null) {
                missing += " expectedExpressDeliveryTime";
            }
            if (this.expectedStandardDeliveryTime == null) {
                missing += " expectedStandardDeliveryTime";
            }
            if (this.orderDetails == null) {
                missing += " orderDetails";
            }
            if (this.totalItems == null) {
                missing += " totalItems";
            }
            if (this.isCancelable == null) {
                missing += " isCancelable";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing isCancelable cannot throw because the null case was rejected above. The
            // builder keeps its state, so another build call returns an equal order.
            return new OrderDetailValue(
                    this.deliveryAddress,
                    this.headerDetail,
                    this.shipmentType,
                    this.expectedExpressDeliveryTime,
                    this.expectedStandardDeliveryTime,
                    this.orderDetails,
                    this.totalItems,
                    this.isCancelable,
                    this.refundDetail);
        }

        @Override
        public Builder deliveryAddress(AddressDetail deliveryAddress) {
            if (deliveryAddress == null) {
                throw new NullPointerException("Null deliveryAddress");
            }
            this.deliveryAddress = deliveryAddress;
            return this;
        }

        @Override
        public Builder expectedExpressDeliveryTime(String expectedExpressDeliveryTime) {
            if (expectedExpressDeliveryTime == null) {
                throw new NullPointerException("Null expectedExpressDeliveryTime");
            }
            this.expectedExpressDeliveryTime = expectedExpressDeliveryTime;
            return this;
        }

        @Override
        public Builder expectedStandardDeliveryTime(String expectedStandardDeliveryTime) {
            if (expectedStandardDeliveryTime == null) {
                throw new NullPointerException("Null expectedStandardDeliveryTime");
            }
            this.expectedStandardDeliveryTime = expectedStandardDeliveryTime;
            return this;
        }

        @Override
        public Builder headerDetail(HeaderDetail headerDetail) {
            if (headerDetail == null) {
                throw new NullPointerException("Null headerDetail");
            }
            this.headerDetail = headerDetail;
            return this;
        }

        /**
         * Autoboxes into the Boolean field, which is what marks the flag as set for build.
         */
        @Override
        public Builder isCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        @Override
        public Builder orderDetails(OrderDetails orderDetails) {
            if (orderDetails == null) {
                throw new NullPointerException("Null orderDetails");
            }
            this.orderDetails = orderDetails;
            return this;
        }

        /**
         * Accepts null, which clears any refund set earlier; build succeeds either way.
         */
        @Override
        public Builder refundDetail(RefundDetail refundDetail) {
            this.refundDetail = refundDetail;
            return this;
        }

        /**
         * Rejects null at once, like every other required setter, so the error names the field at
         * the point it was passed.
         */
        @Override
        public Builder shipmentType(CartShipmentType shipmentType) {
            if (shipmentType == null) {
                throw new NullPointerException("Null shipmentType");
            }
            this.shipmentType = shipmentType;
            return this;
        }

        @Override
        public Builder totalItems(String totalItems) {
            if (totalItems == null) {
                throw new NullPointerException("Null totalItems");
            }
            this.totalItems = totalItems;
            return this;
        }
    }

}
