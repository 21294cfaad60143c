/*
 * Binds the views of one ordered-item row to OrderItemsModel.Holder by layout id: the image,
 * cancelled badge, offer tag, name, weight, count and price. Each lookup goes through
 * Utils.findRequiredViewAsType, which checks the view's class. The quoted field description
 * appears in the error raised when an id is absent, so the layout must contain all seven ids.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class OrderItemsModel$Holder_ViewBinding implements Unbinder  {
    public OrderItemsModel$Holder_ViewBinding(OrderItemsModel.Holder target, View source) {
        target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", AppCompatImageView.class);
        target.itemCancelled = Utils.findRequiredViewAsType(source, R.id.item_cancelled, "field 'itemCancelled'", AppCompatTextView.class);
        target.offerApplied = Utils.findRequiredViewAsType(source, R.id.offer_applied, "field 'offerApplied'", AppCompatTextView.class);
        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", AppCompatTextView.class);
        target.itemWeight = Utils.findRequiredViewAsType(source, R.id.item_weight, "field 'itemWeight'", AppCompatTextView.class);
        target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", AppCompatTextView.class);
        target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }
}
