/*
 * Builds the scheduled order details screen: inflates its layout, plugs an Epoxy controller into
 * the recycler and sets up a toolbar with a back arrow. Order data arrives through
 * showScheduledOrders, which hands the list to the controller and scrolls to a given position.
 * Back presses and row clicks are passed on to the listeners returned by getItemsView. Row clicks
 * go out only while AppUtils.isOnline reports a connection; offline clicks are dropped with no
 * feedback.
 */
package future.feature.reschedule.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.epoxy.EpoxyRecyclerView;

import future.commons.navigation.ObservableBase;
import future.core.util.AppUtils;
import future.feature.reschedule.network.model.ScheduledOrder;
import future.feature.reschedule.ui.epoxy.ScheduledOrderDetailsEpoxyController;

import futuregroup.bigbazaar.R;

import java.util.List;

import timber.log.Timber;

public class RealScheduledOrderDetailsView extends ObservableBase<ScheduledOrderDetailsView.Listener>
        implements ScheduledOrderDetailsView, ScheduledOrderDetailsEpoxyController.Listener {

    /**
     * Built with this view as its listener, so row button clicks come back through
     * onMoreDetailsClicked and onRescheduledOrderClicked.
     */
    private final ScheduledOrderDetailsEpoxyController controller;

    /**
     * Set by RealScheduledOrderDetailsView_ViewBinding from R.id.scheduled_orders_recycler.
     */
    public EpoxyRecyclerView epoxyRecyclerView;

    public RealScheduledOrderDetailsView(LayoutInflater inflater, ViewGroup parent) {
        // Binding has to come first because the next lines read epoxyRecyclerView, which must
        // already be set.
        bindView(inflater.inflate(R.layout.fragment_scheduled_orders_details, parent, false));
        controller = new ScheduledOrderDetailsEpoxyController(this);
        epoxyRecyclerView.setController(controller);
        // Spacing between rows comes from the dp_16 dimension, converted to whole pixels.
        epoxyRecyclerView.setItemSpacingPx(getViewContext().getResources().getDimensionPixelOffset(R.dimen.dp_16));
        setupToolbar();
    }

    private void setupToolbar() {
        Toolbar toolbar = getView().findViewById(R.id.tool_bar);
        toolbar.setTitle(toolbar.getContext().getString(R.string.scheduled_order_details));
        toolbar.setNavigationIcon(R.drawable.svg_back);
        // Each listener is told about the back press; nothing is done here beyond forwarding it.
        toolbar.setNavigationOnClickListener(v -> {
            for (ScheduledOrderDetailsView.Listener listener : getItemsView()) {
                listener.onNavigateBack();
            }
        });
    }

    /**
     * itemWithId is used as an adapter position, not an id: a value of 2 scrolls so the third row
     * is in view.
     */
    public void showScheduledOrders(List<ScheduledOrder> data, int itemWithId) {
        Timber.d("Got the Scheduled items. Total : %s", data.size());
        controller.setData(data);
        epoxyRecyclerView.getLayoutManager().scrollToPosition(itemWithId);
    }

    @Override
    public void onMoreDetailsClicked(int position) {
        Timber.d("onMoreDetailsClicked %s", position);
        // Offline clicks are dropped here, before any listener sees them.
        if (AppUtils.isOnline(getViewContext())) {
            for (ScheduledOrderDetailsView.Listener listener : getItemsView()) {
                listener.onMoreDetailsClicked(position);
            }
        }
    }

    @Override
    public void onRescheduledOrderClicked(int position) {
        Timber.d("onRescheduledOrderClicked %s", position);
        if (AppUtils.isOnline(getViewContext())) {
            for (ScheduledOrderDetailsView.Listener listener : getItemsView()) {
                listener.onRescheduledOrderClicked(position);
            }
        }
    }
}
