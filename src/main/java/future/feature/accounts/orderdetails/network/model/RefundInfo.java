/*
 * Implements the five accessors of a refund row with final fields that the constructor sets once.
 * It also provides the builder that RefundItemModel.builder() returns. The builder collects values
 * through chained setters, and its build() passes them positionally to a new RefundInfoParcel. No
 * value is checked, so a skipped setter leaves that field null in the row.
 */
package future.feature.accounts.orderdetails.network.model;

/**
 * Value layer of {@link RefundItemModel}: holds the five fields; {@link RefundInfoParcel} adds the
 * parcel code.
 */
abstract class RefundInfo extends RefundItemModel {
    private final String modeOfRefund;
    private final String amount;
    private final String arn;
    private final String refundInitiatedDate;
    private final String refundExpectedBy;

    /**
     * Package-private, so rows are made through the builder or by classes in this package.
     */
    RefundInfo(String modeOfRefund, String amount, String arn, String refundInitiatedDate,
            String refundExpectedBy) {
        this.modeOfRefund = modeOfRefund;
        this.amount = amount;
        this.arn = arn;
        this.refundInitiatedDate = refundInitiatedDate;
        this.refundExpectedBy = refundExpectedBy;
    }

    @Override
    public String modeOfRefund() {
        return modeOfRefund;
    }

    @Override
    public String amount() {
        return amount;
    }

    @Override
    public String arn() {
        return arn;
    }

    @Override
    public String refundInitiatedDate() {
        return refundInitiatedDate;
    }

    @Override
    public String refundExpectedBy() {
        return refundExpectedBy;
    }

    /**
     * Setters are declared to return RefundItemModel.Builder, so chains written against
     * RefundItemModel.builder() work without knowing this class; each setter returns this same
     * instance.
     */
    static final class Builder extends RefundItemModel.Builder {
        private String modeOfRefund;
        private String amount;
        private String arn;
        private String refundInitiatedDate;
        private String refundExpectedBy;

        @Override
        public RefundItemModel.Builder modeOfRefund(String modeOfRefund) {
            this.modeOfRefund = modeOfRefund;
            return this;
        }

        @Override
        public RefundItemModel.Builder amount(String amount) {
            this.amount = amount;
            return this;
        }

        @Override
        public RefundItemModel.Builder arn(String arn) {
            this.arn = arn;
            return this;
        }

        @Override
        public RefundItemModel.Builder refundInitiatedDate(String refundInitiatedDate) {
            this.refundInitiatedDate = refundInitiatedDate;
            return this;
        }

        @Override
        public RefundItemModel.Builder refundExpectedBy(String refundExpectedBy) {
            this.refundExpectedBy = refundExpectedBy;
            return this;
        }

        @Override
        public RefundItemModel build() {
            // Arguments must follow the order mode, amount, arn, initiated date, expected date.
            // All five are Strings, so a swap still compiles but puts values under the wrong
            // labels. Each call builds a new row from the current fields, so one builder can make
            // several rows.
            return new RefundInfoParcel(modeOfRefund, amount, arn, refundInitiatedDate,
                    refundExpectedBy);
        }
    }
}
