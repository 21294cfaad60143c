/*
 * Fills RealDeliveryItemView's toolbar and recycler fields from the inflated layout by view id;
 * unbind leaves the fields set.
 */
package future.feature.deliveryitemsvertical.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealDeliveryItemView_ViewBinding implements Unbinder {
  public RealDeliveryItemView_ViewBinding(RealDeliveryItemView target, View source) {
    // Each required lookup throws if its id is missing or the view has another type, so the layout
    // needs both views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.all_item_toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.item_recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
