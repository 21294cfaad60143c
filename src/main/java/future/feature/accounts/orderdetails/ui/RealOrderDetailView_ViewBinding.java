/*
 * Looks up the order detail screen's toolbar, action button, tab layout, Epoxy recycler and help
 * link by id in the inflated view, and assigns them to RealOrderDetailView's package-private
 * fields. findRequiredViewAsType fails when an id is missing or has a different view type, so the
 * layout must contain all five views. unbind does nothing.
 */
package future.feature.accounts.orderdetails.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;

import futuregroup.bigbazaar.R;

public class RealOrderDetailView_ViewBinding implements Unbinder {
  public RealOrderDetailView_ViewBinding(RealOrderDetailView target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.btnReorder = Utils.findRequiredViewAsType(source, R.id.btn_reorder, "field 'btnReorder'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_order_status, "field 'tabLayout'", TabLayout.class);
    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_detail_recycler, "field 'orderRecyclerView'", EpoxyRecyclerView.class);
    target.needHelp = Utils.findRequiredViewAsType(source, R.id.order_need_help, "field 'needHelp'", AppCompatTextView.class);

  }

  @Override
  public void unbind() {
  }
}
