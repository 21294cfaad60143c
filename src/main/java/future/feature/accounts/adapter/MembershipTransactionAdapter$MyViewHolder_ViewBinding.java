/*
 * Sets the three text fields of a membership transaction row holder by resource id, throwing if
 * any is missing or not an AppCompatTextView; unbind does nothing.
 */
package future.feature.accounts.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class MembershipTransactionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Runs inside ButterKnife.bind, before the holder reads the amount view's colours.
   */
  public MembershipTransactionAdapter$MyViewHolder_ViewBinding(MembershipTransactionAdapter.MyViewHolder target, View source) {
    target.transactionDate = Utils.findRequiredViewAsType(source, R.id.transaction_date, "field 'transactionDate'", AppCompatTextView.class);
    target.transactionDescription = Utils.findRequiredViewAsType(source, R.id.transaction_description, "field 'transactionDescription'", AppCompatTextView.class);
    target.transactionAmount = Utils.findRequiredViewAsType(source, R.id.transaction_amount, "field 'transactionAmount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
