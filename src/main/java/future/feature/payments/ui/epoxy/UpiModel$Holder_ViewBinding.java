/*
 * Fills the verify button, UPI id input and error text of an UpiModel.Holder by resource id. Utils
 * throws when a required view is absent or of another type, and unbind does nothing.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class UpiModel$Holder_ViewBinding implements Unbinder {
  public UpiModel$Holder_ViewBinding(UpiModel.Holder obj, View view) {
    obj.verifyButton = Utils.findRequiredViewAsType(view, R.id.verify_button, "field 'verifyButton'", AppCompatButton.class);
    obj.upiId = Utils.findRequiredViewAsType(view, R.id.upi_input, "field 'upiId'", AppCompatEditText.class);
    obj.errorUpiId = Utils.findRequiredViewAsType(view, R.id.err_upi_id, "field 'errorUpiId'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
