/*
 * Mutable request body for cancelling one order. Callers set the order number and reason, and the
 * source keeps its fixed default unless setSource replaces it.
 */
package future.feature.accounts.orderdetails.network.request;

public class OrderCancelRequest {

    /**
     * Stays 0 until setOrderNumber is called, and reason stays null until setReason is called.
     */
    private long orderNumber;

    private String reason;

    private String source = "app_android";

    public long getOrderNumber() {
        return orderNumber;
    }

    public String getReason() {
        return reason;
    }

    public String getSource() {
        return source;
    }

    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
