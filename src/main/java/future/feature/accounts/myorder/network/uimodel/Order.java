/*
 * Immutable order model for the UI with a fluent builder. build() hands out OrderImpl's builder,
 * which requires every property except orderStatus to be non-null.
 */
package future.feature.accounts.myorder.network.uimodel;

public abstract class Order {
    public abstract String orderId();

    public abstract String orderNumber();

    /**
     * This is the only property that may be null; the fetcher stores null here when the display
     * name is empty.
     */
    public abstract String orderStatus();

    public abstract String orderDate();

    public abstract String orderAmount();

    /**
     * Each call returns a new builder, so the builders share no state.
     */
    public static Order.Builder build() {
        return new OrderImpl.OrderBuilderImpl();
    }

    public abstract static class Builder {
        public abstract Order.Builder orderId(String orderId);

        public abstract Order.Builder orderNumber(String orderNumber);

        public abstract Order.Builder orderStatus(String orderStatus);

        public abstract Order.Builder orderDate(String orderDay);

        public abstract Order.Builder orderAmount(String orderAmountAfterDiscount);

        public abstract Order build();
    }
}
