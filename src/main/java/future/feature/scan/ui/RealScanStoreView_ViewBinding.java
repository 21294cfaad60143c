/*
 * Fills RealScanStoreView's public view fields from the inflated layout by ID; unbind leaves them
 * set.
 */
package future.feature.scan.ui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealScanStoreView_ViewBinding implements Unbinder {
  public RealScanStoreView_ViewBinding(RealScanStoreView target, View source) {
    // Optional lookup, so the field may stay null; setupDetector checks surfaceView for null
    // before using it.
    target.surfaceView = Utils.findOptionalViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.qrCodeScannerLayout = Utils.findRequiredViewAsType(source, R.id.scannerLayout, "field 'qrCodeScannerLayout'", LinearLayout.class);
    target.scannerBar = Utils.findRequiredView(source, R.id.scannerBar, "field 'scannerBar'");
  }

  @Override
  public void unbind() {
  }
}
