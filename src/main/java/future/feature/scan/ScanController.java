/*
 * Forwards store info, scan-and-go and payment requests to the navigator unchanged, and closes the
 * scan when config loading fails. Its lifecycle observer registers the controller with the scan
 * view on start, then unregisters it on stop and removes itself. observeLifecycle must therefore
 * be called again on each start for the registration to resume, as ScanActivity.onStart does.
 */
package future.feature.scan;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.navigation.ScanNavigator;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.scan.network.model.ScanAndGoPaymentData;
import future.feature.scan.network.model.StoreInfo;
import future.feature.scan.network.schema.ScanConfigScheme;
import future.feature.scan.ui.ScanContract;

/**
 * Routes scan navigation to ScanNavigator and keeps itself registered with the view between the
 * LifeCycleObserver callbacks.
 */
public class ScanController implements ScanContract.ScanListener,
        ScanConfigPresenter.ScanConfigListener {


    private final ScanNavigator navigator;
    private final ScanContract view;
    /**
     * One observer instance per controller, so onStop removes exactly the observer that was added.
     */
    private final LifeCycleObserver lifecycleObserver;


    public ScanController(ScanNavigator navigator, ScanContract view) {
        this.navigator = navigator;
        this.view = view;
        this.lifecycleObserver = new LifeCycleObserver();
    }

    /**
     * Reached through ScanActivity.getConfigListener when config cannot be loaded.
     */
    @Override
    public void onConfigFailed() {
        navigator.closeScan();
    }

    @Override
    public void onConfigLoaded(ScanConfigScheme.ResponseData responseData) {
    }

    private void attachView() {
        view.addItem(this);
    }

    private void detachView() {
        view.removeItem(this);
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onStart(LifecycleOwner owner) {
            attachView();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            // The view drops this listener before the observer goes, so a stopped screen keeps no
            // registration.
            detachView();
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }
    }

    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }

    public void openStoreInfo(StoreInfo storeInfo) {
        navigator.openStoreInfo(storeInfo);
    }

    /**
     * Called by ScanActivity once camera permission is granted.
     */
    public void openScanAndGo() {
        navigator.openScanAndGo();
    }

    public void startScanPayment(
            PaymentsIntentFactory.PaymentSource mPaymentSource,
            PaymentsIntentFactory.PaymentInitiator mPaymentInitiator,
            ScanAndGoPaymentData scanAndGoPaymentData) {
        navigator.startScanPayment(mPaymentSource, mPaymentInitiator, scanAndGoPaymentData);
    }
}
