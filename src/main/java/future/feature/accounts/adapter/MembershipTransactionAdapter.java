/*
 * Lists membership transactions in a RecyclerView, one row each with date, store name and signed
 * amount. Binding reads straight from the caller's list. It colours the amount green when positive
 * and otherwise restores the colour list captured when the holder was created.
 */
package future.feature.accounts.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import future.core.util.AppUtils;
import future.feature.accounts.network.model.MembershipTransactionList;

import futuregroup.bigbazaar.R;

import java.util.List;
import java.util.Locale;

public class MembershipTransactionAdapter extends RecyclerView.Adapter<MembershipTransactionAdapter.MyViewHolder> {

  private final List<MembershipTransactionList> transactions;
  private final Context context;

  public MembershipTransactionAdapter(Context context, List<MembershipTransactionList> transactions) {
    // Keeps the caller's list by reference, so rows the caller appends show after a notify.
    this.transactions = transactions;
    this.context = context;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewCardType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_history, parent, false);

    return new MyViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {
    holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
    MembershipTransactionList transaction = transactions.get(position);
    // Keeps the text before the first space as the date; a value with no space passes whole, and a
    // null date throws.
    String[] tokens = transaction.getTransactionDate().split(" ");
    holder.transactionDate.setText(AppUtils.toSlashDate(tokens[0]));
    holder.transactionDescription.setText(transaction.getStoreName());
    // Formatted to two decimals in the default locale, then passed to formatSignedAmount.
    holder.transactionAmount.setText(AppUtils.formatSignedAmount(context, String.format(Locale.getDefault(), "%.2f", transaction.getInvoiceAmount())));
    // Only amounts above zero are coloured green; zero and negatives use the layout's default
    // colour.
    if (transaction.getInvoiceAmount() > 0.0)
      holder.transactionAmount.setTextColor(context.getResources().getColor(R.color.colorTextGreen));
    else
      holder.transactionAmount.setTextColor(holder.defaultAmountColors);
  }

  @Override
  public int getItemCount() {
    return transactions.size();
  }

  static class MyViewHolder extends RecyclerView.ViewHolder {
    AppCompatTextView transactionDate;
    AppCompatTextView transactionDescription;
    AppCompatTextView transactionAmount;
    ColorStateList defaultAmountColors;

    MyViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      // Captured after binding and before any bind changes the colour, so it is the layout's
      // original colour list that rows reset to.
      defaultAmountColors = transactionAmount.getTextColors();
    }
  }
}
