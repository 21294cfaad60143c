/*
 * Immutable request body for fetching cancellation reasons; the no-argument constructor fixes both
 * fields, and getters are the only way to read them.
 */
package future.feature.accounts.orderdetails.network.request;

public class OrderCancelReasonRequest {
    private final String source;
    private final String platform;

    public OrderCancelReasonRequest() {
        this.source = "Member App";
        this.platform = "";
    }

    public String getPlatform() {
        return platform;
    }

    public String getSource() {
        return source;
    }
}
