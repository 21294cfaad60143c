/*
 * Mutable request bean pairing a String customer id with a list of RecentSkuItem entries; both
 * stay null until set.
 */
package future.feature.productdetail.network.request;

import java.util.List;

public class SaveViewedRequest {
    private String customerId;
    private List<RecentSkuItem> recentSku;

    public String getCustomerId() {
        return customerId;
    }

    public List<RecentSkuItem> getRecentSku() {
        return recentSku;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Stores the list reference itself, so later edits to that list show up here.
     */
    public void setRecentSku(List<RecentSkuItem> recentSku) {
        this.recentSku = recentSku;
    }
}
