/*
 * Hosts the payment screen. It reads the payment setup from the launch extras, builds the payments
 * view and controller, and hands the controller the activity lifecycle. Most callbacks from
 * fragments and the controller are forwarded straight to the controller. The activity itself owns
 * the exits, where it sets a result code and finishes, and the back handling in onCancel. A
 * connectivity receiver is registered in onResume and unregistered in onPause.
 */
package future.feature.payments;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import com.payu.india.Payu.Payu;

import future.FutureApp;
import future.commons.base.BaseActivity;
import future.commons.base.NavigationHost;
import future.core.util.AppUtils;
import future.core.util.ConnectivityReceiver;
import future.feature.payments.network.model.UpiModel;
import future.feature.payments.ui.RealPaymentsView;
import future.feature.payments.ui.epoxy.model.PaymentDetails;
import future.feature.payments.util.PaymentHelper;
import future.feature.scan.network.model.ScanAndGoPaymentData;

import futuregroup.bigbazaar.R;

public class PaymentsActivity extends BaseActivity implements NavigationHost, PaymentsListener,
        PaymentsController.Listener, ConnectivityReceiver.ConnectivityListener {
    /**
     * Both default to NONE and keep that value when the launch intent has no extras.
     */
    PaymentsIntentFactory.PaymentSource paymentSource = PaymentsIntentFactory.PaymentSource.NONE;
    PaymentsIntentFactory.PaymentInitiator initiatedFrom = PaymentsIntentFactory.PaymentInitiator.NONE;
    private PaymentsController controller;
    private int requestCode;
    private boolean orderMerge;
    private String orderId = "";
    private BroadcastReceiver connectivityReceiver;
    private boolean isStorePickup;
    private ScanAndGoPaymentData scanPaymentConfig;

    @Override
    public FrameLayout getContainer() {
        return findViewById(R.id.container_payments);
    }

    public Fragment findFragmentById(int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

    @Override
    public void updateOption(PaymentDetails option) {
        controller.onPaymentOptionSelected(option);
    }

    /**
     * Returns result code 100 with the transaction id under "txnid" and closes the screen.
     */
    @Override
    public void onOrderPlaced(String txnId) {
        Intent intent = new Intent();
        intent.putExtra("txnid", txnId);
        setResult(100, intent);
        finish();
    }

    @Override
    public void setAddingMoney(boolean addingMoney) {
        controller.setAddingMoney(addingMoney);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        controller.setButtonEnabled(enabled);
    }

    public void setLoadingVisible(boolean visible) {

    }

    @Override
    public void setCashOnDeliveryEnabled(boolean cashOnDeliveryEnabled) {
        controller.setCashOnDeliveryEnabled(cashOnDeliveryEnabled);
    }

    @Override
    public void trackPaymentModeChange(String paymentMode) {
        controller.trackPaymentModeChange(paymentMode);
    }

    @Override
    public void setTopUpAmount(String topUpAmount) {
        controller.setTopUpAmount(topUpAmount);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class sees the result first, then the controller.
        controller.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back is handled only when the device is online; when offline, the press is consumed and
     * nothing happens.
     */
    @Override
    public void onBackPressed() {
        if (AppUtils.isOnline(this)) {
            onCancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras every field keeps its default: source and initiator NONE, request code 0,
        // an empty order id, merge and store-pickup false, and no scan config.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            paymentSource = (PaymentsIntentFactory.PaymentSource) bundle.get("payment_source");
            initiatedFrom = (PaymentsIntentFactory.PaymentInitiator) bundle.get("initiated_from");
            requestCode = bundle.getInt("request_code");
            scanPaymentConfig = bundle.getParcelable("scan_payment_config");
            orderMerge = bundle.getBoolean("order_merge", false);
            orderId = bundle.getString("orderId", "");
            isStorePickup = bundle.getBoolean("isStorePickup", false);
        }
        // Payu is given this activity before the view and controller are created.
        Payu.setInstance(this);
        // PaymentHelper keeps the applied credits, FBB wallet and vouchers statically: a new payment starts with none.
        PaymentHelper.setCardSaveEnabled(false);
        PaymentHelper.setOfferEnabled(false);
        PaymentHelper.updateCodStatus(0, 0);
        RealPaymentsView rView =
                getComponent().createViewFactory().createPaymentsView(getLayoutInflater(),
                        paymentSource,
                        getSupportFragmentManager());
        this.setContentView(rView.getView());
        connectivityReceiver = new ConnectivityReceiver();
        final View snackbarView = Snackbar.make(rView.getView(), R.string.no_internet_connection, Snackbar.LENGTH_INDEFINITE).getView();
        View sbView = snackbarView.findViewById(R.id.snackbar_text);
        ((TextView) sbView).setTextColor(Color.YELLOW);
        // The controller is built after the extras are read, so it receives the launch values, and
        // this activity is passed in as its listener.
        controller =
                getComponent().createPaymentsController(rView,
                        getComponent(),
                        getSupportFragmentManager(),
                        paymentSource,
                        initiatedFrom,
                        requestCode, orderMerge,
                        orderId, getResources().getInteger(R.integer.payu_environment_key), this, isStorePickup);
        if (scanPaymentConfig != null) {
            controller.setScanAndGoData(scanPaymentConfig);
        }
        controller.observeLifecycle(getLifecycle());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This is paired with the registration in onResume, so the receiver is registered only
        // between resume and pause.
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.
                CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);

        // The app-wide session listener is pointed at this activity on each resume.
        FutureApp.getInstance().setSessionListener(this);
    }

    @Override
    public void setButtonText(String text) {
        controller.setButtonText(text);
    }

    @Override
    public void showErrorMessage(final String message, final boolean finish) {
        String msg = message;
        // A null or empty message falls back to the generic something_wrong string.
        if (message == null || TextUtils.isEmpty(message)) {
            msg = getString(R.string.something_wrong);
        }
        AppUtils.showConfirmDialog(PaymentsActivity.this, getString(R.string.oops), msg,
                (dialog, which) -> {
                    dialog.dismiss();
                    // The activity closes only when the caller asked for it; otherwise the dialog
                    // just goes away.
                    if (finish) {
                        finish();
                    }
                },
                null);
    }


    @Override
    public void showTitle(String message) {
        controller.showMessage(message);
    }

    /**
     * This goes to controller.updateOption, not to onPaymentOptionSelected as updateOption above
     * does. The bank list fragment calls it when a bank is chosen.
     */
    @Override
    public void selectOption(PaymentDetails option) {
        controller.updateOption(option);
    }

    @Override
    public void setAmount(double amount) {
        controller.updateAmount(amount);
    }

    @Override
    public void showMessage(String message, boolean isStoreUpdate) {
        // The title is cart_updated for a store update and empty otherwise. The listener passed
        // last sets result code 2001 with no data and finishes.
        AppUtils.showConfirmDialog(this,
                isStoreUpdate ? getString(R.string.cart_updated) : "",
                message, null, dialog -> {
                    setResult(2001, null);
                    finish();
                });
    }

    /**
     * For PLACE_ORDER with the payment methods fragment on top, a pending add-money amount is
     * reset and the screen stays. With nothing pending, result 900 carries order_merge and the
     * activity goes back. For PLACE_ORDER, any other fragment on top is popped with the button
     * disabled. For other sources, the bank list fragment is popped, and any other fragment
     * finishes the activity without setting a result here.
     */
    @Override
    public void onCancel() {
        if (paymentSource == PaymentsIntentFactory.PaymentSource.PLACE_ORDER) {
            if (findFragmentById(R.id.container_payments) instanceof PaymentMethodsFragment) {
                PaymentMethodsFragment paymentMethodsFragment =
                        (PaymentMethodsFragment) getSupportFragmentManager().findFragmentById(R.id.container_payments);
                if (paymentMethodsFragment != null && paymentMethodsFragment.hasAddMoneyAmount()) {
                    setButtonEnabled(false);
                    paymentMethodsFragment.resetPayment();
                } else {
                    Intent data = new Intent();
                    data.putExtra("order_merge", orderMerge);
                    setResult(900, data);
                    super.onBackPressed();
                }
            } else {
                setButtonEnabled(false);
                super.onBackPressed();
            }
        } else {
            if (findFragmentById(R.id.container_payments) instanceof PaymentsBankListFragment) {
                setButtonEnabled(false);
                super.onBackPressed();
            } else {
                finish();
            }

        }
    }

    @Override
    public void showUpiOption(UpiModel upiModel, PaymentDetails option) {
        controller.showUpi(upiModel, option);
    }

    /**
     * Finishes without setting a result.
     */
    @Override
    public void onEmptyBasket() {
        finish();
    }

    @Override
    public void onConnectivityChanged(boolean online) {
    }
}
