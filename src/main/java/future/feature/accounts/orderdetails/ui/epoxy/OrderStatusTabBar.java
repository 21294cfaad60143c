/*
 * FrameLayout that inflates the order status tab layout into itself and binds its TabLayout and
 * divider with Butter Knife in every constructor. setNewTabs clears the existing tabs and adds one
 * tab per section in list order, each titled by getTabTitle.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import future.feature.accounts.orderdetails.ui.OrderSection;

import futuregroup.bigbazaar.R;

import java.util.List;

public class OrderStatusTabBar extends FrameLayout {

    TabLayout tabLayout;
    View divider;

    public OrderStatusTabBar(Context context) {
        super(context);
        initView();
    }

    public OrderStatusTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OrderStatusTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Must run in each constructor, because ButterKnife.bind looks up views inside the layout just
     * inflated into this view, and tabLayout and divider stay null without it.
     */
    private void initView() {
        inflate(getContext(), R.layout.layout_order_status_tab, this);
        ButterKnife.bind(this);
    }

    private void setNewTabs(List<OrderSection> tabList) {
        // Removing the tabs first means repeated calls replace the list instead of appending to
        // it.
        tabLayout.removeAllTabs();
        for (OrderSection section : tabList) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(getTabTitle(section));
            tabLayout.addTab(tab);
        }
    }

    private String getTabTitle(OrderSection section) {
        // Compares the section's name() with All_ITEMS's toString() ignoring case, and any section
        // that does not match gets the cancelled-items title.
        if (section.name().equalsIgnoreCase(OrderSection.All_ITEMS.toString())) {
            return getContext().getString(R.string.text_all_items);
        }
        return getContext().getString(R.string.text_cancelled_items);
    }
}
