/*
 * Describes the bill and status part of an order: totals, savings, discounts, shipping charges,
 * id, date, status, item count, payment mode, a merge flag, an invoice-download field and the
 * timeline steps. Every amount and count is a String, so callers must parse it before any
 * arithmetic or comparison. Values go in through the builder from OrderDetailsValue and come back
 * through the accessors of the same name.
 */
package future.feature.accounts.orderdetails.network.model;

import java.util.List;

/**
 * The bill and status part of an order. Built through {@link #builder()}.
 */
public abstract class OrderDetails {
    public abstract String totalBill();

    public abstract String totalSaving();

    public abstract String orderId();

    public abstract String orderDate();

    public abstract String orderStatus();

    public abstract String totalItem();

    public abstract String paymentMode();

    public abstract String discount();

    public abstract String loyaltyDiscount();

    public abstract String shippingCharges();

    public abstract String totalItemsAmount();

    /**
     * The only primitive besides the strings, so it cannot be null and reads as plain true or
     * false.
     */
    public abstract boolean eligibleToMerge();

    public abstract String invoiceDownload();

    public abstract List<OrderTimelineModel> orderTimelineModelList();

    /**
     * Each call creates a new builder, so two orders being built at once never share builder
     * state.
     */
    public static Builder builder() {
        return new OrderDetailsValue.Builder();
    }

    public abstract static class Builder {
        public abstract Builder totalBill(String totalBill);

        public abstract Builder totalSaving(String totalSaving);

        public abstract Builder orderId(String orderId);

        public abstract Builder orderDate(String orderDate);

        public abstract Builder orderStatus(String orderStatus);

        public abstract Builder totalItem(String totalItem);

        public abstract Builder paymentMode(String paymentMode);

        public abstract Builder discount(String discount);

        public abstract Builder loyaltyDiscount(String loyaltyDiscount);

        public abstract Builder shippingCharges(String shippingCharges);

        public abstract Builder totalItemsAmount(String totalItemsAmount);

        public abstract Builder eligibleToMerge(boolean eligibleToMerge);

        public abstract Builder invoiceDownload(String invoiceDownload);

        public abstract Builder orderTimelineModelList(List<OrderTimelineModel> orderTimelineModelList);

        public abstract OrderDetails build();
    }
}
