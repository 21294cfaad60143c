/*
 * Finds the main_layout view in the inflated item view and stores it as the holder's LinearLayout;
 * the lookup throws if the id is missing or of another type, and unbind does nothing.
 */
package future.feature.basket;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import futuregroup.bigbazaar.R;

public class CarMinMaxItemModel$Holder_ViewBinding implements Unbinder {
  public CarMinMaxItemModel$Holder_ViewBinding(CarMinMaxItemModel.Holder target, View source) {
    target.parentLinearLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'parentLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
