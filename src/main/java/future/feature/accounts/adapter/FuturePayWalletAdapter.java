/*
 * Shows wallet transactions in a RecyclerView; tapping a row expands it to show time, type and id.
 * The adapter owns a copy of the list, which addTransactions extends. Each bind resets the row to
 * collapsed, fills texts and colours, and attaches a click that toggles the row through expandItem
 * or collapseItem. Amount colour follows the sub-type: paid is standard, others green. An expanded
 * row switches to white text on the accent background.
 */
package future.feature.accounts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.click.DebounceClicks;
import future.commons.click.LifecycleClickListener;
import future.commons.click.LifecycleClicks;
import future.core.util.AppUtils;
import future.feature.accounts.network.model.TransactionHistoryItem;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FuturePayWalletAdapter extends RecyclerView.Adapter<FuturePayWalletAdapter.MyViewHolder> {

  /**
   * Own copy: changes to the caller's list only show if passed to addTransactions.
   */
  private final List<TransactionHistoryItem> transactions = new ArrayList<>();
  private boolean expanded;
  private final Context context;

  public FuturePayWalletAdapter(Context context, List<TransactionHistoryItem> transactionsListitem) {
    // A null or empty list leaves the adapter empty instead of throwing.
    if (!CollectionUtils.isEmpty(transactionsListitem)) this.transactions.addAll(transactionsListitem);
    this.context = context;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewCardType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_future_pay_transaction, parent, false);
    return new MyViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {
    holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
    TransactionHistoryItem transactionHistoryItem = transactions.get(position);
    // Every bind starts collapsed, so a recycled holder never carries another row's expanded look,
    // and a row scrolled away and back returns collapsed.
    collapseItem(holder, false, transactionHistoryItem);
    holder.membershipTransactionDivider.setVisibility(View.GONE);
    // Two decimals in the default locale before formatAmount; for example 150.5 becomes "150.50",
    // or "150,50" where the comma is the decimal mark.
    holder.transactionAmount.setText(AppUtils.formatAmount(context, String.format(Locale.getDefault(), "%.2f", transactionHistoryItem.getAmount())));
    holder.transactionDate.setText(AppUtils.toSlashDate(transactionHistoryItem.getTransDate()));
    // Compared exactly with localized string resources; any other non-null sub-type shows as
    // refunded. A null sub-type leaves the description text as it was.
    if (transactionHistoryItem.getTransSubType() != null) {
      if (transactionHistoryItem.getTransSubType().equals(context.getResources().getString(R.string.paid))) {
        holder.transactionDescription.setText(context.getResources().getString(R.string.paid_for_order));
        holder.transactionAmount.setTextColor(context.getResources().getColor(R.color.colorTextStandard));
      } else if (transactionHistoryItem.getTransSubType().equals(context.getResources().getString(R.string.added))) {
        holder.transactionDescription.setText(context.getResources().getString(R.string.added));
        holder.transactionAmount.setTextColor(context.getResources().getColor(R.color.colorTextGreen));
      } else {
        holder.transactionDescription.setText(context.getResources().getString(R.string.refunded));
        holder.transactionAmount.setTextColor(context.getResources().getColor(R.color.colorTextGreen));
      }
    }

    if (holder.transactionTime != null) {
      // Shows the raw date string, unlike the date column, which goes through toSlashDate.
      holder.transactionTime.setText(transactionHistoryItem.getTransDate());
    }

    if (holder.transactionType != null) {
      holder.transactionType.setText(transactionHistoryItem.getTransType());
    }

    if (holder.transactionId != null) {
      holder.transactionId.setText(transactionHistoryItem.getID());
    }
    if (holder.parentLayout != null) {
      // A fresh listener on each bind replaces the one left from the holder's previous row. The
      // toggle runs in onViewClicked, and the other two overrides hand the click to DebounceClicks
      // and LifecycleClicks.
      holder.parentLayout.setOnClickListener(new LifecycleClickListener() {
        @Override
        public void onClick(View v) {
          DebounceClicks.debounce(this, v);
        }

        @Override
        public void onDebouncedClick(View v) {
          LifecycleClicks.performLifecycleClick(this, v);
        }

        @Override
        public void onViewClicked(View v) {
          // The row's own state decides (one flag for all rows collapsed a second row instead).
          toggleItem(holder, holder.expandedLayout.getVisibility() == View.VISIBLE, transactionHistoryItem);
        }
      });
    }
  }

  /**
   * isExpanded is the row's current state: true collapses it, false expands it.
   */
  private void toggleItem(MyViewHolder holder, boolean isExpanded, TransactionHistoryItem item) {
    if (isExpanded) {
      collapseItem(holder, false, item);
    } else {

      expandItem(holder, true);
    }
  }

  /**
   * Optional views are null-checked; date, amount and description are used directly.
   */
  private void expandItem(MyViewHolder holder, boolean isExpanded) {
    expanded = isExpanded;
    if (holder.expandedLayoutDivider != null) holder.expandedLayoutDivider.setVisibility(View.VISIBLE);
    if (holder.expandedLayout != null) holder.expandedLayout.setVisibility(View.VISIBLE);
    if (holder.expandIcon != null) holder.expandIcon.setImageResource(R.drawable.svg_remove);
    if (holder.parentLayout != null) holder.parentLayout.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
    holder.transactionDate.setTextColor(context.getResources().getColor(R.color.white));
    holder.transactionAmount.setTextColor(context.getResources().getColor(R.color.white));
    holder.transactionDescription.setTextColor(context.getResources().getColor(R.color.white));
    if (holder.expandIcon != null) holder.expandIcon.setColorFilter(context.getResources().getColor(R.color.white));
  }

  /**
   * Stores isExpanded in the adapter-wide flag; both callers pass false.
   */
  private void collapseItem(MyViewHolder holder, boolean isExpanded, TransactionHistoryItem transactionHistoryItem) {
    expanded = isExpanded;
    if (holder.expandedLayoutDivider != null) holder.expandedLayoutDivider.setVisibility(View.GONE);
    if (holder.expandedLayout != null) holder.expandedLayout.setVisibility(View.GONE);
    if (holder.expandIcon != null) holder.expandIcon.setImageResource(R.drawable.svg_add);
    if (holder.parentLayout != null) holder.parentLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
    holder.transactionDate.setTextColor(context.getResources().getColor(R.color.colorTextStandard));
    // Recomputes the amount colour because expandItem made it white; a null or non-paid sub-type
    // gets green.
    if (transactionHistoryItem.getTransSubType() != null && transactionHistoryItem.getTransSubType().equals(context.getResources().getString(R.string.paid)))
      holder.transactionAmount.setTextColor(context.getResources().getColor(R.color.colorTextStandard));
    else
      holder.transactionAmount.setTextColor(context.getResources().getColor(R.color.colorTextGreen));
    holder.transactionDescription.setTextColor(context.getResources().getColor(R.color.colorTextStandard));
    if (holder.expandIcon != null) holder.expandIcon.setColorFilter(context.getResources().getColor(R.color.colorAccent));
  }

  @Override
  public int getItemCount() {
    return transactions.size();
  }

  static class MyViewHolder extends RecyclerView.ViewHolder {
    AppCompatTextView transactionDate;
    AppCompatTextView transactionDescription;
    AppCompatTextView transactionAmount;
    View membershipTransactionDivider;
    LinearLayoutCompat parentLayout;
    AppCompatImageView expandIcon;
    AppCompatTextView transactionTime;
    AppCompatTextView transactionType;
    AppCompatTextView transactionId;
    LinearLayoutCompat expandedLayout;
    View expandedLayoutDivider;

    MyViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * notifyDataSetChanged rebinds every row, so expanded rows collapse again. A null list throws
   * here, unlike in the constructor.
   */
  public void addTransactions(List<TransactionHistoryItem> moreTransactions) {
    transactions.addAll(moreTransactions);
    notifyDataSetChanged();
  }
}
