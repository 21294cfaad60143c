/*
 * Inflates the order-cancel dialog, lists the cancel reasons in a vertical RecyclerView and
 * reports the user's decision through CancelCallbacks. The adapter reports taps back through
 * onReasonSelected, which stores the reason that the cancel button reads later.
 */
package future.feature.accounts.orderdetails.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import future.commons.navigation.ObservableBase;
import future.core.util.AppUtils;
import future.feature.accounts.orderdetails.adapter.OrderCancelReasonAdapter;

import futuregroup.bigbazaar.R;

import java.util.List;

public class RealOrderCancelDialogView extends ObservableBase<OrderDetailView.OrderDetailPresenter>
    implements OrderCancelReasonAdapter.ReasonSelectionListener {

  private final CancelCallbacks callbacks;

  private final String orderId;

  /**
   * Empty until the adapter reports a selection; while it is empty, the cancel button only shows a
   * toast.
   */
  private String selectedReason = "";

  RecyclerView cancelReasons;

  AppCompatTextView cancelButton;

  AppCompatTextView doNotCancelButton;

  public RealOrderCancelDialogView(
      LayoutInflater layoutInflater,
      ViewGroup container,
      List<String> cancelReasons,
      String orderId,
      CancelCallbacks callbacks) {
    View view =
        layoutInflater.inflate(R.layout.order_cancel_reason_dialog, container, false);
    // Binding comes first because setupReasons reads the bound RecyclerView and buttons.
    bindView(view);
    this.callbacks = callbacks;
    this.orderId = orderId;
    setupReasons(cancelReasons);
  }

  private void setupReasons(List<String> reasons) {
    cancelReasons.setHasFixedSize(true);
    cancelReasons.setLayoutManager(
            new LinearLayoutManager(getViewContext(), RecyclerView.VERTICAL, false));
    OrderCancelReasonAdapter orderCancelReasonAdapter =
        new OrderCancelReasonAdapter(reasons, this);
    this.cancelReasons.setAdapter(orderCancelReasonAdapter);
    this.cancelButton.setOnClickListener(
        view -> {
          if (selectedReason.isEmpty()) {
            AppUtils.showToast(getViewContext(), getString(R.string.cancel_reason_toast));
          } else {
            // Once a reason is chosen, onConfirmCancel fires only when the device is online, but
            // onKeepOrder runs in both cases.
            if (AppUtils.isOnline(getViewContext())) {
              callbacks.onConfirmCancel(selectedReason, orderId);
            }
            callbacks.onKeepOrder();
          }
        });
    // Keeping the order never checks connectivity.
    this.doNotCancelButton.setOnClickListener((View view) -> callbacks.onKeepOrder());
  }

  @Override
  public void onReasonSelected(String selectedReason) {
    this.selectedReason = selectedReason;
  }

  /**
   * Implemented by the dialog's owner. onConfirmCancel receives the chosen reason and the order id
   * passed to the constructor; onKeepOrder follows both the do-not-cancel button and any cancel
   * tap that has a reason selected.
   */
  public interface CancelCallbacks {
    void onConfirmCancel(String selectedReason, String orderId);

    void onKeepOrder();
  }
}
