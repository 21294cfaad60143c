/*
 * Fills the five public view fields of a RealHomeView from an inflated layout, looking each one up
 * by id and checking its type. Each lookup is required, so a missing id or a view of another class
 * fails at once with an exception quoting the field description.
 */
package future.feature.home.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.airbnb.epoxy.EpoxyRecyclerView;

import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealHomeView_ViewBinding implements Unbinder {

    public RealHomeView_ViewBinding(RealHomeView target, View source) {
        target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'homeRecyclerView'", EpoxyRecyclerView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.home_progress, "field 'progressView'", RelativeLayout.class);
        target.scheduledOrdersRecyclerView = Utils.findRequiredViewAsType(source, R.id.scheduled_orders_recycler, "field 'scheduledOrdersRecyclerView'", EpoxyRecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshView'", TextView.class);
        // homeRefresh must exist here, because the RealHomeView constructor sets its refresh
        // listener right after binding.
        target.homeRefresh = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'homeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
