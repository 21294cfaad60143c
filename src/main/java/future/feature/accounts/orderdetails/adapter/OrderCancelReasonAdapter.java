/*
 * Keeps the chosen row in selectedPosition. Binding checks the radio button only for that row, and
 * a click moves the selection, rebinds the old and new rows and passes the new reason to the
 * listener.
 */
package future.feature.accounts.orderdetails.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import futuregroup.bigbazaar.R;

import java.util.List;

/**
 * Single-choice list of cancel reasons. Picking a row checks it, unchecks the previous one and
 * reports the reason text.
 */
public class OrderCancelReasonAdapter
    extends RecyclerView.Adapter<OrderCancelReasonAdapter.ReasonViewHolder> {

  private final List<String> reasons;
  private final ReasonSelectionListener listener;
  /**
   * NO_POSITION (-1) until the first click, so no row starts checked.
   */
  private int selectedPosition = RecyclerView.NO_POSITION;

  public OrderCancelReasonAdapter(List<String> reasons, ReasonSelectionListener listener) {
    this.reasons = reasons;
    this.listener = listener;
  }

  @NonNull
  @Override
  public ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_cancel_reason, parent, false);
    return new ReasonViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ReasonViewHolder holder, int position) {
    holder.reason.setText(reasons.get(position));
    holder.reason.setChecked(position == selectedPosition);
    holder.reason.setOnClickListener(v -> {
      int previous = selectedPosition;
      // Read at click time rather than captured from position, so it stays right if rows moved
      // since binding. With row 2 chosen, a click on row 0 rebinds rows 2 and 0, leaves only row 0
      // checked and reports reasons.get(0).
      selectedPosition = holder.getAdapterPosition();
      notifyItemChanged(previous);
      notifyItemChanged(selectedPosition);
      listener.onReasonSelected(reasons.get(selectedPosition));
    });
  }

  @Override
  public int getItemCount() {
    // A null list shows as empty rather than throwing.
    return reasons == null ? 0 : reasons.size();
  }

  static class ReasonViewHolder extends RecyclerView.ViewHolder {
    final AppCompatRadioButton reason;

    ReasonViewHolder(View itemView) {
      super(itemView);
      reason = itemView.findViewById(R.id.cancel_reason);
    }
  }

  public interface ReasonSelectionListener {
    void onReasonSelected(String reason);
  }
}
