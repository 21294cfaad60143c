/*
 * Drives the scan-and-go screen. The camera preview feeds a barcode detector, each detected code
 * is posted to a Handler, and the handler hides the scanner and forwards the code to the
 * presenter. Cart responses fill a bottom-sheet list and the pay button text, and the list's
 * quantity and MRP callbacks go back to the presenter or to the registered listeners. initScanner
 * builds the detector, then the handler, then the surface and camera source, in that order.
 * setupScanInfoSheet should run before applyCartDetails so each adapter gets the item listener
 * rather than null.
 */
package future.feature.scan.ui;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.squareup.phrase.Phrase;

import future.commons.navigation.ObservableBase;
import future.core.util.AppUtils;
import future.feature.payments.ui.epoxy.model.PaymentDetails;
import future.feature.scan.adapter.ScanAndGoAdapter;
import future.feature.scan.network.model.StoreInfo;
import future.feature.scan.network.model.cartresponse.CartDatum;
import future.feature.scan.network.model.futurepayresponse.ResponseData;
import future.feature.scan.network.schema.CartDetailScheme;
import future.feature.scan.tracking.ScanAnalytics;

import futuregroup.bigbazaar.R;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import timber.log.Timber;

public class RealScanProductView extends ObservableBase<BarcodeScanContract.BarcodeScanListener> implements BarcodeScanContract, SurfaceHolder.Callback {

    public SurfaceView surfaceView;
    public TextView textViewStoreName;
    public LinearLayout qrCodeScannerLayout;
    public View scannerBar;
    public ConstraintLayout constraintLayoutBottomSection;
    public ConstraintLayout layoutScanInfo;
    public Button buttonScanItem;
    public TextView textViewScanLimit;
    public TextView textViewScanInfoUptoTwoItem;
    public RecyclerView recyclerViewScanItems;
    public Button buttonPayFor2Items;
    public RelativeLayout layoutScanInfoRecylcerView;
    public ShimmerFrameLayout slProductListing;
    public TextView textViewChange;
    /**
     * Only its size and emptiness are read here, in updateScanButtons, and it is assigned from
     * outside.
     */
    public Map<String, Integer> scannedItems;
    public SurfaceHolder surfaceHolder;
    private CameraSource cameraSource;
    private BarcodeDetector barcodeDetector;
    private String storeId;
    private String storeName;
    /**
     * The per-cart SKU limit, kept as a string. It defaults to "3" and is replaced by the
     * StoreInfo value when one is given, which may be null.
     */
    private String maxScanItems = "3";
    /**
     * Shared by the detector trackers and the handler. It is cleared once a barcode is accepted,
     * so later detections are ignored until the scan-another button or an empty cart sets it
     * again.
     */
    private boolean scanEnabled = true;
    private Handler handler;
    /**
     * Both values come from server responses. finalCartPrice may contain comma separators, which
     * buttonPayClick strips before parsing.
     */
    private String finalCartPrice, availableBalance;
    private final BarcodeScanListener presenter;
    private final ScanAnalytics analytics;
    private BottomSheetBehavior bottomSheet;
    private ScanAndGoAdapter.ItemActionListener scanListener;
    private final int initialCount = -1;



    /**
     * With a null storeInfo, the store id and name stay null and the limit stays "3".
     */
    @SuppressLint("InflateParams")
    public RealScanProductView(LayoutInflater inflater, ViewGroup container, StoreInfo storeInfo, BarcodeScanListener binder, ScanAnalytics analytics) {
        if (storeInfo != null) {
            this.storeId = storeInfo.getStoreId();
            this.storeName = storeInfo.getStoreName();
            this.maxScanItems = storeInfo.getMaxSkuInScanCart();
        }

        this.presenter = binder;
        this.analytics = analytics;
        // bindView must run before the two limit texts are set, since those fields are filled by
        // binding.
        bindView(inflater.inflate(R.layout.fragment_scan_product, container, false));
        // The limit is formatted into the resource's placeholder, and the same text goes to both
        // info views.
        final String description = getViewContext().getString(R.string.text_you_can_scan_upto_2_items, maxScanItems);

        textViewScanInfoUptoTwoItem.setText(description);
        textViewScanLimit.setText(description);
    }


