/*
 * Drives the scan-and-go entry screen. onCreateView builds the scan view and the config presenter.
 * onStart then starts the detector, registers this fragment and the host's config listener, and
 * fetches the scan configuration. A loaded config records the cart limits and fetches the existing
 * cart for the preferred store. An empty cart, a cart fetch error or a config failure each go
 * straight to setDetectorProcessor, while a non-empty cart first asks the user through a
 * non-cancelable dialog. onStop undoes the registrations, cancels the pending config fetch and
 * releases the camera.
 */
package future.feature.scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import future.cart.api.CartUpdateListener;
import future.commons.base.BaseFragment;
import future.commons.network.model.HttpError;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.model.Cart;
import future.feature.scan.network.model.StoreInfo;
import future.feature.scan.network.schema.ScanConfigScheme;
import future.feature.scan.ui.RealScanStoreView;
import future.feature.scan.ui.StoreScanContract;

import futuregroup.bigbazaar.R;

public class ScanAndGoFragment extends BaseFragment implements ScanConfigPresenter.ScanConfigListener, StoreScanContract.StoreScanListener, ResponseCallback<Cart, HttpError>, CartUpdateListener {


    private ScanConfigPresenter scanConfigPresenter;
    /**
     * Created in onCreateView and filled in two stages: onConfigLoaded sets the cart limits as
     * strings and onStoreFound adds the name and id. The object handed to the host carries the
     * limits only if the config arrived first.
     */
    private StoreInfo storeInfo;
    private RealScanStoreView scanStoreView;
    /**
     * Cast from the activity, so the hosting activity must implement ScanStoreCallback or
     * onCreateView throws ClassCastException.
     */
    private ScanStoreCallback host;

    public static ScanAndGoFragment newInstance() {
        return new ScanAndGoFragment();
    }

    /**
     * Uses scanStoreView, so it is only valid after onCreateView has run; onStop calls it as its
     * last step.
     */
    public void resetScanView() {
        scanStoreView.releaseCamera();
    }

    public void showClearCartDialog(){
        // Nothing is shown when the fragment has no context. The dialog cannot be dismissed by
        // back or outside taps, so the user must press one of its two buttons.
        if(getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View customAlertDialogView =
                    getLayoutInflater().inflate(R.layout.cart_clear_alert_dialog, null, false);
            builder.setView(customAlertDialogView);
            TextView textViewMessage = customAlertDialogView.findViewById(R.id.dialogTextViewTitle);
            textViewMessage.setText(R.string.text_items_clear_confirmation_msg);
            Button negativeButton = customAlertDialogView
                    .findViewById(futuregroup.bigbazaar.R.id.dialog_negative_button);
            negativeButton.setText(futuregroup.bigbazaar.R.string.text_no);
            Button positiveButton = customAlertDialogView
                    .findViewById(futuregroup.bigbazaar.R.id.dialog_positive_button);
            positiveButton.setText(futuregroup.bigbazaar.R.string.text_yes_continue);
            final AlertDialog alertDialog = builder.create();
            // The "No" button hands the decision to the host through onClearCart and leaves the
            // cart repository untouched here.
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    host.onClearCart();
                    alertDialog.cancel();
                }
            });
            // The "Yes, continue" button starts scan processing and empties the cart repository
            // before closing the dialog.
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scanStoreView.setDetectorProcessor();
                    getComponent().getCartRepository().empty();
                    alertDialog.cancel();
                }
            });
            alertDialog.setCancelable(false);
            alertDialog.show();
        }

    }

    @Override
    public void onConfigFailed() {
        scanStoreView.setDetectorProcessor();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        scanConfigPresenter = getComponent().createScanConfigPresenter();
        storeInfo = new StoreInfo();
        host = (ScanStoreCallback) getActivity();
        scanStoreView = getComponent().createViewFactory().createScanStoreView(container, inflater);
        return scanStoreView.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        scanStoreView.setupDetector();
        scanStoreView.animateScannerBar();
        scanStoreView.addItem(this);
        scanConfigPresenter.addItem(this);
        // onStart adds and onStop removes the object that getConfigListener returns, so both calls
        // need to yield a matching listener for the host to stop hearing results after the
        // fragment stops.
        scanConfigPresenter.addItem(host.getConfigListener());
        scanConfigPresenter.fetchScanConfig();
    }


    @Override
    public void onStop() {
        super.onStop();
        // The pending config request is cancelled and both listeners are removed, so a late config
        // result is not delivered to a stopped fragment.
        scanConfigPresenter.cancelFetch();
        scanConfigPresenter.removeItem(this);
        scanConfigPresenter.removeItem(host.getConfigListener());
        scanStoreView.removeItem(this);
        resetScanView();
    }


    @Override
    public void onStoreError(String errorMessage) {
        // Shows the message and then closes the whole hosting activity, not just this fragment;
        // the finish is skipped when the fragment is already detached.
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onConfigLoaded(ScanConfigScheme.ResponseData responseData) {
        // Limits are kept as strings through String.valueOf, so a maximum of 20 becomes "20". The
        // cart fetch below uses the preferred store's code and an empty second argument, and
        // reports back to onSuccess or onError.
        storeInfo.setMaxSkuInScanCart(String.valueOf(responseData.getMaxSkuInScanAndGoCart()));
        storeInfo.setMaxQuantityInScanCart(String.valueOf(responseData.getMaxSkuQuantityInScanAndGoCart()));
        getComponent().getCartRepository().fetchCart(getComponent().getUserRepository().getPreferredStore().getStoreCode(), "", this);
    }

    @Override
    public void onStoreFound(StoreInfo storeInfo) {
        this.storeInfo.setStoreName(storeInfo.getStoreName());
        this.storeInfo.setStoreId(storeInfo.getStoreId());
        host.onStoreInfo(this.storeInfo);
    }

    @Override
    public void onSuccess(Cart data) {
        // A cart counts as empty only when both the standard and the express shipment lists are
        // empty. One item in either list opens the clear-cart dialog, and scanning waits for the
        // user's choice.
        if(data.cartShipmentType().standard().isEmpty() && data.cartShipmentType().express().isEmpty()){
            scanStoreView.setDetectorProcessor();
        }else{
            showClearCartDialog();
        }
    }

    @Override
    public void onError(HttpError error, Throwable cause) {
        // A failed cart fetch is handled like an empty cart: scanning starts without the dialog.
        scanStoreView.setDetectorProcessor();
    }

    @Override
    public void onUpdateResult(boolean result) {

    }

    @Override
    public void showLoader() {

    }


    /**
     * Implemented by the hosting activity; onCreateView casts getActivity() to it.
     */
    public interface ScanStoreCallback {
        void onStoreInfo(StoreInfo storeInfo);
        void onClearCart();
        /** Hears the scan configuration too: a failure closes the scan flow. */
        ScanConfigPresenter.ScanConfigListener getConfigListener();
    }
}
