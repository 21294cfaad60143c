/*
 * Binds the gift-voucher row's views into EgvHeaderModel.Holder. The constructor looks up each
 * view by id under source and writes it straight into the holder's package-visible field. Each
 * lookup is required: findRequiredViewAsType throws IllegalStateException when an id is missing or
 * the view has another type, and the quoted field description names the field in that message.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class EgvHeaderModel$Holder_ViewBinding implements Unbinder {
    /**
     * Must run after the row layout has been inflated, because no lookup may fail.
     */
    public EgvHeaderModel$Holder_ViewBinding(final EgvHeaderModel.Holder target, View source) {
        target.textViewWalletTitle = Utils.findRequiredViewAsType(source, R.id.textViewWalletTitle, "field 'textViewWalletTitle'", TextView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
        target.expandView = Utils.findRequiredViewAsType(source, R.id.expand_arrow, "field 'expandView'", ImageView.class);
        target.expandViewDown = Utils.findRequiredViewAsType(source, R.id.expand_arrow_down, "field 'expandViewDown'", ImageView.class);
        target.rlExpandView = Utils.findRequiredViewAsType(source, R.id.rl_expand_view, "field 'rlExpandView'", RelativeLayout.class);
        // divider is looked up without a cast, since the holder field is a plain View.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.buttonAddEgv = Utils.findRequiredViewAsType(source, R.id.buttonAddEgvDetails, "field 'buttonAddEgv'", Button.class);
        target.linearLayoutCompatEgv = Utils.findRequiredViewAsType(source, R.id.linearLayoutCompatEgv, "field 'linearLayoutCompatEgv'", LinearLayoutCompat.class);
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }
}
