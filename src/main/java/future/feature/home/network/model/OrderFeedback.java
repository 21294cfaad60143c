/*
 * Describes a rated order as an abstract Parcelable value with six getters, plus a mutable Builder
 * that gathers the same six fields and hands them to OrderFeedbackDataParcel. Each setter
 * overwrites one field and returns the same builder, so calls chain and the last call for a field
 * wins.
 */
package future.feature.home.network.model;

import android.os.Parcelable;

/**
 * The last delivered order that the customer is asked to rate.
 */
public abstract class OrderFeedback implements Parcelable {

    public abstract Integer getTotalItems();

    public abstract String getOrderNumber();

    public abstract String getTotalAmount();

    public abstract String getIdFeedback();

    public abstract String getDateTime();

    public abstract String getCustomerId();

    /**
     * Each call returns a fresh builder whose six fields all start as null.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private Integer totalItems;
        private String orderNumber;
        private String totalAmount;
        private String idFeedback;
        private String dateTime;
        private String customerId;

        /**
         * Package-private, so code outside this package gets a builder only through
         * OrderFeedback.builder().
         */
        Builder() {
        }

        public Builder totalItems(Integer totalItems) {
            this.totalItems = totalItems;
            return this;
        }

        public Builder orderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
            return this;
        }

        public Builder totalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
            return this;
        }

        public Builder idFeedback(String idFeedback) {
            this.idFeedback = idFeedback;
            return this;
        }

        public Builder dateTime(String dateTime) {
            this.dateTime = dateTime;
            return this;
        }

        public Builder customerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        /**
         * No field is checked, so unset fields reach the new object as null; the builder stays
         * usable, and a second build makes a separate instance from the current values.
         */
        public OrderFeedback build() {
            return new OrderFeedbackDataParcel(totalItems, orderNumber, totalAmount, idFeedback, dateTime, customerId);
        }
    }
}
