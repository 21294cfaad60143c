/*
 * Immutable value describing an order header: id, date, paid and saved amounts, payment mode,
 * store and customer addresses, status, optional delivery slot, pickup slot and shipping id, and a
 * cancelable flag. Instances come only from the nested builder through the private constructor.
 * Eight string fields are required and must be non-null, and deliverySlot, pickupSlot and
 * shippingId may stay null. equals and hashCode use all twelve fields, treating the three optional
 * ones as null-aware. The builder's setters for the three optional fields are its only ones that
 * skip the null check.
 */
package future.feature.accounts.orderdetails.network.model;

final class OrderDetailHeaderValue extends OrderDetailHeader {
    private final String orderId;
    private final String orderDate;
    private final String paidAmount;
    private final String savedAmount;
    private final String paymentMode;
    private final String storeAddress;
    private final String customerAddress;
    private final String orderStatus;
    /**
     * Nullable, together with deliverySlot and shippingId: build does not require them, and their
     * setters accept null.
     */
    private final String deliverySlot;
    private final String pickupSlot;
    private final String shippingId;
    /**
     * Primitive here, while the builder holds a Boolean, so an instance always carries a definite
     * true or false.
     */
    private final boolean isCancelable;

    @Override
    public String customerAddress() {
        return customerAddress;
    }

    @Override
    public String deliverySlot() {
        return deliverySlot;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OrderDetailHeader) {
            OrderDetailHeader that = (OrderDetailHeader) o;
            // The eight required strings are dereferenced directly because the builder guarantees
            // they are non-null. The other side is read through OrderDetailHeader accessors, so
            // any implementation of that type can compare equal.
            return (this.orderId.equals(that.orderId()))
                    && (this.orderDate.equals(that.orderDate()))
                    && (this.paidAmount.equals(that.paidAmount()))
                    && (this.savedAmount.equals(that.savedAmount()))
                    && (this.paymentMode.equals(that.paymentMode()))
                    && (this.storeAddress.equals(that.storeAddress()))
                    && (this.customerAddress.equals(that.customerAddress()))
                    && (this.orderStatus.equals(that.orderStatus()))
                    && ((this.deliverySlot == null) ? (that.deliverySlot() == null) : this.deliverySlot.equals(that.deliverySlot()))
                    && ((this.pickupSlot == null) ? (that.pickupSlot() == null) : this.pickupSlot.equals(that.pickupSlot()))
                    && ((this.shippingId == null) ? (that.shippingId() == null) : this.shippingId.equals(that.shippingId()))
                    && (this.isCancelable == that.isCancelable());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and then XORs in one field's hash, in
        // the same order as equals. For example, after the first two steps the value is (1 *
        // 1000003 ^ orderId.hashCode()) * 1000003 ^ orderDate.hashCode(), with int overflow simply
        // wrapping.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.orderId.hashCode();
        h$ *= 1000003;
        h$ ^= this.orderDate.hashCode();
        h$ *= 1000003;
        h$ ^= this.paidAmount.hashCode();
        h$ *= 1000003;
        h$ ^= this.savedAmount.hashCode();
        h$ *= 1000003;
        h$ ^= this.paymentMode.hashCode();
        h$ *= 1000003;
        h$ ^= this.storeAddress.hashCode();
        h$ *= 1000003;
        h$ ^= this.customerAddress.hashCode();
        h$ *= 1000003;
        h$ ^= this.orderStatus.hashCode();
        h$ *= 1000003;
        // A null optional field contributes 0, so a header with no delivery slot still hashes
        // consistently with another that has none.
        h$ ^= (this.deliverySlot == null) ? 0 : this.deliverySlot.hashCode();
        h$ *= 1000003;
        h$ ^= (this.pickupSlot == null) ? 0 : this.pickupSlot.hashCode();
        h$ *= 1000003;
        h$ ^= (this.shippingId == null) ? 0 : this.shippingId.hashCode();
        h$ *= 1000003;
        // 1231 for true and 1237 for false, the same values Boolean.hashCode uses, so the flag
        // changes the hash.
        h$ ^= this.isCancelable ? 1231 : 1237;
        return h$;
    }

    @Override
    public boolean isCancelable() {
        return isCancelable;
    }

    @Override
    public String orderDate() {
        return orderDate;
    }

    @Override
    public String orderId() {
        return orderId;
    }

    @Override
    public String orderStatus() {
        return orderStatus;
    }

    @Override
    public String paidAmount() {
        return paidAmount;
    }

    @Override
    public String paymentMode() {
        return paymentMode;
    }

    @Override
    public String pickupSlot() {
        return pickupSlot;
    }

    @Override
    public String savedAmount() {
        return savedAmount;
    }

    @Override
    public String shippingId() {
        return shippingId;
    }

    @Override
    public String storeAddress() {
        return storeAddress;
    }

    /**
     * Optional fields absent from the header print as the word null, e.g. "deliverySlot=null".
     */
    @Override
    public String toString() {
        return "OrderDetailHeader{"
                + "orderId=" + orderId + ", "
                + "orderDate=" + orderDate + ", "
                + "paidAmount=" + paidAmount + ", "
                + "savedAmount=" + savedAmount + ", "
                + "paymentMode=" + paymentMode + ", "
                + "storeAddress=" + storeAddress + ", "
                + "customerAddress=" + customerAddress + ", "
                + "orderStatus=" + orderStatus + ", "
                + "deliverySlot=" + deliverySlot + ", "
                + "pickupSlot=" + pickupSlot + ", "
                + "shippingId=" + shippingId + ", "
                + "isCancelable=" + isCancelable
                + "}";
    }

