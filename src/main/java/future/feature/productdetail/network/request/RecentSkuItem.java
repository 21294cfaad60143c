package future.feature.productdetail.network.request;

/**
 * One recently viewed product sent with SaveViewedRequest.
 */
public class RecentSkuItem {
    private String sku;

    public RecentSkuItem(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
