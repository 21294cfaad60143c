/*
 * Builds the mobile number screen and turns typing, keyboard actions and taps into submit and back
 * events for every registered listener. The Send OTP button starts disabled and grey. Each text
 * change checks the length again: exactly ten characters enables the button and attaches a click
 * listener that holds that text. A submission always reports the number to analytics first, and it
 * reaches listeners only when the device is online.
 */
package future.feature.onboarding.mobileinput.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import future.commons.navigation.ObservableBase;
import future.core.util.AppUtils;
import future.feature.onboarding.OnBoardingAnalytics;

import futuregroup.bigbazaar.R;

public class MobileInputViewImpl extends ObservableBase<MobileInputView.Listener>
    implements MobileInputView {

  /**
   * MobileInputViewImpl_ViewBinding fills these three package-private fields by view id.
   */
  TextView generateOtpButton;
  AppCompatEditText mobileNumber;
  Toolbar toolbar;
  private final OnBoardingAnalytics presenter;

  public MobileInputViewImpl(LayoutInflater inflater, ViewGroup parent,
      OnBoardingAnalytics analytics) {
    this.presenter = analytics;
    View view = inflater.inflate(R.layout.fragment_mobile_number_input, parent, false);

    // Binding comes first because setupToolbar and setupListeners dereference the bound views.
    bindView(view);
    setupToolbar();
    // The button stays disabled until the text watcher sees exactly ten characters.
    generateOtpButton.setClickable(false);
    generateOtpButton.setBackgroundResource(R.color.color_bd);
    setupListeners();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private void setupToolbar() {
    toolbar.inflateMenu(R.menu.toolbar_no_menu);
    toolbar.setTitle(getViewContext().getResources().getString(R.string.login_title));
    toolbar.setNavigationIcon(R.drawable.svg_back);
    toolbar.setNavigationOnClickListener(v -> notifyBack());
  }

  private void notifyBack() {
    for (MobileInputView.Listener listener : getItemsView()) {
      listener.onBack();
    }
  }

  private void setupListeners() {
    mobileNumber.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only a length of exactly 10 enables sending; 9 or 11 characters, or pasted text of any
        // other length, fall to the else branch. Each qualifying change replaces the click
        // listener with a new one that holds the current text.
        if (s.length() == 10) {
          generateOtpButton.setClickable(true);
          generateOtpButton.setTextAppearance(getViewContext(), R.style.app_buttons_style);
          generateOtpButton.setBackgroundResource(R.color.colorAccent);
          generateOtpButton.setOnClickListener(new SendOtpClickListener(MobileInputViewImpl.this, s));
        } else {
          // This branch restores the disabled look; the text appearance set in the enabled branch
          // is not reset here.
          generateOtpButton.setClickable(false);
          generateOtpButton.setBackgroundResource(R.color.color_bd);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    mobileNumber.setOnEditorActionListener((textView, i, keyEvent) -> {
      // The button's clickable flag serves as the validity check, so the keyboard action follows
      // the same ten-character rule.
      boolean isValidPhone = generateOtpButton.isClickable();
      if (i == EditorInfo.IME_ACTION_NEXT) { //Handling keyboard action
        if (isValidPhone) {
          submitMobileNumber(mobileNumber.getText().toString());
        } else { //invalid phone number
          showMessage(getViewContext().getString(R.string.invalid_phone));
        }
      }
      // Returning true marks the action as handled, so an invalid number leaves the keyboard as it
      // is. A valid number returns false, so the default action still runs after the submit. The
      // return value follows validity even for actions other than NEXT.
      return !isValidPhone;
    });

    mobileNumber.setOnClickListener(new MobileNumberClickListener(this));
  }

  private void hideKeyboard() {
    // With no context there is no input method service to ask, so hiding is skipped.
    if (getViewContext() == null) return;
    InputMethodManager imm =
        (InputMethodManager) getViewContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(mobileNumber.getWindowToken(), 0);
  }

  private void submitMobileNumber(String phoneNumber) {
    // Analytics runs before the connectivity check, so an attempt is tracked even when offline.
    // When offline, listeners are not told and nothing else happens here.
    presenter.trackOtpSent(phoneNumber);
    if (AppUtils.isOnline(getViewContext())) {
      for (MobileInputView.Listener listener : getItemsView()) {
        listener.onSubmit(phoneNumber);
      }
    }
  }

  /**
   * SendOtpClickListener calls this with the text it captured when the button was enabled.
   */
  void onSendOtpClicked(CharSequence s, View view) {
    submitMobileNumber(s.toString());
  }

  /**
   * Only records an analytics event; focus and text are untouched.
   */
  public void onMobileNumberClicked(View view) {
    // on mobile number edittext clicked
    presenter.trackEditNumber();
  }

  @Override
  public void showMessage(String message) {
    Toast toast = Toast.makeText(getViewContext(), message, Toast.LENGTH_SHORT);
    toast.show();
  }

  @Override
  public void clearFocus() {
    mobileNumber.clearFocus();
    hideKeyboard();
  }

  @Override
  public void requestNumberFocus() {
    mobileNumber.requestFocus();
    // After 100 ms this puts the caret after any existing text, sets the autofill hint on API 26
    // and above, and then shows the keyboard.
    mobileNumber.postDelayed(() -> {
      if (!TextUtils.isEmpty(mobileNumber.getText())) {
        mobileNumber.setSelection(mobileNumber.getText().length());
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        mobileNumber.setAutofillHints("phoneNational");
      }
      showKeyboard();
    }, 100);
  }

  @Override
  public void fillMobileNumber(String phoneNumber) {
    // Setting the text goes through the text watcher, so a ten-character number also enables the
    // button. The submit that follows does not depend on that length.
    mobileNumber.setText(phoneNumber);
    submitMobileNumber(phoneNumber);
  }

  private void showKeyboard() {
    // Same null-context guard as hideKeyboard.
    if (getViewContext() == null) return;
    InputMethodManager inputMethodManager =
        (InputMethodManager) getViewContext().getSystemService(Context.INPUT_METHOD_SERVICE);

    inputMethodManager.showSoftInput(mobileNumber, InputMethodManager.SHOW_IMPLICIT);
  }
}
