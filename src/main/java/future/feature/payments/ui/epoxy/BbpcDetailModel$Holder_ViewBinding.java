/*
 * Looks up the five views of a BbpcDetailModel.Holder in the given view, stores them in the
 * holder's fields, and nulls all five on unbind so the holder keeps no views.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class BbpcDetailModel$Holder_ViewBinding implements Unbinder {
    private BbpcDetailModel.Holder target;

    public BbpcDetailModel$Holder_ViewBinding(BbpcDetailModel.Holder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not of the named class, so the
        // layout must contain all five.
        target.buttonAddMoney = Utils.findRequiredViewAsType(source, R.id.buttonAddMoney, "field 'buttonAddMoney'", Button.class);
        // textViewBalance is read from the textViewWalletAvailable id, not from an id of its own
        // name.
        target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.textViewWalletAvailable, "field 'textViewBalance'", TextView.class);
        target.textViewWalletTitle = Utils.findRequiredViewAsType(source, R.id.textViewWalletTitle, "field 'textViewWalletTitle'", TextView.class);
        target.textViewRemainingAmount = Utils.findRequiredViewAsType(source, R.id.textViewRemainingAmount, "field 'textViewRemainingAmount'", TextView.class);
        // cardViewRoot comes from the root id and must be a RelativeLayout.
        target.cardViewRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'cardViewRoot'", RelativeLayout.class);
    }

    public void unbind() {
        BbpcDetailModel.Holder target = this.target;
        // The first call clears target, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonAddMoney = null;
        target.textViewBalance = null;
        target.textViewWalletTitle = null;
        target.textViewRemainingAmount = null;
        target.cardViewRoot = null;
    }
}
