/*
 * Holds the refund summary for an order as an immutable value: the original grand total, the
 * refund amounts due, initiated and pending, and a list of per-item refund entries. A Builder
 * collects the five properties. Each setter rejects null immediately, and build() throws if any
 * property was left unset. The private constructor is reached only from build(), so every field of
 * a built value is non-null. equals and hashCode rely on that.
 */
package future.feature.accounts.orderdetails.network.model;

import java.util.List;

final class RefundDetailValue  extends RefundDetail {

    /**
     * The amounts are kept as strings exactly as supplied; this class neither parses nor checks
     * them against each other, for example whether initiated plus pending matches due.
     */
    private final String originalGrandTotal;
    private final String totalRefundDue;
    private final String totalRefundInitiated;
    private final String totalRefundPending;
    private final List<RefundItemModel> refundStatusList;

    private RefundDetailValue(
            String originalGrandTotal,
            String totalRefundDue,
            String totalRefundInitiated,
            String totalRefundPending,
            List<RefundItemModel> refundStatusList) {
        this.originalGrandTotal = originalGrandTotal;
        this.totalRefundDue = totalRefundDue;
        this.totalRefundInitiated = totalRefundInitiated;
        this.totalRefundPending = totalRefundPending;
        this.refundStatusList = refundStatusList;
    }

    @Override
    public String originalGrandTotal() {
        return originalGrandTotal;
    }

    @Override
    public String totalRefundDue() {
        return totalRefundDue;
    }

    @Override
    public String totalRefundInitiated() {
        return totalRefundInitiated;
    }

    @Override
    public String totalRefundPending() {
        return totalRefundPending;
    }

    @Override
    public List<RefundItemModel> refundStatusList() {
        return refundStatusList;
    }

    @Override
    public String toString() {
        return "RefundDetail{"
                + "originalGrandTotal=" + originalGrandTotal + ", "
                + "totalRefundDue=" + totalRefundDue + ", "
                + "totalRefundInitiated=" + totalRefundInitiated + ", "
                + "totalRefundPending=" + totalRefundPending + ", "
                + "refundStatusList=" + refundStatusList
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any RefundDetail implementation can be equal to this one if its accessors return equal
        // values. A null or an unrelated type yields false.
        if (o instanceof RefundDetail) {
            RefundDetail that = (RefundDetail) o;
            // refundStatusList is compared with List.equals, so the same entries in a different
            // order make the two details unequal.
            return (this.originalGrandTotal.equals(that.originalGrandTotal()))
                    && (this.totalRefundDue.equals(that.totalRefundDue()))
                    && (this.totalRefundInitiated.equals(that.totalRefundInitiated()))
                    && (this.totalRefundPending.equals(that.totalRefundPending()))
                    && (this.refundStatusList.equals(that.refundStatusList()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Follows the same field order as equals: multiply by 1000003, then XOR in each field's
        // hash, letting int overflow wrap. Any two details that equals accepts therefore hash the
        // same.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= originalGrandTotal.hashCode();
        h$ *= 1000003;
        h$ ^= totalRefundDue.hashCode();
        h$ *= 1000003;
        h$ ^= totalRefundInitiated.hashCode();
        h$ *= 1000003;
        h$ ^= totalRefundPending.hashCode();
        h$ *= 1000003;
        h$ ^= refundStatusList.hashCode();
        return h$;
    }

    /**
     * Single-use collector. A null field means "not yet supplied", which is why every setter
     * refuses null as an argument.
     */
    static final class Builder extends RefundDetail.Builder {
        private String originalGrandTotal;
        private String totalRefundDue;
        private String totalRefundInitiated;
        private String totalRefundPending;
        private List<RefundItemModel> refundStatusList;
        Builder() {
        }
        @Override
        public RefundDetail.Builder originalGrandTotal(String originalGrandTotal) {
            if (originalGrandTotal == null) {
                throw new NullPointerException("Null originalGrandTotal");
            }
            this.originalGrandTotal = originalGrandTotal;
            return this;
        }
        @Override
        public RefundDetail.Builder totalRefundDue(String totalRefundDue) {
            if (totalRefundDue == null) {
                throw new NullPointerException("Null totalRefundDue");
            }
            this.totalRefundDue = totalRefundDue;
            return this;
        }
        @Override
        public RefundDetail.Builder totalRefundInitiated(String totalRefundInitiated) {
            if (totalRefundInitiated == null) {
                throw new NullPointerException("Null totalRefundInitiated");
            }
            this.totalRefundInitiated = totalRefundInitiated;
            return this;
        }
        @Override
        public RefundDetail.Builder totalRefundPending(String totalRefundPending) {
            if (totalRefundPending == null) {
                throw new NullPointerException("Null totalRefundPending");
            }
            this.totalRefundPending = totalRefundPending;
            return this;
        }
        @Override
        public RefundDetail.Builder refundStatusList(List<RefundItemModel> refundStatusList) {
            if (refundStatusList == null) {
                throw new NullPointerException("Null refundStatusList");
            }
            this.refundStatusList = refundStatusList;
            return this;
        }
        /**
         * Checks all five properties before failing, so one exception reports every gap at once
         * instead of only the first.
         */
        @Override
        public RefundDetail build() {
            // Each missing name is appended with a leading space. If totalRefundDue and
            // refundStatusList were never set, missing becomes " totalRefundDue refundStatusList".
            String missing = "";
            if (this.originalGrandTotal == null) {
                missing += " originalGrandTotal";
            }
            if (this.totalRefundDue == null) {
                missing += " totalRefundDue";
            }
            if (this.totalRefundInitiated == null) {
                missing += " totalRefundInitiated";
            }
            if (this.totalRefundPending == null) {
                missing += " totalRefundPending";
            }
            if (this.refundStatusList == null) {
                missing += " refundStatusList";
            }
            // With the example above, the message reads "Missing required properties:
            // totalRefundDue refundStatusList".
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The four String arguments must stay in constructor order, since the compiler would
            // not notice if two were swapped.
            return new RefundDetailValue(
                    this.originalGrandTotal,
                    this.totalRefundDue,
                    this.totalRefundInitiated,
                    this.totalRefundPending,
                    this.refundStatusList);
        }
    }

}
