/*
 * Finds the bank list, root layout and view-all button of an InternetBankingModel.Holder in the
 * given view, assigns them to the holder, and nulls all three on unbind.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class InternetBankingModel$Holder_ViewBinding implements Unbinder {
    private InternetBankingModel.Holder target;

    public InternetBankingModel$Holder_ViewBinding(InternetBankingModel.Holder target, View source) {
        this.target = target;

        // netbanking_list must be a RecyclerView; a missing id or another view class throws when
        // the holder is bound.
        target.netbankingList = Utils.findRequiredViewAsType(source, R.id.netbanking_list, "field 'netbankingList'", RecyclerView.class);
        // rootLayout is read from the root id; InternetBankingModel uses it only to get a Context.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", RelativeLayout.class);
        target.buttonViewAllBanks = Utils.findRequiredViewAsType(source, R.id.buttonViewAllBanks, "field 'buttonViewAllBanks'", Button.class);
    }

    public void unbind() {
        InternetBankingModel.Holder target = this.target;
        // target was nulled by the first unbind, so a second one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.netbankingList = null;
        target.rootLayout = null;
        target.buttonViewAllBanks = null;
    }
}
