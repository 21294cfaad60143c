/*
 * Looks up each view of a delivery group row by its layout id and stores it on the matching
 * OrderItemsStandard.Holder field for bind to use. Utils.findRequiredViewAsType checks the view's
 * class. The quoted field description names the field in the error raised when an id is absent, so
 * the layout must hold all four ids.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class OrderItemsStandard$Holder_ViewBinding implements Unbinder  {
    public OrderItemsStandard$Holder_ViewBinding(OrderItemsStandard.Holder target, View source) {
        target.deliveryTypeHeader = Utils.findRequiredViewAsType(source, R.id.delivery_type, "field 'deliveryTypeHeader'", AppCompatTextView.class);
        target.deliveryCount = Utils.findRequiredViewAsType(source, R.id.delivery_item_count, "field 'deliveryCount'", AppCompatTextView.class);
        target.viewAllBtn = Utils.findRequiredViewAsType(source, R.id.delivery_view_all_btn, "field 'viewAllBtn'", AppCompatButton.class);
        target.appCompatTextViewItemName = Utils.findRequiredViewAsType(source, R.id.appCompatTextViewItemName, "field 'appCompatTextViewItemName'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }
}
