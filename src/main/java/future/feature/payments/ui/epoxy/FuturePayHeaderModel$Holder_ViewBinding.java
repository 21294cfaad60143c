/*
 * Fills the view fields of a FuturePayHeaderModel holder by looking up each view in the inflated
 * row by resource id and casting it to the field's type. ButterKnife's findRequiredViewAsType
 * throws if an id is missing or the view has another type. unbind is empty, so the holder keeps
 * every reference after unbinding.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class FuturePayHeaderModel$Holder_ViewBinding implements Unbinder {
  public FuturePayHeaderModel$Holder_ViewBinding(FuturePayHeaderModel.Holder rootLayout,
      View view) {
    rootLayout.textViewWalletBalance = Utils.findRequiredViewAsType(view, R.id.textViewWalletBalance, "field 'textViewWalletBalance'", TextView.class);
    rootLayout.rootLayout = Utils.findRequiredViewAsType(view, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    rootLayout.expandView = Utils.findRequiredViewAsType(view, R.id.expand_arrow, "field 'expandView'", ImageView.class);
    rootLayout.expandViewDown = Utils.findRequiredViewAsType(view, R.id.expand_arrow_down, "field 'expandViewDown'", ImageView.class);
    rootLayout.rlExpandView = Utils.findRequiredViewAsType(view, R.id.rl_expand_view, "field 'rlExpandView'", RelativeLayout.class);
    // The divider field is a plain View, so it is looked up without a type cast.
    rootLayout.divider = Utils.findRequiredView(view, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
  }
}
