/*
 * Finds flow_layout under a row root and stores it in AppliedFilter.Holder's flowLayout, failing
 * at lookup if the view is absent or not a FlowLayout.
 */
package future.feature.filter.ui.filterkey.epoxy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.internal.FlowLayout;

import futuregroup.bigbazaar.R;

public class AppliedFilter$Holder_ViewBinding implements Unbinder {
  public AppliedFilter$Holder_ViewBinding(AppliedFilter.Holder target, View source) {
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
  }
}
