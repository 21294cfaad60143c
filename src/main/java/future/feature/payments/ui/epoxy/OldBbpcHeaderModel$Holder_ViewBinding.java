/*
 * Looks up the radio button, balance text and root layout of an OldBbpcHeaderModel.Holder by
 * resource id, and fails on a missing or mistyped view. unbind sets those fields back to null. It
 * works only once: a second call throws IllegalStateException because the stored holder is already
 * null.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class OldBbpcHeaderModel$Holder_ViewBinding implements Unbinder {
  private OldBbpcHeaderModel.Holder holder;

  public OldBbpcHeaderModel$Holder_ViewBinding(OldBbpcHeaderModel.Holder holder, View source) {
    this.holder = holder;

    // The radio field is looked up under the radioButtonCod id, the same id the credit card header
    // uses.
    holder.radioButtonFuturePay = Utils.findRequiredViewAsType(source, R.id.radioButtonCod, "field 'radioButtonFuturePay'", RadioButton.class);
    holder.textViewWalletBalance = Utils.findRequiredViewAsType(source, R.id.textViewWalletBalance, "field 'textViewWalletBalance'", TextView.class);
    holder.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OldBbpcHeaderModel.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.radioButtonFuturePay = null;
    holder.textViewWalletBalance = null;
    holder.rootLayout = null;
  }
}
