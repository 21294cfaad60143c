package future.feature.scan.tracking;

/**
 * Callback for scan outcomes. Payment requests and placed wallet orders arrive through separate
 * methods.
 */
public interface ScanEventListener {
    void onScanResult(String paymentType, String differenceAmount, String storeCode, boolean sngTopUp);

    void onWalletOrderPlaced(String txnid);
}
