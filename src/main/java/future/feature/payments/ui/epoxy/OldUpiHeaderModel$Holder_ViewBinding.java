/*
 * Binds the UPI header's single radio button, found under the id radioButtonUpi, into the holder
 * field radioButtonCod, and clears it on unbind.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class OldUpiHeaderModel$Holder_ViewBinding implements Unbinder {
    private OldUpiHeaderModel.Holder target;

    public OldUpiHeaderModel$Holder_ViewBinding(OldUpiHeaderModel.Holder target, View source) {
        this.target = target;

        // The view id and the field name differ, so the two must be kept in step with Holder's
        // @BindView annotation.
        target.radioButtonCod = Utils.findRequiredViewAsType(source, R.id.radioButtonUpi, "field 'radioButtonCod'", RadioButton.class);
    }

    @Override
    public void unbind() {
        OldUpiHeaderModel.Holder target = this.target;
        // unbind throws on a repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioButtonCod = null;
    }
}
