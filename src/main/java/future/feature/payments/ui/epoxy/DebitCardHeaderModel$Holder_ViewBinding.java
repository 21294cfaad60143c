/*
 * Fills the three view fields of a DebitCardHeaderModel.Holder from an inflated row. Butter
 * Knife's findRequiredViewAsType throws and names the field when an id is missing. unbind clears
 * nothing, so the fields stay set.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class DebitCardHeaderModel$Holder_ViewBinding implements Unbinder {
    public DebitCardHeaderModel$Holder_ViewBinding(DebitCardHeaderModel.Holder target, View source) {
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
		target.expandView = Utils.findRequiredViewAsType(source, R.id.expand_arrow, "field 'expandView'", ImageView.class);
		target.rlExpandView = Utils.findRequiredViewAsType(source, R.id.rl_expand_view, "field 'rlExpandView'", RelativeLayout.class);
	  }

    @Override
    public void unbind() {
    }
}
