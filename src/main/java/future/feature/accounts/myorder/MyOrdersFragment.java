/*
 * Hosts the orders screen. onCreateView builds the OrderView and its controller from the
 * component, and each onStart reattaches the controller to the fragment lifecycle, because the
 * controller detaches itself on stop.
 */
package future.feature.accounts.myorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.base.BaseFragment2;
import future.feature.accounts.myorder.ui.OrderView;

public class MyOrdersFragment extends BaseFragment2 {

    private MyOrderController controller;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OrderView view = getComponent().createViewFactory().createOrderView(container);
        controller = getComponent().createMyOrderController(view);
        return view.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every start, because the controller's observer removes itself in onStop.
        controller.observeLifecycle(getLifecycle());
    }
}
