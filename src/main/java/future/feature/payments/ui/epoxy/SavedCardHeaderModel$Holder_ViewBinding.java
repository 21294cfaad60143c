/*
 * Binds the root layout of a SavedCardHeaderModel.Holder by id on construction, and releases it in
 * unbind.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class SavedCardHeaderModel$Holder_ViewBinding implements Unbinder {
    private SavedCardHeaderModel.Holder target;

    public SavedCardHeaderModel$Holder_ViewBinding(SavedCardHeaderModel.Holder target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RelativeLayout, naming the field in the
        // message.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SavedCardHeaderModel.Holder target = this.target;
        // Only one unbind is allowed per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
    }
}
