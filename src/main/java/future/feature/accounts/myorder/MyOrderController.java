/*
 * Drives the orders screen. When the host lifecycle starts, it registers itself as a listener on
 * the view and on the fetcher. It then asks for page 1 with 20 orders if the device is online, or
 * shows a retry dialog if it is not. Fetch results arrive through onOrdersLoaded or onOrdersError,
 * which hide the progress indicator and then either render the items or show a message followed by
 * the retry dialog. On stop it cancels the pending request, unregisters from both and detaches its
 * own observer, so observeLifecycle must be called again before the next start.
 */
package future.feature.accounts.myorder;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.navigation.AppNavigator;
import future.core.util.AppUtils;
import future.feature.accounts.myorder.network.uimodel.OrderEpoxyItems;
import future.feature.accounts.myorder.ui.OrderView;
import future.feature.retrydialog.RetryDialogContract;
import future.feature.userrespository.UserRepository;

import futuregroup.bigbazaar.R;

public class MyOrderController implements OrderView.Listener, OrdersFetcher.OrdersListener, RetryDialogContract {
    private final AppNavigator navigator;
    private final OrderView view;
    private final OrdersFetcher ordersFetcher;

    /**
     * One observer instance is kept so that the same object added in observeLifecycle can later be
     * removed in onStop.
     */
    private final LifeCycleObserver lifecycleObserver;
    private final UserRepository userRepository;

    public MyOrderController(AppNavigator navigator,
                             OrderView view,
                             OrdersFetcher ordersFetcher,
                             UserRepository userRepository) {
        this.navigator = navigator;
        this.view = view;
        this.ordersFetcher = ordersFetcher;
        this.userRepository = userRepository;
        lifecycleObserver = new LifeCycleObserver();
    }

    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }

    @Override
    public void onOrderClicked(String orderNumber) {
        navigator.openOrderDetails(orderNumber);
    }

    @Override
    public void onBackClicked() {
        navigator.navigateUp();
    }

    @Override
    public void onOrdersLoaded(OrderEpoxyItems orderList) {
        view.dismissProgress();
        view.showOrders(orderList);
    }

    @Override
    public void onOrdersError(String errorMsg) {
        view.dismissProgress();
        // A null message, which the fetcher sends when the HTTP error carries no response message,
        // falls back to the generic order-fetch error string.
        if(errorMsg==null){
            view.showMessage(view.getView().getContext().getString(R.string.error_msg_order_fetch), 2);
        } else {
            view.showMessage(errorMsg, 2);
        }
        // The retry dialog follows every error, after the message.
        showRetryDialog();
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onStop(LifecycleOwner owner) {
            unbind();
            // Detaching here means a later start reaches bind only if observeLifecycle is called
            // again; the fragment does that in each onStart.
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            bind();
        }
    }

    private void showRetryDialog() {
        // The current online state is passed along with this controller as the dialog's contract.
        navigator.showRetryDialog(AppUtils.isOnline(view.getView().getContext()),"My Orders",this);
    }

    private void unbind(){
        // The progress indicator is dismissed and the pending request cancelled before
        // unregistering, so no spinner or late callback outlives the stop.
        view.dismissProgress();
        ordersFetcher.cancelFetch();
        view.removeItem(this);
        ordersFetcher.removeItem(this);
    }

    private void loadOrders() {
        // Offline skips the request entirely and goes straight to the retry dialog, without
        // showing progress.
        if(AppUtils.isOnline(view.getView().getContext())){
            view.showProgress();
            ordersFetcher.fetchOrders(userRepository.getCustomerId(), 1, 20);
        }else {
            showRetryDialog();
        }
    }

    private void bind(){
        // Listeners are registered before loadOrders runs, so the response callback can reach this
        // controller.
        view.addItem(this);
        ordersFetcher.addItem(this);
        loadOrders();
    }
}
