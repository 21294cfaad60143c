/*
 * Wires an OrderAddressModel holder to its layout. The constructor looks up the home-address title
 * and details, the divider, and the store-address title and details under source, and throws with
 * the quoted field name when a required view is missing.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import futuregroup.bigbazaar.R;

public class OrderAddressModel$Holder_ViewBinding implements Unbinder {
  public OrderAddressModel$Holder_ViewBinding(OrderAddressModel.Holder target, View source) {
    target.textViewTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'textViewTitle'", AppCompatTextView.class);
    target.textViewDetail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'textViewDetail'", AppCompatTextView.class);
    // The divider is looked up without a type because the holder keeps it as a plain View and only
    // changes its visibility.
    target.dividerView = butterknife.internal.Utils.findRequiredView(source, R.id.divider, "field 'dividerView'");
    target.textViewPickupTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_pickup_address_title, "field 'textViewPickupTitle'", AppCompatTextView.class);
    target.textViewPickupDetail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_pickup_address_details, "field 'textViewPickupDetail'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
