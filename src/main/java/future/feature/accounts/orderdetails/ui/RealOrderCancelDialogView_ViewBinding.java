/*
 * Looks up the cancel dialog's reason list and its two buttons in the inflated view and assigns
 * them to the dialog view's package-private fields. findRequiredViewAsType fails when an id is
 * absent or the view has a different type, and unbind does nothing.
 */
package future.feature.accounts.orderdetails.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealOrderCancelDialogView_ViewBinding implements Unbinder {
  public RealOrderCancelDialogView_ViewBinding(RealOrderCancelDialogView target, View source) {
    target.cancelReasons = Utils.findRequiredViewAsType(source, R.id.rv_cancel_reasons, "field 'cancelReasons'", RecyclerView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelButton'", AppCompatTextView.class);
    target.doNotCancelButton = Utils.findRequiredViewAsType(source, R.id.do_not_cancel, "field 'doNotCancelButton'", AppCompatTextView.class);

  }

  @Override
  public void unbind() {
  }
}
