package future.feature.accounts.orderdetails;

/**
 * The screen that opened the order details.
 */
public enum SourceType {
    CHECKOUT,
    ORDER_LISTING
}
