/*
 * Assigns the refund list's toolbar and RecyclerView from the inflated view to
 * RealRefundListView's fields. findRequiredViewAsType fails on a missing or mistyped id, and
 * unbind does nothing.
 */
package future.feature.accounts.orderdetails.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealRefundListView_ViewBinding implements Unbinder {
  public RealRefundListView_ViewBinding(RealRefundListView target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.all_item_toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.item_recycler, "field 'recycler'", RecyclerView.class);

  }

  @Override
  public void unbind() {
  }
}
