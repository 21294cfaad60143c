/*
 * Wires an OrderDetailsModel holder to its layout. The constructor finds each required view by id
 * under source, checks that it is an AppCompatTextView and assigns it to the holder field named in
 * the quoted text; that text appears in the exception thrown when a view is missing.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import futuregroup.bigbazaar.R;

public class OrderDetailsModel$Holder_ViewBinding implements Unbinder {
  public OrderDetailsModel$Holder_ViewBinding(OrderDetailsModel.Holder target, View source) {
    target.orderId = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'orderId'", AppCompatTextView.class);
    target.tvItemsTotal = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_items_total, "field 'tvItemsTotal'", AppCompatTextView.class);
    target.tvDiscount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", AppCompatTextView.class);
    target.tvDeliveryCharges = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_delivery_charges, "field 'tvDeliveryCharges'", AppCompatTextView.class);
    // The label beside the delivery charge is bound separately so bind can hide it along with the
    // value when an order is not home-delivered.
    target.tvDeliveryChargesHolder = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_delivery_charges_text, "field 'tvDeliveryChargesHolder'", AppCompatTextView.class);
    target.tvTotal = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", AppCompatTextView.class);
    target.tvPaymentMode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_payment_modes, "field 'tvPaymentMode'", AppCompatTextView.class);
    target.tvTotalSavings = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_total_saving, "field 'tvTotalSavings'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
