/*
 * Connects an AllItemsHeaderModel holder to its layout. The constructor finds each view by id
 * under source and stores it in the matching field, and throws with the quoted field name when a
 * view is missing or of another type.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import futuregroup.bigbazaar.R;

public class AllItemsHeaderModel$Holder_ViewBinding implements Unbinder {
  public AllItemsHeaderModel$Holder_ViewBinding(AllItemsHeaderModel.Holder target, View source) {
    target.tvAllItemsValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_all_items_value, "field 'tvAllItemsValue'", AppCompatTextView.class);
    target.tvCancelledItems = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_cancelled_items, "field 'tvCancelledItems'", AppCompatTextView.class);
    target.tvCancelledItemsValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_cancelled_items_value, "field 'tvCancelledItemsValue'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
