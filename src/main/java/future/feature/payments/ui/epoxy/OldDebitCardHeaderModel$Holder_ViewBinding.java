/*
 * Connects an OldDebitCardHeaderModel.Holder to its item view: the constructor looks up the radio
 * button and root layout by id and stores them in the holder, and unbind clears them again.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class OldDebitCardHeaderModel$Holder_ViewBinding implements Unbinder {
    private OldDebitCardHeaderModel.Holder target;

    public OldDebitCardHeaderModel$Holder_ViewBinding(OldDebitCardHeaderModel.Holder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name appears in that error message.
        target.radioButtonCod = Utils.findRequiredViewAsType(source, R.id.radioButtonCod, "field 'radioButtonCod'", RadioButton.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OldDebitCardHeaderModel.Holder target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioButtonCod = null;
        target.rootLayout = null;
    }
}
