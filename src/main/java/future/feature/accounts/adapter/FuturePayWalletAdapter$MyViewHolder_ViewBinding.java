/*
 * Fills each view field of a wallet transaction row holder from the inflated row by resource id.
 * The whole binding happens in the constructor, which ButterKnife.bind reaches from the holder's
 * constructor.
 */
package future.feature.accounts.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class FuturePayWalletAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if the id is absent from source or the view has the wrong type, and the
   * quoted field name appears in the message. A holder built this way therefore has every field
   * non-null.
   */
  public FuturePayWalletAdapter$MyViewHolder_ViewBinding(FuturePayWalletAdapter.MyViewHolder target, View source) {
    target.transactionDate = Utils.findRequiredViewAsType(source, R.id.transaction_date, "field 'transactionDate'", AppCompatTextView.class);
    target.transactionDescription = Utils.findRequiredViewAsType(source, R.id.transaction_description, "field 'transactionDescription'", AppCompatTextView.class);
    target.transactionAmount = Utils.findRequiredViewAsType(source, R.id.transaction_amount, "field 'transactionAmount'", AppCompatTextView.class);
    // The two dividers are bound as plain View with no type check.
    target.membershipTransactionDivider = Utils.findRequiredView(source, R.id.membership_transaction_divider, "field 'membershipTransactionDivider'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayoutCompat.class);
    target.expandIcon = Utils.findRequiredViewAsType(source, R.id.expand_icon, "field 'expandIcon'", AppCompatImageView.class);
    target.transactionType = Utils.findRequiredViewAsType(source, R.id.transaction_type, "field 'transactionType'", AppCompatTextView.class);
    target.transactionTime = Utils.findRequiredViewAsType(source, R.id.transaction_time, "field 'transactionTime'", AppCompatTextView.class);
    target.transactionId = Utils.findRequiredViewAsType(source, R.id.transaction_id, "field 'transactionId'", AppCompatTextView.class);
    target.expandedLayout = Utils.findRequiredViewAsType(source, R.id.wallet_history_expanded_item, "field 'expandedLayout'", LinearLayoutCompat.class);
    target.expandedLayoutDivider = Utils.findRequiredView(source, R.id.expanded_layout_divider, "field 'expandedLayoutDivider'");
  }

  /**
   * Unbinding does nothing, so the holder keeps referencing its views.
   */
  @Override
  public void unbind() {
  }
}
