/*
 * Looks up each required child of the inflated OTP layout by id and assigns it to the matching
 * field of the target. It then wires the edit-phone-number image to the target's onClick. A
 * missing view, or one of the wrong type, makes the lookup throw with the quoted field or method
 * description.
 */
package future.feature.onboarding.otpverify.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class OtpVerifyViewImpl_ViewBinding implements Unbinder {
  public OtpVerifyViewImpl_ViewBinding(OtpVerifyViewImpl target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.otpEditText = Utils.findRequiredViewAsType(source, R.id.otp_edittext, "field 'otpEditText'", AppCompatEditText.class);
    target.resendOtpTextView = Utils.findRequiredViewAsType(source, R.id.resend_otp_TextView, "field 'resendOtpTextView'", AppCompatTextView.class);
    target.inputMobileTextView = Utils.findRequiredViewAsType(source, R.id.registered_mobile_label_textView, "field 'inputMobileTextView'", AppCompatTextView.class);
    target.otpErrorTextView = Utils.findRequiredViewAsType(source, R.id.otp_error_textView, "field 'otpErrorTextView'", AppCompatTextView.class);
    target.verifyOtpButton = Utils.findRequiredViewAsType(source, R.id.otp_verify_button, "field 'verifyOtpButton'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.edit_phone_number_image, "method 'onClick'");
    // The debouncing listener filters rapid repeat clicks before calling onClick, which the target
    // turns into a back notification.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
