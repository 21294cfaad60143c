/*
 * Stores the six OrderFeedback values in final fields set once by the constructor, and gives the
 * type its value semantics. The getters return the stored references unchanged. equals, hashCode
 * and toString all walk the fields in one fixed order: totalItems, orderNumber, totalAmount,
 * idFeedback, dateTime, customerId. Two instances are equal exactly when each pair of fields is
 * either null together or equal by its own equals.
 */
package future.feature.home.network.model;

/**
 * Holds the fields of OrderFeedback. Any field may be null.
 */
abstract class OrderFeedbackData extends OrderFeedback {

    private final Integer totalItems;
    private final String orderNumber;
    private final String totalAmount;
    private final String idFeedback;
    private final String dateTime;
    private final String customerId;

    OrderFeedbackData(Integer totalItems, String orderNumber, String totalAmount, String idFeedback, String dateTime, String customerId) {
        this.totalItems = totalItems;
        this.orderNumber = orderNumber;
        this.totalAmount = totalAmount;
        this.idFeedback = idFeedback;
        this.dateTime = dateTime;
        this.customerId = customerId;
    }

    @Override
    public Integer getTotalItems() {
        return totalItems;
    }

    @Override
    public String getOrderNumber() {
        return orderNumber;
    }

    @Override
    public String getTotalAmount() {
        return totalAmount;
    }

    @Override
    public String getIdFeedback() {
        return idFeedback;
    }

    @Override
    public String getDateTime() {
        return dateTime;
    }

    @Override
    public String getCustomerId() {
        return customerId;
    }

    /**
     * Compares against any OrderFeedback through its getters rather than its fields, so another
     * subclass holding the same six values counts as equal; a null or non-OrderFeedback argument
     * falls through to false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OrderFeedback) {
            OrderFeedback that = (OrderFeedback) o;
            return (this.totalItems == null ? that.getTotalItems() == null : this.totalItems.equals(that.getTotalItems()))
                    && (this.orderNumber == null ? that.getOrderNumber() == null : this.orderNumber.equals(that.getOrderNumber()))
                    && (this.totalAmount == null ? that.getTotalAmount() == null : this.totalAmount.equals(that.getTotalAmount()))
                    && (this.idFeedback == null ? that.getIdFeedback() == null : this.idFeedback.equals(that.getIdFeedback()))
                    && (this.dateTime == null ? that.getDateTime() == null : this.dateTime.equals(that.getDateTime()))
                    && (this.customerId == null ? that.getCustomerId() == null : this.customerId.equals(that.getCustomerId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field in as h = (h * 1000003) ^ fieldHash, with null contributing 0, and int
        // overflow wraps silently; with all six fields null only the multiplications take effect,
        // so the result is 1000003 to the sixth power, reduced to 32 bits.
        int h = 1;
        h *= 1000003;
        h ^= (totalItems == null) ? 0 : totalItems.hashCode();
        h *= 1000003;
        h ^= (orderNumber == null) ? 0 : orderNumber.hashCode();
        h *= 1000003;
        h ^= (totalAmount == null) ? 0 : totalAmount.hashCode();
        h *= 1000003;
        h ^= (idFeedback == null) ? 0 : idFeedback.hashCode();
        h *= 1000003;
        h ^= (dateTime == null) ? 0 : dateTime.hashCode();
        h *= 1000003;
        h ^= (customerId == null) ? 0 : customerId.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, and the label is always OrderFeedback whatever the
        // runtime class.
        return "OrderFeedback{"
                + "totalItems=" + totalItems + ", "
                + "orderNumber=" + orderNumber + ", "
                + "totalAmount=" + totalAmount + ", "
                + "idFeedback=" + idFeedback + ", "
                + "dateTime=" + dateTime + ", "
                + "customerId=" + customerId
                + "}";
    }
}
