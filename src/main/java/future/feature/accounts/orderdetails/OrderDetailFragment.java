/*
 * Hosts the order-detail screen. It reads the order number and source from the navigation
 * arguments, builds the view and an OrderDetailController through the component, and forwards the
 * view's callbacks to the controller. On each start it hands the controller its lifecycle, and a
 * granted storage permission retries the invoice download.
 */
package future.feature.accounts.orderdetails;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import future.commons.base.BaseFragment2;
import future.feature.accounts.orderdetails.ui.OrderDetailView;
import future.feature.accounts.orderdetails.ui.RealOrderDetailView;
import future.feature.main.MainActivity;
import future.feature.reschedule.ScheduledOrdersDetailsFragment;

public class OrderDetailFragment extends BaseFragment2
        implements RealOrderDetailView.OrderDetailCallbacks {

    private OrderDetailController controller;
    /**
     * With no arguments this stays empty rather than null, so the controller still fetches with it
     * and invoice download returns early.
     */
    private String orderNumber = "";
    private ScheduledOrdersDetailsFragment.RefreshListener scheduledOrdersListener;
    private SourceType sourceType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            scheduledOrdersListener = ((MainActivity) context).getListener();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getArguments() != null) {
            // fromBundle throws if the order number is missing or null. The source may be absent,
            // in which case it is null.
            orderNumber = OrderDetailFragmentArgs.fromBundle(getArguments()).getOrderNumber();
            sourceType = OrderDetailFragmentArgs.fromBundle(getArguments()).getSource();
        }

        OrderAnalyticsTracker analyticsTracker = getComponent().createOrderAnalyticsTracker();
        OrderDetailView view = getComponent().createViewFactory().createOrderDetailView(container, this, analyticsTracker,
                getFragmentManager());
        controller = getComponent().createOrderDetailController(view, analyticsTracker,
                scheduledOrdersListener, sourceType, orderNumber);

        return view.getView();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // Any grant whose first entry is granted retries the invoice download. The request code is
        // not checked; ensureStoragePermission asks for one permission with code 1.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            controller.onDownloadInvoiceClicked();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The observer removes itself on stop, so it is added again on each start; adding it here
        // runs the controller's onStart step, which attaches the controller and loads the details.
        controller.addLifecycleObserver(getLifecycle());
    }

    @Override
    public void onContinueShopping() {
        controller.navigateBack();
    }

    @Override
    public void onNeedHelpClicked() {
        controller.onNeedHelpClicked();
    }

    @Override
    public void onRepeatOrderConfirmed() {
        controller.repeatOrder();
    }
}
