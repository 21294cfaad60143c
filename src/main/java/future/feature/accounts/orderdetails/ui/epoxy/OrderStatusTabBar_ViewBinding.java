/*
 * Sets OrderStatusTabBar's tabLayout from tab_layout_order and its divider from section_divider in
 * the given source view. Each lookup throws if its id is missing, and unbind clears nothing.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import futuregroup.bigbazaar.R;

public class OrderStatusTabBar_ViewBinding implements Unbinder {
  public OrderStatusTabBar_ViewBinding(OrderStatusTabBar target, View source) {
    target.tabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tab_layout_order, "field 'tabLayout'", TabLayout.class);
    target.divider = butterknife.internal.Utils.findRequiredView(source, R.id.section_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
  }
}
