/*
 * Assigns the checkout fragment's toolbar, content frame and continue button from the inflated
 * view by id and type; Butter Knife's required lookups throw if a view is missing, and unbind
 * releases nothing.
 */
package future.feature.checkout.ui.checkoutmain;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealCheckoutFragment_ViewBinding implements Unbinder {

    public RealCheckoutFragment_ViewBinding(RealCheckoutFragment target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.frameView = Utils.findRequiredViewAsType(source, R.id.delivery_frame, "field 'frameView'", FrameLayout.class);
        target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'",
                                    AppCompatButton.class);
    }

    @Override
    public void unbind() {
    }
}
