/*
 * Holds two cart limits, the most distinct skus and the most quantity per sku. As primitive ints,
 * each defaults to 0 when its key is missing.
 */
package future.feature.scan.network.model.scanconfig;

public class ResponseData {
    private int maxSkuInScanAndGoCart;

    private int maxSkuQuantityInScanAndGoCart;

    public int getMaxSkuInScanAndGoCart() {
        return maxSkuInScanAndGoCart;
    }

    public int getMaxSkuQuantityInScanAndGoCart() {
        return maxSkuQuantityInScanAndGoCart;
    }
}
