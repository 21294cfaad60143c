/*
 * Looks up the no and yes buttons in the inflated root view by id and assigns them to the dialog's
 * package-private fields; unbind does nothing, so the fields stay assigned.
 */
package future.feature.exit.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealExitDialogFragment_ViewBinding implements Unbinder {
    public RealExitDialogFragment_ViewBinding(RealExitDialogFragment target, View source) {
        target.noButton = Utils.findRequiredViewAsType(source, R.id.no_button, "field 'noButton'", AppCompatButton.class);
        target.yesButton = Utils.findRequiredViewAsType(source, R.id.yes_button, "field 'yesButton'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
    }
}
