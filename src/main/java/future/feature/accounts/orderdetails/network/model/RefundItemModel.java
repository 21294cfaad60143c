package future.feature.accounts.orderdetails.network.model;

import android.os.Parcelable;

/**
 * One refund row of an order. Parcelable, so the list can go to the refund screen as an argument.
 */
public abstract class RefundItemModel implements Parcelable {
    public abstract String modeOfRefund();

    public abstract String amount();

    public abstract String arn();

    public abstract String refundInitiatedDate();

    public abstract String refundExpectedBy();

    public static Builder builder() {
        return new RefundInfo.Builder();
    }

    public abstract static class Builder {
        public abstract Builder modeOfRefund(String modeOfRefund);

        public abstract Builder amount(String amount);

        public abstract Builder arn(String arn);

        public abstract Builder refundInitiatedDate(String refundInitiatedDate);

        public abstract Builder refundExpectedBy(String refundExpectedBy);

        public abstract RefundItemModel build();
    }
}
