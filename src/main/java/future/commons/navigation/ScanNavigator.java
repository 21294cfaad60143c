/*
 * Drives the screens of ScanActivity. It puts the product-scan or scan-and-go fragment in place
 * through the FragmentHost and remembers which one it created. It starts the scan payment flow for
 * a result, and on close lets the remembered fragment refresh before finishing the activity. The
 * constructor casts the activity to ScanActivity.
 */
package future.commons.navigation;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import future.commons.host.FragmentHost;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.scan.ScanActivity;
import future.feature.scan.ScanAndGoFragment;
import future.feature.scan.ScanProductFragment;
import future.feature.scan.network.model.ScanAndGoPaymentData;
import future.feature.scan.network.model.StoreInfo;

public class ScanNavigator {
    private final FragmentHost navigator;
    private final ScanActivity scanActivity;
    /**
     * Both fragment fields stay null until their open method runs. closeScan uses them to choose
     * which fragment to refresh.
     */
    private ScanProductFragment scanFragment;
    private ScanAndGoFragment scanAndGoFragment;
    public ScanNavigator(final FragmentHost navigator, final AppCompatActivity activity) {
        this.navigator = navigator;
        this.scanActivity = (ScanActivity) activity;
    }

    public void openStoreInfo(StoreInfo storeInfo) {

        scanFragment = ScanProductFragment.newInstance(storeInfo);
        navigator.replaceFragment(scanFragment,false,false);
    }

    public void openScanAndGo() {

        scanAndGoFragment = ScanAndGoFragment.newInstance();
        navigator.replaceFragment(scanAndGoFragment,false,false);
    }

    public void startScanPayment(PaymentsIntentFactory.PaymentSource paymentSource, PaymentsIntentFactory.PaymentInitiator paymentsEntryPoint, ScanAndGoPaymentData scanAndGoPaymentData) {
        Intent intent = PaymentsIntentFactory.createScanIntent(scanActivity, paymentSource, paymentsEntryPoint, scanAndGoPaymentData);
        // The payment result returns to ScanActivity with request code 1010.
        scanActivity.startActivityForResult(intent,1010);
    }

    public void closeScan() {

        // scanFragment is checked first, so if both screens were opened, only the product-scan
        // fragment reloads its cart. If neither was opened, the activity just finishes.
        if (scanFragment != null) {
            scanFragment.reloadCart();
        } else if (scanAndGoFragment != null) {
            scanAndGoFragment.resetScanView();
        }
        scanActivity.finish();

    }
}
