/*
 * Wires an OrderFooterModel holder to its layout. It finds the need-help and cancel-order text
 * views by id under source and throws with the quoted field name if either is absent.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import futuregroup.bigbazaar.R;

public class OrderFooterModel$Holder_ViewBinding implements Unbinder {
  public OrderFooterModel$Holder_ViewBinding(OrderFooterModel.Holder target, View source) {
    target.needHelp = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.order_need_help, "field 'needHelp'", AppCompatTextView.class);
    target.cancelOrder = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.order_cancel, "field 'cancelOrder'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
