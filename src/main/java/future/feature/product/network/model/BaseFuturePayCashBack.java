/*
 * Stores a cash-back offer as a quantity limit and a cash-back amount, both non-null strings, and
 * compares, hashes and prints instances by those two fields. The nested builder collects the two
 * values through setters that reject null. Its build step checks that both were set, then creates
 * a QuantityCashBackModel from them.
 */
package future.feature.product.network.model;

abstract class BaseFuturePayCashBack extends FuturePayCashBack {
    private final String qtyLimit;
    private final String cashBackAmount;

    BaseFuturePayCashBack(String qtyLimit, String cashBackAmount) {
        if (qtyLimit == null) {
            throw new NullPointerException("Null qtyLimit");
        }
        this.qtyLimit = qtyLimit;
        if (cashBackAmount == null) {
            throw new NullPointerException("Null cashBackAmount");
        }
        this.cashBackAmount = cashBackAmount;
    }

    public String qtyLimit() {
        return this.qtyLimit;
    }

    public String cashBackAmount() {
        return this.cashBackAmount;
    }

    public String toString() {
        return "FuturePayCashBack{qtyLimit=" + this.qtyLimit + ", cashBackAmount=" + this.cashBackAmount + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // Matches any FuturePayCashBack with equal qtyLimit and cashBackAmount, read through
            // its accessors.
            if (o instanceof FuturePayCashBack) {
                FuturePayCashBack that = (FuturePayCashBack)o;
                return this.qtyLimit.equals(that.qtyLimit()) && this.cashBackAmount.equals(that.cashBackAmount());
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.qtyLimit.hashCode();
        h *= 1000003;
        h ^= this.cashBackAmount.hashCode();
        return h;
    }

    /**
     * Fields start null and the setters never store null, so a null field at build time means that
     * setter was never called.
     */
    static final class FuturePayCashBackBuilder extends FuturePayCashBack.Builder {
        private String qtyLimit;
        private String cashBackAmount;

        FuturePayCashBackBuilder() {
        }

        public FuturePayCashBack.Builder setQtyLimit(String qtyLimit) {
            if (qtyLimit == null) {
                throw new NullPointerException("Null qtyLimit");
            } else {
                this.qtyLimit = qtyLimit;
                return this;
            }
        }

        public FuturePayCashBack.Builder setCashBackAmount(String cashBackAmount) {
            if (cashBackAmount == null) {
                throw new NullPointerException("Null cashBackAmount");
            } else {
                this.cashBackAmount = cashBackAmount;
                return this;
            }
        }

        public FuturePayCashBack build() {
            // Names of unset fields are appended, each with a leading space. For example, if only
            // setQtyLimit was called, missing becomes " cashBackAmount" and the error reads
            // "Missing required properties: cashBackAmount".
            String missing = "";
            missing += this.qtyLimit == null ? " qtyLimit" : "";
            missing += this.cashBackAmount == null ? " cashBackAmount" : "";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // Arguments follow the constructor order: quantity limit first, then amount.
                return new QuantityCashBackModel(this.qtyLimit, this.cashBackAmount);
            }
        }
    }

}
