/*
 * Shows sorting option labels in a RecyclerView, marks the row at selectedIndex with a tick, and
 * reports taps to SortingListener with the row's position. The Context needed to load the tick
 * drawable is captured in onCreateViewHolder and reused when rows are bound.
 */
package future.feature.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import futuregroup.bigbazaar.R;

import java.util.List;

public class SortingAdapter extends RecyclerView.Adapter<SortingAdapter.SortingViewHolder> {

  private final List<String> items;
  private final SortingListener listener;
  /**
   * A value of -1 means no row is ticked.
   */
  private final int selectedIndex;
  private Context context;

  public SortingAdapter(List<String> items, SortingListener listener, int selectedIndex) {
    this.items = items;
    this.listener = listener;
    this.selectedIndex = selectedIndex;
  }

  @Override
  public void onBindViewHolder(final SortingViewHolder holder, final int position) {
    // The tick is drawn only once a context has been captured. The else branch clears the drawable
    // because recycled holders could otherwise keep a tick from an earlier row.
    if (selectedIndex != -1 && selectedIndex == position) {
      if (context != null) {
        holder.textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
            ContextCompat.getDrawable(context, R.drawable.ic_tick), null);
      }
    } else {
      holder.textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
    holder.textView.setText(items.get(position));
    // The listener gets the position captured at bind time.
    holder.textView.setOnClickListener(v -> listener.onSortingSelected(position));
  }

  @Override
  public int getItemCount() {
    // A null list shows zero rows instead of failing.
    return items == null ? 0 : items.size();
  }

  @Override
  public SortingViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    context = parent.getContext();
    View rootView =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.sorting_item_layout, parent, false);
    return new SortingViewHolder(rootView);
  }

  public static class SortingViewHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView textView;

    public SortingViewHolder(View itemView) {
      super(itemView);
      textView = itemView.findViewById(R.id.sorting_tv);
    }
  }
}
