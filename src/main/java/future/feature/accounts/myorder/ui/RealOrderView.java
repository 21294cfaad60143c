/*
 * Renders the order list screen by inflating the layout, wiring the recycler to an
 * OrderEpoxyController and setting up the toolbar. Rows report taps through
 * OrderItemClickListener, and those taps and the toolbar back button are passed to every
 * registered OrderView.Listener. Orders arrive through showOrders, which fills in the section
 * titles before it hands the items to the controller and starts a rebuild.
 */
package future.feature.accounts.myorder.ui;

import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.snackbar.Snackbar;

import future.commons.navigation.ObservableBase;
import future.feature.accounts.myorder.network.uimodel.OrderEpoxyItems;
import future.feature.accounts.myorder.ui.epoxy.OrderEpoxyController;
import future.feature.accounts.myorder.ui.epoxy.OrderItemClickListener;

import futuregroup.bigbazaar.R;

public class RealOrderView extends ObservableBase<OrderView.Listener>
        implements OrderView, OrderItemClickListener {

    EpoxyRecyclerView orderRecyclerView;

    Toolbar toolbar;

    private ProgressDialog progressDialog;

    OrderEpoxyController epoxyController;

    public RealOrderView(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_my_order, parent, false);
        // The later setup steps dereference orderRecyclerView and toolbar and use the view
        // context, so bindView(root) has to come first.
        bindView(root);
        createProgressDialog();
        setupRecyclerView();
        setupToolbar();
    }

    private void createProgressDialog() {
        this.progressDialog = new ProgressDialog(getViewContext());
        // The dialog is not cancelable, so it stays up until dismissProgress is called.
        this.progressDialog.setCancelable(false);
    }

    private void setupRecyclerView() {
        epoxyController = new OrderEpoxyController(this);
        orderRecyclerView.setController(epoxyController);
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.svg_back);
        toolbar.setTitle(getString(R.string.title_my_orders));
        toolbar.setNavigationOnClickListener(v -> {
            for (Listener listener : getItemsView()) {
                listener.onBackClicked();
            }
        });
    }

    @Override
    public void onCurrentOrderClicked(String orderNumber) {
        for (Listener listener : getItemsView()) {
            listener.onOrderClicked(orderNumber);
        }
    }

    @Override
    public void showOrders(OrderEpoxyItems items) {
        // Section titles always come from string resources and overwrite whatever the caller set
        // on items. setData only stores the reference, so the list redraws only because
        // requestModelBuild is called.
        items.currentOrderHeader = getString(R.string.txt_current_orders);
        items.pastOrderHeader = getString(R.string.txt_previous_orders);
        epoxyController.setData(items);
        epoxyController.requestModelBuild();
    }

    @Override
    public void dismissProgress() {
        progressDialog.cancel();
    }

    @Override
    public void onPastOrderClicked(String orderNumber) {
        // Past and current taps both reach listeners through onOrderClicked, so listeners cannot
        // tell which section a tap came from.
        for (Listener listener : getItemsView()) {
            listener.onOrderClicked(orderNumber);
        }
    }

    @Override
    public void showProgress() {
        this.progressDialog.setMessage(getString(R.string.getting_order_details));
        this.progressDialog.show();
    }

    @Override
    public void showMessage(String message, int duration) {
        // Only a duration of exactly 1 shows a Toast. Any other value, such as 0 or 2, shows a
        // Snackbar, and both use the short length either way.
        if(duration == 1){
            Toast.makeText(getViewContext(), message, Toast.LENGTH_SHORT).show();
        }else{
            Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
        }
    }
}
