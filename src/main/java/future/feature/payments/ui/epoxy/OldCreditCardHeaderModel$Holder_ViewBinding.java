/*
 * Looks up the radio button and root layout of an OldCreditCardHeaderModel.Holder by resource id,
 * and fails on a missing or mistyped view. unbind sets both fields to null. A second unbind throws
 * IllegalStateException, because the first one clears the stored holder.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class OldCreditCardHeaderModel$Holder_ViewBinding implements Unbinder {
  private OldCreditCardHeaderModel.Holder holder;

  public OldCreditCardHeaderModel$Holder_ViewBinding(OldCreditCardHeaderModel.Holder holder, View source) {
    this.holder = holder;

    holder.radioButtonCod = Utils.findRequiredViewAsType(source, R.id.radioButtonCod, "field 'radioButtonCod'", RadioButton.class);
    holder.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OldCreditCardHeaderModel.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.radioButtonCod = null;
    holder.rootLayout = null;
  }
}
