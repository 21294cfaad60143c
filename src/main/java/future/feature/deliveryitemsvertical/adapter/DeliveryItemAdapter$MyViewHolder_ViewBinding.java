/*
 * Assigns the seven views of a delivery item row to a DeliveryItemAdapter.MyViewHolder by id,
 * checking each against its widget type.
 */
package future.feature.deliveryitemsvertical.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class DeliveryItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public DeliveryItemAdapter$MyViewHolder_ViewBinding(DeliveryItemAdapter.MyViewHolder target,
      View source) {
    // A missing id or a mismatched type throws with the field name. Any layout bound to this
    // holder must therefore contain every one of these ids, each with the matching widget type.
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
  }
}
