/*
 * Connects MultipleMrpDialogFragment's view fields to views under source by id, throwing when a
 * required view is missing or has the wrong type. The update button also gets a debounced click
 * listener that calls onbuttonupdateclick, which is how the dialog's update action is reached.
 * unbind clears nothing, so the fields keep their views.
 */
package future.feature.scan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import futuregroup.bigbazaar.R;

public class MultipleMrpDialogFragment_ViewBinding implements Unbinder {


    public MultipleMrpDialogFragment_ViewBinding(final MultipleMrpDialogFragment target, View source) {

        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name_textview, "field 'productName'", TextView.class);
        target.brandName = Utils.findRequiredViewAsType(source, R.id.product_brand_textview, "field 'brandName'", TextView.class);
        target.currentMrp = Utils.findRequiredViewAsType(source, R.id.current_mrp_textview, "field 'currentMrp'", TextView.class);
        target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_textVew, "field 'errorTextView'", TextView.class);
        target.newMrp = Utils.findRequiredViewAsType(source, R.id.new_mrp_edittext, "field 'newMrp'", EditText.class);
        target.imageViewItem = Utils.findRequiredViewAsType(source, R.id.iv_item_image, "field 'imageViewItem'", ImageView.class);
        // A single lookup serves both the updateButton field and its click listener.
        View view = Utils.findRequiredView(source, R.id.update_mrp_button, "field 'updateButton'");
        target.updateButton = Utils.castView(view, R.id.update_mrp_button, "field 'updateButton'", Button.class);
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a burst of
        // taps sends one update.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onbuttonupdateclick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
