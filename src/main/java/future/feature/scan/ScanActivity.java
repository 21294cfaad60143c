/*
 * Hosts the scan-and-go flow. It builds the scan view and ScanController, asks for camera
 * permission and opens scanning once it is granted. The flow ends either with a transaction id
 * result or with an exit confirmation that empties the cart. Child fragments reach it through the
 * navigator, product and event callbacks, which it forwards to the controller. A connectivity
 * receiver is registered from onResume to onPause, and the controller's lifecycle observer is
 * added again on every onStart.
 */
package future.feature.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import future.FutureApp;
import future.commons.base.BaseActivity;
import future.commons.base.NavigationHost;
import future.core.util.ConnectivityReceiver;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.scan.network.model.ScanAndGoPaymentData;
import future.feature.scan.network.model.StoreInfo;
import future.feature.scan.tracking.ScanEventListener;
import future.feature.scan.ui.RealScanView;

import futuregroup.bigbazaar.R;

import timber.log.Timber;

/**
 * Activity that is responsible for handling whole scan and go flow
 */
public class ScanActivity extends BaseActivity implements NavigationHost,
        ScanAndGoFragment.ScanStoreCallback, ScanProductFragment.ProductFragmentListener,
        RealScanView.ScanNavigator, ScanEventListener, ConnectivityReceiver.ConnectivityListener {

    /**
     * Created in onCreate before the permission check, because a permission that is already
     * granted calls it at once.
     */
    private ScanController scanController;
    private BroadcastReceiver networkReceiver;

    /**
     * Explicit intent for this activity, with no extras.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ScanActivity.class);
        return intent;
    }

    /**
     * Also used as the parent when the exit dialog layout is inflated, so its layout params
     * resolve against this container.
     */
    @Override
    public FrameLayout getContainer() {
        return findViewById(R.id.container_scan);
    }

    @Override
    public void onClearCart() {
        finish();
    }

    /**
     * If permission is already granted, scanning opens straight away. Otherwise the system prompt
     * is shown with request code 201, and the answer arrives in onRequestPermissionsResult.
     */
    public void requestCameraPermission() {
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                scanController.openScanAndGo();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 201);
            }
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "Error");
        }
    }

    /**
     * Confirms leaving: No only closes the dialog, and Exit empties the cart repository before
     * finishing. The dialog cannot be dismissed by back or by taps outside it.
     */
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View inflatedLayout = getLayoutInflater().inflate(R.layout.custom_alert_dialog, getContainer(), false);
        builder.setView(inflatedLayout);

        TextView title = inflatedLayout.findViewById(R.id.dialogTextViewTitle);
        title.setText(R.string.text_exit_anyway);

        Button negativeButton = inflatedLayout.findViewById(R.id.dialog_negative_button);
        negativeButton.setText(R.string.text_no);

        Button positiveButton = inflatedLayout.findViewById(R.id.dialog_positive_button);
        positiveButton.setText(R.string.text_exit);

        final AlertDialog dialog = builder.create();

        negativeButton.setOnClickListener(view -> dialog.cancel());
        positiveButton.setOnClickListener(view -> {
            getComponent().getCartRepository().empty();
            dialog.cancel();
            finish();
        });
        dialog.setCancelable(false);
        dialog.show();

    }


    /**
     * Any returned data, even without a txnid extra, finishes this activity with result code 100
     * and the txnid copied over. A null data intent leaves the activity open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Intent intentResult = new Intent();
        if (data != null) {
            intentResult.putExtra("txnid", data.getStringExtra("txnid"));
            setResult(100, intentResult);
            finish();
        }
    }

    /**
     * Back never finishes directly; it always goes through the exit confirmation.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The controller is built around the view, so the view comes first.
        RealScanView view = getComponent().createViewFactory().createScanView(getLayoutInflater(), this);
        scanController = getComponent().createScanController(view);
        setContentView(view.getView());

        // Only created here. onResume registers it for connectivity broadcasts and onPause
        // unregisters it, which keeps the registrations paired.
        networkReceiver = new ConnectivityReceiver();
        Snackbar snackbar = Snackbar.make(view.getView(), R.string.no_internet_connection, Snackbar.LENGTH_INDEFINITE);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);

        requestCameraPermission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }

    /**
     * An empty grantResults, as when the request is interrupted, counts as a denial: a toast is
     * shown and the activity finishes.
     */
    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            scanController.openScanAndGo();
        } else {
            Toast.makeText(this, R.string.camera_permissions_unsucessful_msg, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
        FutureApp.getInstance().setSessionListener(this);
    }

    /**
     * ScanController's observer removes itself on stop, so adding it again here makes the
     * controller attach to the view after every restart.
     */
    @Override
    protected void onStart() {
        super.onStart();
        scanController.observeLifecycle(getLifecycle());
    }

    //  region ScanNavigator
    @Override
    public void onBackClicked() {
        showExitDialog();
    }

    /**
     * Same result shape as onActivityResult: result code 100 with the txnid extra, then finish.
     */
    @Override
    public void onWalletOrderPlaced(String txnid) {
        Intent intentResult = new Intent();
        intentResult.putExtra("txnid", txnid);
        setResult(100, intentResult);
        finish();
    }

    /**
     * Handing out the controller means a failed config load closes the scan through its
     * onConfigFailed.
     */
    @Override
    public ScanConfigPresenter.ScanConfigListener getConfigListener() {
        return scanController;
    }

    @Override
    public void onStoreInfo(StoreInfo storeInfo) {
        scanController.openStoreInfo(storeInfo);
    }

    /**
     * sngTopUp picks both the payment source and the partial-payment flag. True gives TOP_UP with
     * partial payment, and false gives PLACE_ORDER without it. Self checkout is always set.
     */
    @Override
    public void onScanResult(String paymentType, String differenceAmount, String storeCode, boolean sngTopUp) {

        ScanAndGoPaymentData scanAndGoPaymentData = ScanAndGoPaymentData.builder()
                .setIsPartialPayment(sngTopUp)
                .setBarcodeStoreCode(storeCode)
                .setDifferenceAmount(differenceAmount)
                .setSelfCheckout(true)
                .build();

        PaymentsIntentFactory.PaymentSource source = sngTopUp ?
                PaymentsIntentFactory.PaymentSource.TOP_UP : PaymentsIntentFactory.PaymentSource.PLACE_ORDER;
        scanController.startScanPayment(
                source,
                PaymentsIntentFactory.PaymentInitiator.SCAN_SCREEN, scanAndGoPaymentData);
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
    }
}
