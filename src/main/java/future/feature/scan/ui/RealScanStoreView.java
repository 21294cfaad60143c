/*
 * Turns the camera into a QR-only scanner that reads a store code and reports it to registered
 * listeners. setupDetector must run before setDetectorProcessor, because it builds the detector
 * and camera source and setDetectorProcessor does nothing while the detector is null. Once the
 * preview surface is created the camera starts, and frames go to the processor on the detector's
 * thread. The processor hands the first code to the UI thread through the scanner bar.
 * handleScanResult then either publishes a StoreInfo or re-arms the scanPending flag for the next
 * code, and startCamera reports start failures as store errors.
 */
package future.feature.scan.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import androidx.core.content.ContextCompat;

import future.commons.navigation.ObservableBase;
import future.feature.scan.network.model.StoreInfo;

import futuregroup.bigbazaar.R;

import java.io.IOException;

import timber.log.Timber;

public class RealScanStoreView extends ObservableBase<StoreScanContract.StoreScanListener> implements StoreScanContract, SurfaceHolder.Callback {

    public SurfaceView surfaceView;
    public LinearLayout qrCodeScannerLayout;
    public View scannerBar;
    public SurfaceHolder surfaceHolder;
    private CameraSource cameraSource;
    private BarcodeDetector barcodeDetector;
    /**
     * Only the first accepted detection is handled. The flag is set back to true only when a code
     * is not in the store format, so later codes are ignored once a store is found.
     */
    private volatile boolean scanPending = true;

    public RealScanStoreView(LayoutInflater layoutInflater, ViewGroup container) {
        bindView(layoutInflater.inflate(R.layout.fragment_store_scan, container, false));
    }

    /**
     * Releases the camera source only if createCameraSource has built one; startCamera also calls
     * this when starting fails.
     */
    public void releaseCamera() {
        if (cameraSource != null) {
            cameraSource.release();
        }
    }

    /**
     * The callback added below starts the camera once the preview surface is created. Without a
     * surface view no holder is obtained and no callback is added, so the camera is never started
     * from here.
     */
    public void setupDetector() {
        barcodeDetector = new BarcodeDetector.Builder(getViewContext()).setBarcodeFormats(Barcode.QR_CODE).build();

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
                    // Keeps the shared holder field current before starting, since startCamera
                    // reads the field rather than this parameter.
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

    public void startCamera() {
        // On Android 6.0 and later a missing camera permission makes this return silently: no
        // listener is told and the camera stays off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(getViewContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        try {
            if (cameraSource != null) {
                cameraSource.start(surfaceHolder);
            }
        } catch (IOException exception) {
            // A failed start releases the source and sends every listener a localized error
            // message.
            Timber.e(exception);
            releaseCamera();

            for (StoreScanListener itemListener : getItemsView()) {
                itemListener.onStoreError(getString(R.string.camera_start_failed));
            }

        }
    }

    private void handleScanResult(String result) {

        // A store QR code holds "<storeId>||<storeName>"
        String[] resultArray = result.split("\\|\\|");
        String storeCode;

        // Exactly two parts are needed. For example "S1||Main" gives id S1 and name Main, while
        // "S1", "a||b||c" or "S1||" (trailing empty parts are dropped by split) re-arm scanPending
        // and wait for another code.
        if (resultArray.length == 2) {
            storeCode = resultArray[0];
            qrCodeScannerLayout.setVisibility(View.VISIBLE);
            StoreInfo searchStore = new StoreInfo();
            searchStore.setStoreId(resultArray[0]);
            searchStore.setStoreName(resultArray[1]);

            for (StoreScanListener itemListener : getItemsView()) {
                itemListener.onStoreFound(searchStore);
            }
        } else {
            scanPending = true;
        }
    }

    public void setDetectorProcessor() {
        if (barcodeDetector != null) {
            barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
                @Override
                public void release() {

                }

                @Override
                public void receiveDetections(Detector.Detections<Barcode> detections) {

                    // Runs on the detector's thread, not the UI thread.
                    final SparseArray<Barcode> items = detections.getDetectedItems();
                    // The flag is cleared here, before the post, so that detections from later
                    // frames are dropped while handleScanResult is still queued.
                    if (scanPending && items.size() > 0) {
                        scanPending = false;
                        // Posting through the scanner bar moves the handling onto the UI thread,
                        // where handleScanResult changes view visibility and calls listeners.
                        scannerBar.post(new Runnable() {
                            @Override
                            public void run() {
                                // When a frame holds several codes, only the entry at index 0 of
                                // the detected items is used.
                                handleScanResult(items.valueAt(0).displayValue);
                            }
                        });
                    }
                }
            });
        }
    }

    public void animateScannerBar() {

        // Moves the bar down from its rest position by the dimension's pixel value minus 20
        // pixels; for example, a 426 px dimension gives a 406 px sweep.
        ObjectAnimator animation = ObjectAnimator.ofFloat(scannerBar, "translationY", 0, getViewContext().getResources().getDimension(R.dimen.dp_142dp) - 20);
        animation.setRepeatMode(ValueAnimator.REVERSE);
        // REVERSE with INFINITE sweeps down and back up for 2000 ms each way. It is cancelled when
        // the bar leaves the window and started again if it returns.
        animation.setRepeatCount(ValueAnimator.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(2000);
        animation.start();
        // Registered after the first start, so the listener's only job is to resume after a detach
        // has cancelled it.
        cancelWhileDetached(scannerBar, animation);
    }

    /**
     * Cancels the bar's endless animation when the bar leaves the window and starts it again if
     * it returns. The product view's scanner bar uses this too.
     */
    static void cancelWhileDetached(View scannerBar, final ObjectAnimator animation) {
        scannerBar.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // A start on a running animator would restart it from the beginning, so it is
                // started only when not already started.
                if (!animation.isStarted()) {
                    animation.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Cancelling ends the infinite repeats while the bar is off screen.
                animation.cancel();
            }
        });
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceHolder = holder;

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only records the holder; unlike the callback in setupDetector, this does not start the
        // camera.
        surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops preview and detection without releasing the source, so startCamera can start the
        // same source again.
        if (cameraSource != null) {
            cameraSource.stop();
        }

    }

    /**
     * The detector passed in receives every preview frame, so its processor decides what happens
     * with each detection; the preview size is only a requested 1920x1080 with autofocus on.
     */
    public void createCameraSource(BarcodeDetector barcodeDetector) {
        cameraSource = new CameraSource
                .Builder(getViewContext(), barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();

    }
}