    /**
     * Receives each newly tracked barcode and hands its value to the Handler instead of touching
     * views directly.
     */
    class BarcodeTracker extends Tracker<Barcode> {
        @Override
        public void onNewItem(int id, final Barcode item) {
            if (scanEnabled) {

                // Ignore values containing "||"
                if (!item.displayValue.contains("||")) {
                    //Sending barcode message.
                    sendBarcodeMessage(item.displayValue);
                }
            }
        }

    }

    /**
     * Creates one tracker per detected barcode, so the MultiProcessor can follow several codes at
     * once.
     */
    public class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {
        @Override
        public Tracker<Barcode> create(Barcode barcode) {
            return new BarcodeTracker();
        }
    }

    /**
     * Does nothing until setupHandler has run. The value travels in a Bundle under "barcode", and
     * the handler does not inspect what or arg1.
     */
    private void sendBarcodeMessage(String barcodeValue) {
        if (handler != null) {
            //Sending message
            Bundle bundle = new Bundle();
            bundle.putString("barcode", barcodeValue);
            Message msg = handler.obtainMessage();
            msg.setData(bundle);
            msg.arg1 = 1;
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    private void setupHandler() {
        // The Handler binds to the looper of the thread that calls setupHandler, so scan handling
        // runs there.
        handler = new Handler(msg -> {
            if (maxScanItems != null) {
                final Bundle dataBundle = msg.getData();
                final String barcodeValue = dataBundle.getString("barcode");
                // scanEnabled is checked again because several messages can be queued before the
                // first one clears it. Only the first of them reaches forwardBarcode.
                if (maxScanItems.length() > 0
                        && Integer.valueOf(maxScanItems) > initialCount && scanEnabled) {
                    qrCodeScannerLayout.setVisibility(View.GONE);
                    scanEnabled = false;
                    // Hides the scanner and sends true, the same flag an increased quantity uses.
                    forwardBarcode(barcodeValue.trim(), true);
                } else {
                    // Also reached by queued duplicates once scanning is disabled, so a burst of
                    // detections can show this toast.
                    Toast.makeText(getViewContext(), R.string.text_scan_and_go_limit, Toast.LENGTH_SHORT).show();
                }
            }
            // Returning true marks the message as handled.
            return true;
        });
    }

    public void releaseCamera() {

        if (cameraSource != null) {
            cameraSource.release();
        }
        if (handler != null) {
            // Passing null removes every pending barcode message, so none is forwarded after the
            // camera is released.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setupScanInfoSheet() {

        // Bottom sheet init
        layoutScanInfoRecylcerView.setVisibility(View.VISIBLE);
        // Gives the sheet layoutScanInfo's current height, which is 0 if this runs before layout.
        layoutScanInfoRecylcerView.getLayoutParams().height = layoutScanInfo.getHeight();
        layoutScanInfoRecylcerView.requestLayout();

        // Initialize bottom sheet behavior on layoutScanInfoRecylcerView
        bottomSheet = BottomSheetBehavior.from(layoutScanInfoRecylcerView);
        if (bottomSheet != null) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        // Any drag is turned into a full expand, so the sheet never rests partway.
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View sheetView, int newState) {
                if (bottomSheet != null && newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(View sheetView, float slideOffset) {

            }
        });


        // Created here and handed to each new adapter in applyCartDetails.
        scanListener = new ScanAndGoAdapter.ItemActionListener() {
            @Override
            public void onQuantityChanged(String barcode, boolean isIncreased) {

                if (maxScanItems != null) {
                    if (maxScanItems.length() > 0
                            && Integer.valueOf(maxScanItems) > initialCount) {
                        // isIncreased is passed through as the add or remove flag for the
                        // presenter.
                        forwardBarcode(barcode, isIncreased);
                    } else {
                        Toast.makeText(getViewContext(), getString(R.string.reached_limit), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onMrpUpdated(String ean, String mrp, String quantity) {
                // MRP updates fan out to every registered listener, whereas scans go only to
                // presenter.
                for (final BarcodeScanListener barcodeScanListener : getItemsView()) {
                    barcodeScanListener.onMrpUpdated(ean, mrp, quantity);
                }

            }
        };

    }

    /**
     * Takes the preview holder, builds the camera source when a detector exists, and starts the
     * camera once the surface is created, since there is nothing to draw on before that.
     */
    public void setupSurface() {
        if (surfaceView != null) {
            surfaceHolder = surfaceView.getHolder();
        }
        if (barcodeDetector != null) {
            createCameraSource(barcodeDetector);
        }
        if (surfaceHolder != null) {
            surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    // Keeps the latest holder so that startCamera uses the live surface.
                    surfaceHolder = holder;
                    startCamera();
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    surfaceHolder = holder;
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {

                }
            });
        }
    }

    @SuppressLint("SetTextI18n")
    public void initScanner() {

        // The store name is appended after the prefix and a space, so a null name shows as "null".
        textViewStoreName.setText(getViewContext().getString(R.string.text_shopping_at) + " " + storeName);

        //Initiating Barcode detector
        barcodeDetector = new BarcodeDetector.Builder(getViewContext())
                // every barcode format except QR_CODE
                .setBarcodeFormats(7935)
                .build();
        // The processor is attached before the camera source is built, so frames have somewhere to
        // go.
        barcodeDetector.setProcessor(new MultiProcessor.Builder<>(new BarcodeTrackerFactory()).build());
        // The handler is created before the surface setup starts the camera, so early detections
        // are not lost.
        setupHandler();
        setupSurface();
    }

    @SuppressLint("MissingPermission")
    public void startCamera() {
        try {
            if (cameraSource != null) {
                // cameraSource is null if no detector was built. A start failure is only logged,
                // which leaves the preview blank.
                cameraSource.start(surfaceHolder);
            }
        } catch (IOException ie) {
            Timber.e(ie, "IOException");
        }
    }

    public void startScannerAnimation() {
        // Moves the bar from 0 to the 142dp dimension minus 20 pixels and back, two seconds each
        // way, repeating forever.
        ObjectAnimator lineAnimation = ObjectAnimator.ofFloat(scannerBar, "translationY", 0, getViewContext().getResources().getDimension(R.dimen.dp_142dp) - 20);
        lineAnimation.setRepeatMode(ObjectAnimator.REVERSE);
        lineAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        lineAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        lineAnimation.setDuration(2000);
        lineAnimation.start();
        RealScanStoreView.cancelWhileDetached(scannerBar, lineAnimation);
    }

    /**
     * These callbacks only track the holder and stop the camera. setupSurface registers a separate
     * callback that does the starting.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceHolder = holder;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // stop the camera when the holder is destroyed.
        if (cameraSource != null) {
            // stop keeps the source so it can be started again, whereas releaseCamera frees it.
            cameraSource.stop();
        }

    }

    /**
     * The shimmer placeholder replaces the list until hideProgress swaps them back.
     */
    public void showProgress() {
        slProductListing.setVisibility(View.VISIBLE);
        slProductListing.startShimmer();
        recyclerViewScanItems.setVisibility(View.GONE);
    }

    public void hideProgress() {
        slProductListing.stopShimmer();
        slProductListing.setVisibility(View.GONE);
        recyclerViewScanItems.setVisibility(View.VISIBLE);
    }

    /**
     * Below the limit with the scanner hidden, an empty cart reopens the scanner and a non-empty
     * cart shows the scan-another button. At the limit, or when scannedItems or the limit is null,
     * the limit text shows. With max "3", 2 items show the button and 3 items show the text.
     */
    public void updateScanButtons() {
        if (scannedItems != null && maxScanItems != null && scannedItems.size() < Integer.parseInt(maxScanItems)) {
            if (qrCodeScannerLayout.getVisibility() != View.VISIBLE) {
                if (scannedItems.isEmpty()) {
                    // Re-arming here lets the reopened scanner accept the next detection.
                    scanEnabled = true;
                    qrCodeScannerLayout.setVisibility(View.VISIBLE);
                    buttonScanItem.setVisibility(View.GONE);
                } else {
                    buttonScanItem.setVisibility(View.VISIBLE);
                    textViewScanLimit.setVisibility(View.GONE);
                }
            } else {
                buttonScanItem.setVisibility(View.GONE);
            }
        } else {
            textViewScanLimit.setVisibility(View.VISIBLE);
            buttonScanItem.setVisibility(View.GONE);
        }

    }

    /**
     * Re-arms detection and shows the scanner. The next accepted barcode hides it again.
     */
    public void btnScanItemClick() {
        analytics.trackError("sng_another_event");
        scanEnabled = true;
        qrCodeScannerLayout.setVisibility(View.VISIBLE);
        buttonScanItem.setVisibility(View.GONE);
    }

    public void buttonPayClick() {
        // The click does nothing until both the wallet balance and a cart price have arrived.
        if (null != availableBalance && null != finalCartPrice) {
            finalCartPrice = finalCartPrice.replace(",", "");
            // For example, a balance of "500" and a price of "1,250.00" compare 500 against 1250,
            // which leads to a top-up.
            if (Double.parseDouble(availableBalance) >= Double.parseDouble(finalCartPrice)) {
                final PaymentDetails paydetails = new PaymentDetails();
                paydetails.setTransRefNo("Wallet");
                paydetails.setPaymentGateway("FuturePay");
                for (final BarcodeScanListener barcodeScanListener : getItemsView()) {
                    barcodeScanListener.onWalletPaymentRequested(paydetails);
                }

            } else {
                // The shortfall is rounded half up to two places. A price of 1250.005 and a
                // balance of 500 give 750.01.
                final double topup = BigDecimal.valueOf(Double.parseDouble(finalCartPrice))
                        .subtract(BigDecimal.valueOf(Double.parseDouble(availableBalance)))
                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                        .doubleValue();
                for (final BarcodeScanListener barcodeScanListener : getItemsView()) {
                    // Each registered listener gets a top-up request, but only when storeId is
                    // known, and the preference is saved on every pass.
                    if (storeId != null) {
                        AppUtils.saveUserPref(getViewContext(), "AddMoney", "addMoneyClicked");
                        barcodeScanListener.onTopUpRequested("top_up", String.valueOf(topup), storeId);
                    }
                }
            }

        }

    }

    public void onChangeTextClick() {
        for (final BarcodeScanListener barcodeScanListener : getItemsView()) {
            if (storeId != null) {
                barcodeScanListener.onChangeClicked(storeId);
            }
        }
    }

    private void forwardBarcode(String barcode, boolean type) {
        // The barcode goes straight to presenter, with type true for an add and false for a
        // removal.
        presenter.onScanToggled(barcode, type);
    }

    public void createCameraSource(BarcodeDetector barcodeDetector) {
        // 1920x1080 is a requested preview size, which the camera may replace with a close
        // supported one.
        cameraSource = new CameraSource.Builder(getViewContext(), barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();
    }

    public void applyWalletBalance(ResponseData balanceResponse) {
        // Only stored for buttonPayClick, and nothing is redrawn.
        availableBalance = balanceResponse.getAvailableBalance();
    }

    public void applyCartDetails(CartDetailScheme.ResponseData cartDetailsResponse) {
        // A null or empty list leaves the previous list, price and button text unchanged.
        final ArrayList<CartDatum> cartDatumArrayList = (ArrayList<CartDatum>) cartDetailsResponse.getCartData();
        if (cartDatumArrayList != null && !cartDatumArrayList.isEmpty()) {
            finalCartPrice = cartDetailsResponse.getFinalCartPrice();
            if (finalCartPrice != null) {
                Phrase payText = Phrase.from(getViewContext().getString(R.string.text_pay_for_scan_and_go));
                payText.put("pay", getViewContext().getString(R.string.text_pay));
                payText.put("rupees", getViewContext().getString(R.string.rupee_symbol));
                payText.put("cart_total", cartDetailsResponse.getFinalCartPrice());
                // count is the response's quantity count, not the number of list rows.
                payText.put("count", cartDetailsResponse.getCartQuantityCount().intValue());
                buttonPayFor2Items.setText(payText.format().toString());
            }

            recyclerViewScanItems.setLayoutManager(new LinearLayoutManager(getViewContext()));
            if (bottomSheet != null) {
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                bottomSheet.setHideable(false);
                // Peek height matches layoutScanInfo's height, and the change is animated.
                bottomSheet.setPeekHeight(layoutScanInfo.getHeight(), true);
            }
            // Every response builds a new adapter, which replaces the previous one entirely.
            RecyclerView.Adapter<ScanAndGoAdapter.ViewHolder> adapter = new ScanAndGoAdapter(cartDatumArrayList, getViewContext(), scanListener, analytics);
            recyclerViewScanItems.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
