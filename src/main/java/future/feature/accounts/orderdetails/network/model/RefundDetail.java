/*
 * Groups an order's refund totals with its refund rows. The four totals (original grand total,
 * due, initiated and pending) are kept as text. refundStatusList() has the same element type that
 * OrderRefundStatusAdapter takes, so it can be handed to the adapter directly. Instances come from
 * the RefundDetailValue builder.
 */
package future.feature.accounts.orderdetails.network.model;

import java.util.List;

/**
 * Refund totals of an order and its refund rows. Built through {@link #builder()}.
 */
public abstract class RefundDetail {
    public abstract String originalGrandTotal();

    public abstract String totalRefundDue();

    public abstract String totalRefundInitiated();

    public abstract String totalRefundPending();

    public abstract List<RefundItemModel> refundStatusList();

    public static Builder builder() {
        return new RefundDetailValue.Builder();
    }

    public abstract static class Builder {
        public abstract Builder originalGrandTotal(String originalGrandTotal);

        public abstract Builder totalRefundDue(String totalRefundDue);

        public abstract Builder totalRefundInitiated(String totalRefundInitiated);

        public abstract Builder totalRefundPending(String totalRefundPending);

        public abstract Builder refundStatusList(List<RefundItemModel> refundStatusList);

        public abstract RefundDetail build();
    }
}
