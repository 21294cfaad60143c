package future.feature.scan.tracking;

/**
 * Callback for scan outcomes. Results and errors arrive through separate methods.
 */
public interface ScanEventListener {
    void onScanResult(String cartId, String itemCount, String totalAmount, boolean isItemAdded);

    void onScanError(String message);
}
