/*
 * Immutable request body for reordering a past order. It carries the customer, store code and
 * order number given at construction, plus a store type that is always the same fixed value.
 */
package future.feature.accounts.orderdetails.network.request;

public class ReorderRequest {

    private final String customerId;

    private final String orderNumber;

    private final String storeType;

    private final String storeCode;

    /**
     * The arguments come as customer, store code, then order number, not in field order, so
     * swapping two of these Strings still compiles.
     */
    public ReorderRequest(String customerId, String storeCode, String orderNumber) {
        this.storeType = "bigbazaar";
        this.customerId = customerId;
        this.storeCode = storeCode;
        this.orderNumber = orderNumber;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreType() {
        return storeType;
    }
}
