package future.feature.accounts.orderdetails.network.model;

/**
 * Amount, date and status at the top of an order. Built through {@link #builder()}.
 */
public abstract class HeaderDetail {
    public abstract String orderAmount();

    public abstract String orderDate();

    public abstract String orderStatus();

    public static Builder builder() {
        return new HeaderDetailValue.HeaderDetailBuilder();
    }

    public abstract static class Builder {
        public abstract Builder orderAmount(String orderAmount);

        public abstract Builder orderDate(String orderDate);

        public abstract Builder orderStatus(String orderStatus);

        public abstract HeaderDetail build();
    }
}
