/*
 * Fills the view fields of a BbpcHeaderModel.Holder from an inflated row by finding each resource
 * id and casting the view to the field's widget type. Butter Knife's findRequiredViewAsType throws
 * when a view is missing, and its message names the field. The ids expand_arrow and
 * expand_arrow_down go to expandView and expandViewDown, and rl_add_money goes to
 * rlAddMoneylayout.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class BbpcHeaderModel$Holder_ViewBinding implements Unbinder {
    public BbpcHeaderModel$Holder_ViewBinding(BbpcHeaderModel.Holder target, View source) {
    target.textViewWalletBalance = Utils.findRequiredViewAsType(source, R.id.textViewWalletBalance, "field 'textViewWalletBalance'", TextView.class);
		target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
		target.expandView = Utils.findRequiredViewAsType(source, R.id.expand_arrow, "field 'expandView'", ImageView.class);
		target.buttonAddMoney = Utils.findRequiredViewAsType(source, R.id.buttonAddMoney, "field 'buttonAddMoney'", Button.class);
		target.rlAddMoneylayout = Utils.findRequiredViewAsType(source, R.id.rl_add_money, "field 'rlAddMoneylayout'", RelativeLayout.class);
		target.expandViewDown = Utils.findRequiredViewAsType(source, R.id.expand_arrow_down, "field 'expandViewDown'", ImageView.class);
		target.rlExpandView = Utils.findRequiredViewAsType(source, R.id.rl_expand_view, "field 'rlExpandView'", RelativeLayout.class);
	  }

    /**
     * unbind clears nothing, so every holder field keeps pointing at its view.
     */
    @Override
    public void unbind() {
    }
}
