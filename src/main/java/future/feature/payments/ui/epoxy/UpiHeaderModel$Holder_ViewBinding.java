/*
 * Fills each view field of an UpiHeaderModel.Holder from the inflated UPI header row by resource
 * id. Utils throws when a required view is absent or of another type. unbind is empty, so the
 * references stay.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class UpiHeaderModel$Holder_ViewBinding implements Unbinder {
  public UpiHeaderModel$Holder_ViewBinding(UpiHeaderModel.Holder obj, View view) {
    obj.textNeedToRegistered = Utils.findRequiredViewAsType(view, R.id.text_view_need_to_registered, "field 'textNeedToRegistered'", TextView.class);
    obj.rootLayout = Utils.findRequiredViewAsType(view, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    obj.expandView = Utils.findRequiredViewAsType(view, R.id.expand_arrow, "field 'expandView'", ImageView.class);
    obj.expandViewDown = Utils.findRequiredViewAsType(view, R.id.expand_arrow_down, "field 'expandViewDown'", ImageView.class);
    obj.rlExpandView = Utils.findRequiredViewAsType(view, R.id.rl_expand_view, "field 'rlExpandView'", RelativeLayout.class);
    // The divider is looked up without a cast, so any view type fits.
    obj.divider = Utils.findRequiredView(view, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
  }
}
