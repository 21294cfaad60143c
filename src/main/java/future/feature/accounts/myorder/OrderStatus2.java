/*
 * Maps order status strings to constants. fromString compares each constant's text in declaration
 * order, ignoring case, so "placed" resolves to placed rather than orderPlaced. Any unmatched
 * input, including null, yields confirmed.
 */
package future.feature.accounts.myorder;

public enum OrderStatus2 {
    exportable("exportable"),
    placed("placed"),
    confirmed("confirmed"),
    canceled("canceled"),
    transit("intransit"),
    delivered("delivered"),
    orderPlaced("placed"),
    refunded("refunded"),
    contact_customer_service("Contact Customer Service"),
    awaiting_payment("Awaiting Payment"),
    awaiting_dispatch("Awaiting Dispatch"),
    payment_pending("payment_pending"),
    exported("exported"),
    returned("returned"),
    shipped("shipped"),
    return_initiated("return_initiated"),
    refund_initiated("refund_initiated");

    /**
     * Texts are not unique: placed and orderPlaced both hold "placed", and some texts contain
     * spaces and capitals.
     */
    private final String status;

    OrderStatus2(String status) {
        this.status = status;
    }

    public static OrderStatus2 fromString(String status) {
        for (OrderStatus2 orderStatus : OrderStatus2.values()) {
            if (orderStatus.status.equalsIgnoreCase(status)) {
                return orderStatus;
            }
        }
        return OrderStatus2.confirmed;
    }

    public String getText() {
        return status;
    }

}
