/*
 * Fills RealFilter's toolbar, two frame fields and two buttons by resource id from the given root
 * view. Each lookup goes through Utils.findRequiredViewAsType, which fails, naming the quoted
 * field, if the id is absent or the view has another type.
 */
package future.feature.filter.ui.filter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealFilter_ViewBinding implements Unbinder {
  public RealFilter_ViewBinding(RealFilter target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.keyFrame = Utils.findRequiredViewAsType(source, R.id.frame_key, "field 'keyFrame'", FrameLayout.class);
    target.valuesFrame = Utils.findRequiredViewAsType(source, R.id.frame_values, "field 'valuesFrame'", FrameLayout.class);
    target.clearAllButton = Utils.findRequiredViewAsType(source, R.id.clearAllBtn, "field 'clearAllButton'", AppCompatButton.class);
    target.applyButton = Utils.findRequiredViewAsType(source, R.id.applyBtn, "field 'applyButton'", AppCompatButton.class);
  }

  /**
   * Leaves the assigned fields in place; nothing is cleared here.
   */
  @Override
  public void unbind() {
  }
}
