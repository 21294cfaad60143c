/*
 * Immutable value holding an order's amount, date and status as three strings, with equality,
 * hashing and a readable text form based on those values. Instances come only from the nested
 * builder, which calls the private constructor. The builder's setters reject null as soon as it is
 * passed. build then refuses to create an instance while any of the three fields is still unset.
 * As a result, every instance holds three non-null strings.
 */
package future.feature.accounts.orderdetails.network.model;

final class HeaderDetailValue extends HeaderDetail {
    private final String orderAmount;
    private final String orderDate;
    private final String orderStatus;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches against the abstract HeaderDetail type and reads the other side through its
        // accessors. Any HeaderDetail implementation with the same three strings therefore
        // compares equal. The fields are dereferenced without null checks because the builder
        // never lets them be null.
        if (o instanceof HeaderDetail) {
            HeaderDetail that = (HeaderDetail) o;
            return (this.orderAmount.equals(that.orderAmount()))
                    && (this.orderDate.equals(that.orderDate()))
                    && (this.orderStatus.equals(that.orderStatus()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds each field in turn: the running value is multiplied by 1000003,
        // then XOR-ed with the field's hash. Field order matters, so swapping the orderDate and
        // orderStatus values gives a different hash. It uses exactly the fields equals compares,
        // which keeps equal objects hashing alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.orderAmount.hashCode();
        h$ *= 1000003;
        h$ ^= this.orderDate.hashCode();
        h$ *= 1000003;
        h$ ^= this.orderStatus.hashCode();
        return h$;
    }

    @Override
    public String orderAmount() {
        return orderAmount;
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
    public String toString() {
        // Labels the output with the abstract type name rather than this class, e.g.
        // HeaderDetail{orderAmount=250, orderDate=..., orderStatus=...}.
        return "HeaderDetail{"
                + "orderAmount=" + orderAmount + ", "
                + "orderDate=" + orderDate + ", "
                + "orderStatus=" + orderStatus
                + "}";
    }

    private HeaderDetailValue(
            String orderAmount,
            String orderDate,
            String orderStatus) {
        this.orderAmount = orderAmount;
        this.orderDate = orderDate;
        this.orderStatus = orderStatus;
    }

    static final class HeaderDetailBuilder extends Builder {
        private String orderAmount;
        private String orderDate;
        private String orderStatus;

        @Override
        public HeaderDetail build() {
            // Collects the names of every unset field before failing, so one exception reports all
            // gaps at once. With only orderAmount set, the message is "Missing required
            // properties: orderDate orderStatus". Each name carries its own leading space, which
            // is why the prefix ends at the colon.
            String missing = "";
            if (this.orderAmount == null) {
                missing += " orderAmount";
            }
            if (this.orderDate == null) {
                missing += " orderDate";
            }
            if (this.orderStatus == null) {
                missing += " orderStatus";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new HeaderDetailValue(
                    this.orderAmount,
                    this.orderDate,
                    this.orderStatus);
        }

        @Override
        public Builder orderAmount(String orderAmount) {
            // Null is refused here rather than left for build, so the stack trace points at the
            // caller that passed it.
            if (orderAmount == null) {
                throw new NullPointerException("Null orderAmount");
            }
            this.orderAmount = orderAmount;
            return this;
        }

        @Override
        public Builder orderDate(String orderDate) {
            if (orderDate == null) {
                throw new NullPointerException("Null orderDate");
            }
            this.orderDate = orderDate;
            return this;
        }

        @Override
        public Builder orderStatus(String orderStatus) {
            if (orderStatus == null) {
                throw new NullPointerException("Null orderStatus");
            }
            this.orderStatus = orderStatus;
            return this;
        }
    }

}
