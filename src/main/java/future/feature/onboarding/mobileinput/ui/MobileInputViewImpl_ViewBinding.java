/*
 * Looks up the send button, the number field and the toolbar in the inflated layout by id, and
 * assigns them to the screen's fields.
 */
package future.feature.onboarding.mobileinput.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class MobileInputViewImpl_ViewBinding implements Unbinder {
  public MobileInputViewImpl_ViewBinding(MobileInputViewImpl target, View source) {
    // findRequiredViewAsType throws if a view is missing or has another type, so a layout mismatch
    // shows up here and not later as a null field.
    target.generateOtpButton = Utils.findRequiredViewAsType(source, R.id.otp_generate_button, "field 'generateOtpButton'", TextView.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number_editText, "field 'mobileNumber'", AppCompatEditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
