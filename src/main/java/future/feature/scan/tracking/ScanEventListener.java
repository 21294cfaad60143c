package future.feature.scan.tracking;

/**
 * Callback for scan outcomes. Results and errors arrive through separate methods.
 */
public interface ScanEventListener {
    void onScanResult(String paymentType, String differenceAmount, String storeCode, boolean sngTopUp);

    void onScanError(String txnid);
}
