/*
 * Connects each view of a cart row to its ScanAndGoAdapter.ViewHolder field by looking it up by
 * id. ButterKnife.bind in the holder's constructor finds this class by the holder's class name
 * plus "_ViewBinding" and calls its (target, View) constructor. The class name and that
 * constructor signature must stay as they are.
 */
package future.feature.scan.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class ScanAndGoAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * findRequiredViewAsType throws IllegalStateException, quoting the field description, when an
     * id is missing from the row or its view has another type. Every id here must therefore exist
     * in item_self_checkout_cart.
     */
    public ScanAndGoAdapter$ViewHolder_ViewBinding(ScanAndGoAdapter.ViewHolder target, View source) {
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_item_image, "field 'imageView'", ImageView.class);
        target.buttonPlus = Utils.findRequiredViewAsType(source, R.id.iv_postive, "field 'buttonPlus'", AppCompatImageView.class);
        target.buttonMinus = Utils.findRequiredViewAsType(source, R.id.iv_negative, "field 'buttonMinus'", AppCompatImageView.class);
        target.textviewProductname = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'textviewProductname'", TextView.class);
        target.textviewItemQuantity = Utils.findRequiredViewAsType(source, R.id.tv_itemquantity, "field 'textviewItemQuantity'", TextView.class);
        target.textviewBrandName = Utils.findRequiredViewAsType(source, R.id.textViewProductBrand, "field 'textviewBrandName'", TextView.class);
        target.textviewDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discountprice, "field 'textviewDiscountPrice'", TextView.class);
        target.textviewPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'textviewPrice'", TextView.class);
        target.textviewItemCount = Utils.findRequiredViewAsType(source, R.id.count_tv_bp, "field 'textviewItemCount'", AppCompatTextView.class);
        target.layoutMultipleMrp = Utils.findRequiredViewAsType(source, R.id.multipleMrpLayout, "field 'layoutMultipleMrp'", LinearLayout.class);
        target.buttonEditMrp = Utils.findRequiredViewAsType(source, R.id.edit_mrp_button, "field 'buttonEditMrp'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
