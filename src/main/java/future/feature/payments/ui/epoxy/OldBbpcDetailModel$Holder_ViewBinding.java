/*
 * Looks up the add-money button, balance text and root layout of an OldBbpcDetailModel.Holder by
 * resource id, and fails if any is missing or has another type. unbind sets those fields to null.
 * Calling it a second time throws IllegalStateException, because the first call clears the stored
 * holder.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class OldBbpcDetailModel$Holder_ViewBinding implements Unbinder {
  private OldBbpcDetailModel.Holder holder;

  public OldBbpcDetailModel$Holder_ViewBinding(OldBbpcDetailModel.Holder holder, View source) {
    this.holder = holder;

    holder.buttonAddMoney = Utils.findRequiredViewAsType(source, R.id.buttonAddMoney, "field 'buttonAddMoney'", Button.class);
    holder.textViewBalance = Utils.findRequiredViewAsType(source, R.id.textViewWalletAvailable, "field 'textViewBalance'", TextView.class);
    holder.cardViewRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'cardViewRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OldBbpcDetailModel.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.buttonAddMoney = null;
    holder.textViewBalance = null;
    holder.cardViewRoot = null;
  }
}
