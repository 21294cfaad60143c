/*
 * Binds the wallet row's views into FbbWalletModel.Holder. Each view is looked up by id under
 * source and assigned to its field. A missing id, or a view of another type, makes
 * findRequiredViewAsType throw IllegalStateException naming the field.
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

public class FbbWalletModel$Holder_ViewBinding implements Unbinder {
    public FbbWalletModel$Holder_ViewBinding(final FbbWalletModel.Holder target, View source) {
        target.textViewWalletBalance = Utils.findRequiredViewAsType(source, R.id.textViewWalletBalance, "field 'textViewWalletBalance'", TextView.class);
        // rootLayout is cast to RelativeLayout here, so the wallet row's layout must use that type
        // for the id, unlike the gift-voucher row's ConstraintLayout.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
        target.expandView = Utils.findRequiredViewAsType(source, R.id.expand_arrow, "field 'expandView'", ImageView.class);
        target.buttonAddMoney = Utils.findRequiredViewAsType(source, R.id.buttonAddMoney, "field 'buttonAddMoney'", Button.class);
        // The id is rl_add_money while the field is rlAddMoneylayout; the description string
        // follows the field name.
        target.rlAddMoneylayout = Utils.findRequiredViewAsType(source, R.id.rl_add_money, "field 'rlAddMoneylayout'", RelativeLayout.class);
        target.expandViewDown = Utils.findRequiredViewAsType(source, R.id.expand_arrow_down, "field 'expandViewDown'", ImageView.class);
        target.rlExpandView = Utils.findRequiredViewAsType(source, R.id.rl_expand_view, "field 'rlExpandView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }
}
