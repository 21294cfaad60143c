/*
 * Binds the add-money button and the balance text into FuturePayDetailModel.Holder;
 * textViewBalance comes from the textViewWalletAvailable id. A missing or mistyped view makes
 * findRequiredViewAsType throw IllegalStateException.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class FuturePayDetailModel$Holder_ViewBinding implements Unbinder {
    public FuturePayDetailModel$Holder_ViewBinding(final FuturePayDetailModel.Holder target, View source) {
        target.buttonAddMoney = Utils.findRequiredViewAsType(source, R.id.buttonAddMoney, "field 'buttonAddMoney'", Button.class);
        target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.textViewWalletAvailable, "field 'textViewBalance'", TextView.class);
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }
}
