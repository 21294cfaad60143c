/*
 * Connects the header row's message text view to its ViewHolder field by looking it up by id
 * within the row's inflated layout.
 */
package future.feature.quickbuy.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class QuickBuyAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public QuickBuyAdapter$HeaderViewHolder_ViewBinding(QuickBuyAdapter.HeaderViewHolder target,
      View source) {
    target.headerMessage = Utils.findRequiredViewAsType(source, R.id.header_message, "field 'headerMessage'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
