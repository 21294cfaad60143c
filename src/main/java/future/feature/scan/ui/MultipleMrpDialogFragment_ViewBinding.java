package future.feature.scan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;

import futuregroup.bigbazaar.R;

/**
 * Assigns the dialog's view fields by id and routes the update button's clicks. It must run after
 * setContentView so that the ids exist.
 */
public class MultipleMrpDialogFragment_ViewBinding implements Unbinder {


    public MultipleMrpDialogFragment_ViewBinding(final MultipleMrpDialogFragment target, View source) {

        target.productName = butterknife.b.c.c(source, R.id.product_name_textview, "field 'productName'", TextView.class);
        target.brandName = butterknife.b.c.c(source, R.id.product_brand_textview, "field 'brandName'", TextView.class);
        target.currentMrp = butterknife.b.c.c(source, R.id.current_mrp_textview, "field 'currentMrp'", TextView.class);
        target.errorTextView = butterknife.b.c.c(source, R.id.error_textVew, "field 'errorTextView'", TextView.class);
        target.newMrp = butterknife.b.c.c(source, R.id.new_mrp_edittext, "field 'newMrp'", EditText.class);
        target.imageViewItem = butterknife.b.c.c(source, R.id.iv_item_image, "field 'imageViewItem'", ImageView.class);
        // The button is fetched as a plain View first so that the same instance can take the click
        // listener below.
        View view = butterknife.b.c.a(source, R.id.update_mrp_button, "field 'updateButton'");
        target.updateButton = butterknife.b.c.a(view, R.id.update_mrp_button, "field 'updateButton'", Button.class);
        // Android marks a view clickable when a listener is set. afterTextChanged later switches
        // that flag as the input changes.
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onbuttonupdateclick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
