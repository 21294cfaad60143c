/*
 * Shows a list of scheduled orders from a chosen position, lets the user open an order's details
 * or reschedule it, and reloads the list when MainActivity fires its refresh listener. The first
 * display uses the navigation arguments. Once the presenter has delivered data through showOrders,
 * hasLoaded makes later view creations keep the fetched list instead. The details view and
 * presenter are registered in onStart. The details view and activity listener are removed in
 * onStop, but the presenter is removed only in onDestroy.
 */
package future.feature.reschedule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.base.BaseFragment2;
import future.feature.main.MainActivity;
import future.feature.main.contract.MainScreen;
import future.feature.reschedule.network.model.ScheduledOrder;
import future.feature.reschedule.ui.RealScheduledOrderDetailsView;
import future.feature.reschedule.ui.ScheduledOrderDetailsView;
import future.feature.userrespository.UserRepository;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ScheduledOrdersDetailsFragment extends BaseFragment2 implements ScheduledOrderDetailsView.Listener,
        MainScreen, ScheduledOrdersPresenter.ScheduledOrdersView {

    /**
     * Index passed to the details view with every list; it is set only from the navigation
     * arguments, so reloads keep the original position.
     */
    private int position;
    private ScheduledOrderAnalytics tracker;

    /** Lets MainActivity ask this screen to reload its orders. */
    public interface RefreshListener {
        void onRefresh();
    }

    private RealScheduledOrderDetailsView detailsView;
    private ScheduledOrdersPresenter presenter;
    private UserRepository userRepository;
    private List<ScheduledOrder> orders = new ArrayList<>();

    /**
     * Set by showOrders, or by showError when it empties a one-order list; once true,
     * onViewCreated keeps the in-memory orders instead of re-reading the navigation arguments.
     */
    private boolean hasLoaded;

    @Override
    public void onMoreDetailsClicked(int position) {
        Timber.d("onMoreDetailsClicked %s. orderListSize %s", position, orders.size());
        // Positions at or beyond the current list size are ignored rather than indexing past the
        // end, since a reload may have replaced the list.
        if (position < orders.size()) {
            String orderNumber = orders.get(position).orderNumber();
            Timber.d("Going to order details %s ", orderNumber);
            getComponent().createNavigator().openOrderDetails(orderNumber);
        }
    }

    @Override
    public void onRescheduledOrderClicked(int position) {
        if (position >= orders.size()) {
            return;
        }
        ScheduledOrder order = orders.get(position);
        Timber.d("onRescheduledOrderClicked %s", position + " isHomeDelivery-"
                + order.isHomeDelivery() + ", isInStore:" + order.isInStore());
        tracker.trackRescheduleClicked("persistent_orders", order);
        // Opens checkout for this shipment with its delivery-type flags, shipment id and order
        // number, and "persistent_orders" as the source page; the other literal arguments are
        // fixed for this entry point.
        getComponent().createNavigator().openCheckout(order.isHomeDelivery(),
                order.isInStore(), null, true, true, order.shipmentId(), order.orderNumber(),
                "persistent_orders", null, null, false);
    }

    /**
     * Kept in a field so the same instance is given to MainActivity on attach. The lambda reads
     * presenter and userRepository when it fires, so it must not fire before onCreateView has
     * assigned them.
     */
    private final RefreshListener reloadListener = () -> presenter.loadOrders(userRepository.getCustomerId());

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            MainActivity activity = (MainActivity) context;
            activity.setListener(reloadListener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every collaborator is created here, so onStart, the click handlers and the reload
        // listener all depend on the view having been created first.
        detailsView = getComponent().createViewFactory().createScheduledOrderDetailsView(container);
        presenter = getComponent().createScheduledOrdersPresenter();
        userRepository = getComponent().getUserRepository();
        tracker = getComponent().createScheduledOrderAnalytics();
        return detailsView.getView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The null check covers a fragment that is destroyed before onCreateView ever ran.
            presenter.removeItem(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getContext() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getContext();
            // Clearing the listener stops MainActivity from calling a reload on a fragment that is
            // no longer attached.
            activity.setListener((RefreshListener) null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        detailsView.addItem(this);
        presenter.addItem(this);
        ((MainActivity) requireActivity()).addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        detailsView.removeItem(this);
        ((MainActivity) requireActivity()).removeListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NavController navController = getNavController();
        // Before the first presenter answer the list and position come from the arguments; after
        // it, the fetched list survives view recreation, and an empty one sends the user back.
        if(!hasLoaded) {
            orders = ScheduledOrdersDetailsFragmentArgs.fromBundle(getArguments()).getScheduledOrders();
            position = ScheduledOrdersDetailsFragmentArgs.fromBundle(getArguments()).getPosition();
        } else if (navController!= null && CollectionUtils.isEmpty(orders)) {
            // A reload left nothing to show, so leave this screen.
            navController.navigateUp();
        }
        // Runs in both branches, so the view is filled with the current list even when navigateUp
        // has just been requested.
        detailsView.showScheduledOrders(orders, position);
    }

    @Override
    public void showError(String error) {
        // Only a one-order list is cleared. For example, with 1 order an error empties the list,
        // and the next onViewCreated calls navigateUp; with 3 orders nothing changes and the error
        // is not shown.
        if (orders.size() == 1) {
            hasLoaded = true;
            orders.clear();
        }
    }

    @Override
    public void onNavigateBack() {
        requireActivity().onBackPressed();
    }

    @Override
    public void showOrders(List<ScheduledOrder> orders) {
        // Replaces the list as a whole and re-renders it at the original position, without
        // adjusting position to the new size.
        this.orders = orders;
        hasLoaded = true;
        detailsView.showScheduledOrders(orders, position);
    }

    @Override
    public boolean isNavigable() {
        return true;
    }
}
