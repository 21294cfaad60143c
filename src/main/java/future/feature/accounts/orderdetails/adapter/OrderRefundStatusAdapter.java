/*
 * Shows an order's refund rows in a RecyclerView. The constructor keeps the given list without
 * copying it. onCreateViewHolder inflates item_refund_status, and RefundViewHolder looks up the
 * row's five text views once. onBindViewHolder then copies the five strings of the RefundItemModel
 * at that position into those views.
 */
package future.feature.accounts.orderdetails.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import future.feature.accounts.orderdetails.network.model.RefundItemModel;

import futuregroup.bigbazaar.R;

import java.util.List;

/**
 * One row per refund: mode, amount, reference number, initiated date and expected date.
 */
public class OrderRefundStatusAdapter
    extends RecyclerView.Adapter<OrderRefundStatusAdapter.RefundViewHolder> {

  private final List<RefundItemModel> refundItems;

  public OrderRefundStatusAdapter(List<RefundItemModel> refundItems) {
    this.refundItems = refundItems;
  }

  @NonNull
  @Override
  public RefundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false so that RecyclerView attaches the row itself; the parent is still
    // passed so the row's layout params are built for it.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_refund_status, parent, false);
    return new RefundViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull RefundViewHolder holder, int position) {
    // RecyclerView only asks for positions below getItemCount(), so a null list is never indexed
    // here: its count is 0.
    RefundItemModel item = refundItems.get(position);
    holder.mode.setText(item.modeOfRefund());
    holder.amount.setText(item.amount());
    holder.arn.setText(item.arn());
    holder.initiated.setText(item.refundInitiatedDate());
    holder.expected.setText(item.refundExpectedBy());
  }

  @Override
  public int getItemCount() {
    // A null list is shown as no rows instead of throwing; an empty list gives 0 in the same way.
    return refundItems == null ? 0 : refundItems.size();
  }

  /**
   * Caches the five views so that each bind skips findViewById; item_refund_status must contain
   * all five ids, because binding calls setText on each field without a null check.
   */
  static class RefundViewHolder extends RecyclerView.ViewHolder {
    final AppCompatTextView mode;
    final AppCompatTextView amount;
    final AppCompatTextView arn;
    final AppCompatTextView initiated;
    final AppCompatTextView expected;

    RefundViewHolder(View itemView) {
      super(itemView);
      mode = itemView.findViewById(R.id.refund_mode);
      amount = itemView.findViewById(R.id.refund_amount);
      arn = itemView.findViewById(R.id.refund_arn);
      initiated = itemView.findViewById(R.id.refund_initiated_date);
      expected = itemView.findViewById(R.id.refund_expected_by);
    }
  }
}