    private OrderDetailHeaderValue(
            String orderId,
            String orderDate,
            String paidAmount,
            String savedAmount,
            String paymentMode,
            String storeAddress,
            String customerAddress,
            String orderStatus,
            String deliverySlot,
            String pickupSlot,
            String shippingId,
            boolean isCancelable) {
        this.orderId = orderId;
        this.orderDate = orderDate;
        this.paidAmount = paidAmount;
        this.savedAmount = savedAmount;
        this.paymentMode = paymentMode;
        this.storeAddress = storeAddress;
        this.customerAddress = customerAddress;
        this.orderStatus = orderStatus;
        this.deliverySlot = deliverySlot;
        this.pickupSlot = pickupSlot;
        this.shippingId = shippingId;
        this.isCancelable = isCancelable;
    }

    static final class OrderDetailHeaderBuilder extends Builder {
        private String orderId;
        private String orderDate;
        private String paidAmount;
        private String savedAmount;
        private String paymentMode;
        private String storeAddress;
        private String customerAddress;
        private String orderStatus;
        private String deliverySlot;
        private String pickupSlot;
        private String shippingId;
        /**
         * Boxed so that null can mean never set. A primitive would default to false and let build
         * succeed without setIsCancelable ever being called.
         */
        private Boolean isCancelable;

        @Override
        public OrderDetailHeader build() {
            // Lists every missing required field, each prefixed by a space, before throwing. A
            // builder with only orderId and isCancelable set reports "Missing required properties:
            // orderDate paidAmount savedAmount paymentMode storeAddress customerAddress
            // orderStatus".
            String missing = "";
            if (this.orderId == null) {
                missing += " orderId";
            }
            if (this.orderDate == null) {
                missing += " orderDate";
            }
            if (this.paidAmount == null) {
                missing += " paidAmount";
            }
            if (this.savedAmount == null) {
                missing += " savedAmount";
            }
            if (this.paymentMode == null) {
                missing += " paymentMode";
            }
            if (this.storeAddress == null) {
                missing += " storeAddress";
            }
            if (this.customerAddress == null) {
                missing += " customerAddress";
            }
            if (this.orderStatus == null) {
                missing += " orderStatus";
            }
            // Checked like the strings even though its setter takes a primitive; null here only
            // means setIsCancelable was never called.
            if (this.isCancelable == null) {
                missing += " isCancelable";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The builder's fields are not reset afterwards, so calling build again returns
            // another instance equal to this one. Auto-unboxing of isCancelable is safe because
            // null was ruled out above.
            return new OrderDetailHeaderValue(
                    this.orderId,
                    this.orderDate,
                    this.paidAmount,
                    this.savedAmount,
                    this.paymentMode,
                    this.storeAddress,
                    this.customerAddress,
                    this.orderStatus,
                    this.deliverySlot,
                    this.pickupSlot,
                    this.shippingId,
                    this.isCancelable);
        }

        /**
         * Setters return the builder so calls can be chained. A later call to the same setter
         * overwrites the earlier value.
         */
        @Override
        public Builder setCustomerAddress(String customerAddress) {
            if (customerAddress == null) {
                throw new NullPointerException("Null customerAddress");
            }
            this.customerAddress = customerAddress;
            return this;
        }

        /**
         * No null check: passing null clears a previously set slot, and build accepts that.
         */
        @Override
        public Builder setDeliverySlot(String deliverySlot) {
            this.deliverySlot = deliverySlot;
            return this;
        }

        /**
         * Autoboxes the primitive into the Boolean field, which marks the flag as set for build.
         */
        @Override
        public Builder setIsCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        @Override
        public Builder setOrderDate(String orderDate) {
            if (orderDate == null) {
                throw new NullPointerException("Null orderDate");
            }
            this.orderDate = orderDate;
            return this;
        }

        @Override
        public Builder setOrderId(String orderId) {
            if (orderId == null) {
                throw new NullPointerException("Null orderId");
            }
            this.orderId = orderId;
            return this;
        }

        @Override
        public Builder setOrderStatus(String orderStatus) {
            if (orderStatus == null) {
                throw new NullPointerException("Null orderStatus");
            }
            this.orderStatus = orderStatus;
            return this;
        }

        @Override
        public Builder setPaidAmount(String paidAmount) {
            if (paidAmount == null) {
                throw new NullPointerException("Null paidAmount");
            }
            this.paidAmount = paidAmount;
            return this;
        }

        @Override
        public Builder setPaymentMode(String paymentMode) {
            if (paymentMode == null) {
                throw new NullPointerException("Null paymentMode");
            }
            this.paymentMode = paymentMode;
            return this;
        }

        /**
         * Accepts null like the other optional setters, so clearing a pickup slot is allowed.
         */
        @Override
        public Builder setPickupSlot(String pickupSlot) {
            this.pickupSlot = pickupSlot;
            return this;
        }

        @Override
        public Builder setSavedAmount(String savedAmount) {
            if (savedAmount == null) {
                throw new NullPointerException("Null savedAmount");
            }
            this.savedAmount = savedAmount;
            return this;
        }

        /**
         * Accepts null; the header is valid without a shipping id.
         */
        @Override
        public Builder setShippingId(String shippingId) {
            this.shippingId = shippingId;
            return this;
        }

        @Override
        public Builder setStoreAddress(String storeAddress) {
            if (storeAddress == null) {
                throw new NullPointerException("Null storeAddress");
            }
            this.storeAddress = storeAddress;
            return this;
        }
    }

}
