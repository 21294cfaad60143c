/*
 * Fills the view fields of a CodModel.Holder by finding each resource id in the inflated row and
 * casting the view to the field's type. Butter Knife's findRequiredViewAsType throws when a view
 * is absent and names the field. unbind clears nothing, so the fields stay set.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class CodModel$Holder_ViewBinding implements Unbinder {
    public CodModel$Holder_ViewBinding(CodModel.Holder target, View source) {
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
		target.expandView = Utils.findRequiredViewAsType(source, R.id.expand_arrow, "field 'expandView'", ImageView.class);
		target.rlExpandView = Utils.findRequiredViewAsType(source, R.id.rl_expand_view, "field 'rlExpandView'", RelativeLayout.class);
		// This text view carries the over-limit and under-limit messages that CodModel writes.
		target.txtAbovePurchaseLimit = Utils.findRequiredViewAsType(source, R.id.txt_above_purchase_limit, "field 'txtAbovePurchaseLimit'", AppCompatTextView.class);
	  }

    @Override
    public void unbind() {
    }
}
