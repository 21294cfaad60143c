/*
 * Shows a bottom sheet of cancellation reasons for one order and sends the chosen cancellation
 * through an OrderDetailsPresenter. newInstance packs the reason texts and order number into the
 * arguments. onCreateView unpacks them, registers this fragment with a fresh presenter, and builds
 * the view with this fragment as its callbacks. When the presenter reports a successful cancel,
 * the order number goes to the listener set through setReasonListener. Every other presenter
 * result is ignored, and keeping the order only dismisses the dialog.
 */
package future.feature.accounts.orderdetails;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import future.commons.base.BaseBottomSheetFragment;
import future.feature.accounts.orderdetails.network.model.OrderDetail;
import future.feature.accounts.orderdetails.network.schema.ItemsAddedDiscarded;
import future.feature.accounts.orderdetails.network.schema.OrderCancelationReasonItem;
import future.feature.accounts.orderdetails.ui.RealOrderCancelDialogView;

import java.util.ArrayList;
import java.util.List;

public class OrderCancelDialogFragment extends BaseBottomSheetFragment
        implements RealOrderCancelDialogView.CancelCallbacks, OrderDetailsPresenter.OrderDetailsView {
    /**
     * These bundle keys are shared by newInstance, which writes them, and onCreateView, which
     * reads them, so the two must stay equal.
     */
    private static String REASONS_KEY = "order_cancel_reasons";
    private static String ORDER_NUMBER_KEY = "order_number";
    private List<String> reasons = new ArrayList<>();
    private String orderNumber;
    private OrderCancelReasonListener reasonListener;
    private OrderDetailsPresenter presenter;

    /**
     * Only each item's reason text survives into the arguments, so the view and the cancel request
     * work with plain strings rather than reason items.
     */
    public static OrderCancelDialogFragment newInstance(
            List<OrderCancelationReasonItem> reasons, String orderNumber) {
        ArrayList<String> reasonStrings = new ArrayList<>();
        for (OrderCancelationReasonItem item : reasons) {
            reasonStrings.add(item.getReasonText());
        }
        Bundle args = new Bundle();
        args.putStringArrayList(REASONS_KEY, reasonStrings);
        args.putString(ORDER_NUMBER_KEY, orderNumber);
        OrderCancelDialogFragment fragment = new OrderCancelDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onKeepOrder() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    /**
     * Analytics is tracked only for a non-null order number, but the cancel request is sent either
     * way.
     */
    @Override
    public void onConfirmCancel(String reason, String orderNumber) {
        if (orderNumber != null) {
            getComponent().createOrderCancelTracker().trackCancelOrder(reason, orderNumber);
        }
        presenter.cancelOrder(reason, orderNumber);
    }

    /**
     * Tapping outside the sheet closes it, which counts the same as keeping the order.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no arguments, reasons stays the initial empty list and orderNumber stays null. A
        // null order number still reaches the view and the cancel request.
        Bundle args = getArguments();
        if (args != null) {
            reasons = args.getStringArrayList(REASONS_KEY);
            orderNumber = args.getString(ORDER_NUMBER_KEY);
        }
        // This fragment must register with the presenter before any cancel is confirmed, or
        // onCancelSucceeded would never be called.
        presenter = getComponent().createOrderDetailsPresenter();
        presenter.addItem(this);
        RealOrderCancelDialogView view =
                getComponent().createViewFactory()
                        .createOrderCancelDialogView(
                                inflater,
                                container,
                                reasons,
                                orderNumber,
                                OrderCancelDialogFragment.this);
        return view.getView();
    }

    /**
     * Runs after the dialog exists, so the window can be sized to wrap its content rather than
     * fill the screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onOrderDetailsLoaded(OrderDetail orderDetail) {
        // do nothing
    }

    @Override
    public void onOrderDetailsFailed(String message) {
        // do nothing
    }

    @Override
    public void onReorderSucceeded(ItemsAddedDiscarded discarded) {
        // do nothing
    }

    @Override
    public void onReorderFailed() {
        // do nothing
    }

    /**
     * The success is forwarded only when an order number was given and a listener was set
     * beforehand; otherwise the dialog stays open and the success is dropped.
     */
    @Override
    public void onCancelSucceeded(String message) {
        if (orderNumber != null && reasonListener != null) {
            reasonListener.onCancelOrder(orderNumber);
        }
    }

    @Override
    public void onCancelFailed(String message) {
        // do nothing
    }

    @Override
    public void onCancelReasonsLoaded(List<OrderCancelationReasonItem> reasons) {
        // do nothing
    }

    @Override
    public void onCancelReasonsFailed(String message) {
        // do nothing
    }

    public void setReasonListener(OrderCancelReasonListener reasonListener) {
        this.reasonListener = reasonListener;
    }

    /**
     * Receives the number of an order whose cancellation the presenter confirmed.
     */
    public interface OrderCancelReasonListener {
        void onCancelOrder(String orderNumber);
    }
}
