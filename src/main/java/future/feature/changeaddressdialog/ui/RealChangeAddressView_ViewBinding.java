/*
 * Finds the dialog's positive and negative buttons by id in the inflated view and assigns them to
 * the target's fields, failing if either is missing. Unbinding does nothing, so the fields keep
 * their references.
 */
package future.feature.changeaddressdialog.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealChangeAddressView_ViewBinding implements Unbinder {
  public RealChangeAddressView_ViewBinding(RealChangeAddressView target, View source) {
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.dialog_positive_button, "field 'positiveButton'", Button.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.dialog_negative_button, "field 'negativeButton'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
