/*
 * Mutable request bean of three int values (customer id, SKU count and store code), each 0 until
 * its setter runs.
 */
package future.feature.productdetail.network.request;

public class RecentlyViewedRequest {
    /**
     * customerId is an int here but a String in SaveViewedRequest.
     */
    private int customerId;
    private int skuCount;
    private int storeCode;

    public int getCustomerId() {
        return customerId;
    }

    public int getSkuCount() {
        return skuCount;
    }

    public int getStoreCode() {
        return storeCode;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setSkuCount(int skuCount) {
        this.skuCount = skuCount;
    }

    public void setStoreCode(int storeCode) {
        this.storeCode = storeCode;
    }
}
