/*
 * Shows the refund items passed in the arguments in a list view, builds its RefundListController,
 * and hands the controller the lifecycle on each start. The view's back callback goes to the
 * activity's back handling.
 */
package future.feature.accounts.orderdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import future.commons.base.BaseFragment2;
import future.feature.accounts.orderdetails.network.model.RefundItemModel;
import future.feature.accounts.orderdetails.ui.RealRefundListView;

import java.util.ArrayList;

public class RefundListFragment extends BaseFragment2
        implements RealRefundListView.RefundListCallbacks {
    private RefundListController controller;

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no arguments, back navigation is triggered, but the view is still built with an
        // empty list, because onCreateView must return a view.
        if (getArguments() == null) {
            onBack();
        }
        ArrayList<RefundItemModel> itemModelList = getArguments() == null
                ? new ArrayList<>()
                : this.getArguments().getParcelableArrayList("refundItemModel");
        RealRefundListView view =
                getComponent().createViewFactory().createRefundListView(container, itemModelList, RefundListFragment.this);

        this.controller = getComponent().createRefundListController(view);
        return view.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Added on each start because the controller's observer removes itself on stop.
        controller.addLifecycleObserver(getLifecycle());
    }

    @Override
    public void onBack() {
        requireActivity().onBackPressed();
    }
}
