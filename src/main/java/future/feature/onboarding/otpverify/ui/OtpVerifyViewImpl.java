/*
 * Implements the OTP entry screen. The constructor inflates the layout, binds child views,
 * disables the verify button, then attaches text, editor, resend and detach listeners. Exactly
 * four typed characters enable the button. Submits, resends and back presses go to each listener
 * from getItemsView; submits and resends are sent only while the device is online. A 30-second
 * CountDownTimer held in resendTimer rewrites the resend label, and the resend click acts only
 * when that label reads the plain resend text.
 */
package future.feature.onboarding.otpverify.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import future.commons.navigation.ObservableBase;
import future.commons.di.ControllerFactory;

import future.core.util.AppUtils;

import futuregroup.bigbazaar.R;

import java.util.Locale;

public class OtpVerifyViewImpl extends ObservableBase<OtpVerifyView.Listener>
    implements OtpVerifyView {

  private final ControllerFactory controllerFactory;

  Toolbar toolbar;
  AppCompatEditText otpEditText;
  AppCompatTextView resendOtpTextView;
  AppCompatTextView inputMobileTextView;
  AppCompatTextView otpErrorTextView;
  AppCompatTextView verifyOtpButton;
  /**
   * Null whenever no countdown is running; cleared on finish and on detach.
   */
  private CountDownTimer resendTimer;

  /**
   * bindView must run before setupToolbar and the listener setup, since both use the bound view
   * fields.
   */
  public OtpVerifyViewImpl(LayoutInflater inflater, ViewGroup parent, ControllerFactory controllerFactory) {
    View view = inflater.inflate(R.layout.fragment_otp_verify, parent, false);
    bindView(view);
    this.controllerFactory = controllerFactory;
    setupToolbar();
    verifyOtpButton.setClickable(false);
    verifyOtpButton.setBackgroundResource(R.color.color_bd);
    bindListeners();
    bindResendListener();
    // Cancelling on detach stops ticks from writing to a detached view, and resetting the label
    // leaves a reattached view showing the resend text.
    resendOtpTextView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override public void onViewAttachedToWindow(View v) {
      }

      @Override public void onViewDetachedFromWindow(View v) {
        if (resendTimer != null) {
          resendTimer.cancel();
          resendTimer = null;
          resetResendText();
        }
      }
    });
  }

  /**
   * Called for the edit-phone-number image and treated the same as the toolbar back arrow.
   */
  public void onClick() {
    notifyBack();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP) private void setupToolbar() {
    toolbar.inflateMenu(R.menu.toolbar_no_menu);
    toolbar.setTitle(getViewContext().getResources().getString(R.string.login_title));
    toolbar.setNavigationIcon(R.drawable.svg_back);
    toolbar.setNavigationOnClickListener(view -> notifyBack());
  }

  private void notifyBack() {
    for (Listener listener : getItemsView()) {
      listener.onBack();
    }
  }

  private void bindListeners() {
    otpEditText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      // Every edit hides the error. For example, "123" keeps the button grey and unclickable,
      // while "1234" makes it clickable and sets a listener that submits that text.
      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        otpErrorTextView.setVisibility(View.INVISIBLE);
        if (charSequence.length() == 4) {
          verifyOtpButton.setClickable(true);
          verifyOtpButton.setBackgroundResource(R.color.colorAccent);
          verifyOtpButton.setOnClickListener(view -> submitOtp(charSequence.toString()));
        } else {
          verifyOtpButton.setClickable(false);
          verifyOtpButton.setBackgroundResource(R.color.color_bd);
        }
      }

      @Override public void afterTextChanged(Editable editable) {
      }
    });

    // IME action NEXT submits only when four characters enabled the button, otherwise it shows a
    // toast. Returning true when disabled consumes the action.
    otpEditText.setOnEditorActionListener((textView, keyCode, keyEvent) -> {
      boolean isButtonEnabled = verifyOtpButton.isClickable();
      if (keyCode == EditorInfo.IME_ACTION_NEXT) {
        if (isButtonEnabled) {
          submitOtp(otpEditText.getText().toString());
        } else {
          showToast(getString(R.string.otp_invalid));
        }
      }
      //returned flag will show softkeyboard when otp have some invalid input
      return !isButtonEnabled;
    });
  }

  /**
   * Clearing the text re-runs onTextChanged, which disables the button again. When offline,
   * nothing is sent or cleared.
   */
  private void resendOtp() {
    for (Listener listener : getItemsView()) {
      if(AppUtils.isOnline(getViewContext())) {
        listener.onResendOtp();
        otpEditText.setText("");
      }
    }
  }

  private void bindResendListener() {
    // Clicks while the label shows countdown text do nothing, because the label must match the
    // resend text, ignoring case.
    resendOtpTextView.setOnClickListener(view -> {
      if (resendOtpTextView.getText()
          .toString()
          .equalsIgnoreCase(getString(R.string.resend_otp_text))) resendOtp();
    });
  }

  /**
   * Offline submits are dropped without feedback, and the tracker is marked only after a listener
   * is called.
   */
  private void submitOtp(String string) {
    for (Listener listener : getItemsView()) {
      if(AppUtils.isOnline(getViewContext())) {
        listener.onOtpSubmit(string);
        controllerFactory.getAuthTracker().setOtpSubmitted(true);
      }
    }
  }

  private void resetResendText() {
    resendOtpTextView.setTextColor(getViewContext().getResources().getColor(R.color.colorAccent));
    resendOtpTextView.setText(
        getViewContext().getResources().getString(R.string.resend_otp_text));
  }

  public void showToast(String mMessage) {
    Toast.makeText(getViewContext(), mMessage, Toast.LENGTH_SHORT).show();
  }

  @Override public void focusInput() {
    otpEditText.requestFocus();
    // The 200 ms delay gives the focus request time to settle before the keyboard is requested.
    otpEditText.postDelayed(this::showKeyboard, 200);
  }

  @Override public void clearInputFocus() {
    otpEditText.clearFocus();
  }

  @Override public void showError(String message) {
    otpErrorTextView.setVisibility(View.VISIBLE);
    // The message must not be null; a blank or whitespace-only message falls back to the generic
    // error string.
    if (message.trim().length() == 0)
      otpErrorTextView.setText(getString(R.string.something_went_wrong));
    else
      otpErrorTextView.setText(message);
  }

  @Override public void startResendTimer() {
    // Cancelling first keeps two timers from writing the label at once.
    if (resendTimer != null) resendTimer.cancel();
    resendTimer = new CountDownTimer(30000L, 1000L) {
      @Override public void onTick(long l) {
        // Milliseconds left become whole seconds padded to two digits, e.g. 29400 gives "29" and
        // 5000 gives "05".
        int seconds = (int) (l / 1000);
        String timer = String.format(Locale.getDefault(), "%02d", seconds);
        resendOtpTextView.setText(getViewContext().getResources()
            .getString(R.string.resend_otp_text_timer, timer));
      }

      // Restoring the label makes the resend click active again.
      @Override public void onFinish() {
        resendTimer = null;
        resetResendText();
      }
    }.start();
  }

  /**
   * Submits directly rather than through the button, so the four-character check does not gate it;
   * it still requires connectivity.
   */
  @Override public void setOtp(String otp) {
    otpEditText.setText(otp);
    submitOtp(otp);
  }

  private void showKeyboard() {
    // The delayed call may run after the view has lost its context, hence the check.
    if (getViewContext() != null) {
      InputMethodManager imm = (InputMethodManager) getViewContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(otpEditText, 1);
    }
  }

  @Override public void showHelpText(String message) {
    // The help text is the fixed prefix, a space, then the given message.
    StringBuilder sb = new StringBuilder();
    sb.append(getString(R.string.otp_verify_help_text) + " " + message);
    inputMobileTextView.setText(sb.toString());
  }
}
