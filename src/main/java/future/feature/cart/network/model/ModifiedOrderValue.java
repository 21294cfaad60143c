/*
 * Holds one modified-order result as an immutable value whose seven fields are fixed at
 * construction, with equality, hashing and text form taken from every field. Only msg may be null;
 * both the constructor and the builder refuse a null deliveryCharges, paymentMode or title. The
 * nested builder collects fields one setter at a time. Its build checks that every required field
 * was set, then passes them to ParcelableOrderSummary, so the object it returns is that subclass.
 */
package future.feature.cart.network.model;

abstract class ModifiedOrderValue extends ModifiedOrder {
    private final String deliveryCharges;
    private final String paymentMode;
    private final int orderId;
    private final double otherSavings;
    private final double newGrandTotal;
    private final String title;
    private final String msg;

    /**
     * Each check runs just before its own assignment, so with several nulls the exception names
     * the first of deliveryCharges, paymentMode and title. orderId and the two doubles are
     * primitives and cannot be missing here.
     */
    ModifiedOrderValue(String deliveryCharges, String paymentMode, int orderId, double otherSavings, double newGrandTotal, String title, String msg) {
        if (deliveryCharges == null) {
            throw new NullPointerException("Null deliveryCharges");
        }
        this.deliveryCharges = deliveryCharges;
        if (paymentMode == null) {
            throw new NullPointerException("Null paymentMode");
        }
        this.paymentMode = paymentMode;
        this.orderId = orderId;
        this.otherSavings = otherSavings;
        this.newGrandTotal = newGrandTotal;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        this.msg = msg;
    }

    @Override
    public String deliveryCharges() {
        return deliveryCharges;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any ModifiedOrder through its accessors rather than its fields, so an
        // instance of another subclass holding the same values is equal. Doubles are compared by
        // bit pattern: two NaN totals count as equal while 0.0 and -0.0 do not, which keeps equals
        // consistent with hashCode.
        if (o instanceof ModifiedOrder) {
            ModifiedOrder that = (ModifiedOrder) o;
            return (this.deliveryCharges.equals(that.deliveryCharges()))
                    && (this.paymentMode.equals(that.paymentMode()))
                    && (this.orderId == that.orderId())
                    && (Double.doubleToLongBits(this.otherSavings) == Double.doubleToLongBits(that.otherSavings()))
                    && (Double.doubleToLongBits(this.newGrandTotal) == Double.doubleToLongBits(that.newGrandTotal()))
                    && (this.title.equals(that.title()))
                    && ((this.msg == null) ? (that.msg() == null) : this.msg.equals(that.msg()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in one field, in the same
        // order equals compares them. A null msg contributes 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= deliveryCharges.hashCode();
        h$ *= 1000003;
        h$ ^= paymentMode.hashCode();
        h$ *= 1000003;
        h$ ^= orderId;
        h$ *= 1000003;
        // The double's 64 bits are folded by XORing the high half onto the low half, and the
        // compound ^= keeps only the low 32 bits. For 2.0 the bits are 0x4000000000000000, the
        // fold gives 0x4000000040000000, and 0x40000000 is XORed into h$.
        h$ ^= (Double.doubleToLongBits(otherSavings) >>> 32) ^ Double.doubleToLongBits(otherSavings);
        h$ *= 1000003;
        h$ ^= (Double.doubleToLongBits(newGrandTotal) >>> 32) ^ Double.doubleToLongBits(newGrandTotal);
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        h$ ^= (msg == null) ? 0 : msg.hashCode();
        return h$;
    }

    @Override
    public String msg() {
        return msg;
    }

    @Override
    public double newGrandTotal() {
        return newGrandTotal;
    }

    @Override
    public int orderId() {
        return orderId;
    }

    @Override
    public double otherSavings() {
        return otherSavings;
    }

    @Override
    public String paymentMode() {
        return paymentMode;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String toString() {
        return "ModifiedOrder{"
                + "deliveryCharges=" + deliveryCharges + ", "
                + "paymentMode=" + paymentMode + ", "
                + "orderId=" + orderId + ", "
                + "otherSavings=" + otherSavings + ", "
                + "newGrandTotal=" + newGrandTotal + ", "
                + "title=" + title + ", "
                + "msg=" + msg
                + "}";
    }

    /**
     * Boxed Integer and Double fields let build tell an unset orderId or amount (null) apart from
     * a real zero.
     */
    static final class ModifiedOrderBuilder extends Builder {
        private String deliveryCharges;
        private String paymentMode;
        private Integer orderId;
        private Double otherSavings;
        private Double newGrandTotal;
        private String title;
        private String msg;

        @Override
        public ModifiedOrder build() {
            // Appends the name of every unset required property, each with a leading space, so one
            // exception reports them all. With only paymentMode and orderId unset, the message is
            // "Missing required properties: paymentMode orderId". msg is not checked because it is
            // optional.
            String missing = "";
            if (this.deliveryCharges == null) {
                missing += " deliveryCharges";
            }
            if (this.paymentMode == null) {
                missing += " paymentMode";
            }
            if (this.orderId == null) {
                missing += " orderId";
            }
            if (this.otherSavings == null) {
                missing += " otherSavings";
            }
            if (this.newGrandTotal == null) {
                missing += " newGrandTotal";
            }
            if (this.title == null) {
                missing += " title";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableOrderSummary(
                    this.deliveryCharges,
                    this.paymentMode,
                    this.orderId,
                    this.otherSavings,
                    this.newGrandTotal,
                    this.title,
                    this.msg);
        }

        @Override
        public Builder setDeliveryCharges(String deliveryCharges) {
            // Null is refused here, at the call that passes it, rather than surfacing later in
            // build as a missing property.
            if (deliveryCharges == null) {
                throw new NullPointerException("Null deliveryCharges");
            }
            this.deliveryCharges = deliveryCharges;
            return this;
        }

        @Override
        public Builder setMsg(String msg) {
            // msg accepts null, matching the nullable field.
            this.msg = msg;
            return this;
        }

        @Override
        public Builder setNewGrandTotal(double newGrandTotal) {
            this.newGrandTotal = newGrandTotal;
            return this;
        }

        @Override
        public Builder setOrderId(int orderId) {
            this.orderId = orderId;
            return this;
        }

        @Override
        public Builder setOtherSavings(double otherSavings) {
            this.otherSavings = otherSavings;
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

        @Override
        public Builder setTitle(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

    }

}
