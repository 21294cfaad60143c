/*
 * Fills the five bound fields of RealDeliveryItemHorizontalView from the given source view by
 * resource id, checking each view against its declared widget type.
 */
package future.feature.deliveryitemshorizontal.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealDeliveryItemHorizontalView_ViewBinding implements Unbinder {
  public RealDeliveryItemHorizontalView_ViewBinding(RealDeliveryItemHorizontalView target,
      View source) {
    // Each lookup fails fast with an exception naming the field if the id is missing or the view
    // has another type. Any row passed in must therefore contain all five ids, including
    // appCompatTextViewItemName.
    target.deliveryTypeHeader = Utils.findRequiredViewAsType(source, R.id.delivery_type, "field 'deliveryTypeHeader'", AppCompatTextView.class);
    target.deliveryCount = Utils.findRequiredViewAsType(source, R.id.delivery_item_count, "field 'deliveryCount'", AppCompatTextView.class);
    target.viewAllBtn = Utils.findRequiredViewAsType(source, R.id.delivery_view_all_btn, "field 'viewAllBtn'", AppCompatButton.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.delivery_item_list, "field 'recycler'", RecyclerView.class);
    target.appCompatTextViewItemName = Utils.findRequiredViewAsType(source, R.id.appCompatTextViewItemName, "field 'appCompatTextViewItemName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
