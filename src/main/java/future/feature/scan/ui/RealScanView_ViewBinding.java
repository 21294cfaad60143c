/*
 * Assigns the required toolbar view from the inflated scan layout to RealScanView's
 * package-visible field; unbind leaves the field as it is.
 */
package future.feature.scan.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealScanView_ViewBinding implements Unbinder {
  public RealScanView_ViewBinding(RealScanView target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
