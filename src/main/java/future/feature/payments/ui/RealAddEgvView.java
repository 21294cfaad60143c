/*
 * Collects a gift voucher number and PIN. The add button is enabled only while the number has
 * exactly 14 characters and the PIN exactly 6. The add click passes both strings to the
 * EgvListener, and the result of validation later arrives through showEgvValidation or
 * showEgvError. An activated voucher goes to the PaymentMethodsController as a ContactDetails and
 * the form closes. Any other state, or an error, shows a message in the error text, which the next
 * edit hides again.
 */
package future.feature.payments.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import future.commons.navigation.ObservableBase;
import future.feature.payments.PaymentMethodsController;
import future.feature.payments.network.schema.EgvValidatedResponseSchema;
import future.feature.payments.ui.epoxy.model.ContactDetails;
import future.feature.payments.util.PaymentHelper;

import futuregroup.bigbazaar.R;

public class RealAddEgvView extends ObservableBase<EgvValidatedView.Listener>
    implements EgvValidatedView, TextWatcher,
    android.view.View.OnFocusChangeListener {

  public AppCompatEditText editTextVoucherNumber;
  public ImageView imgCancel;
  public AppCompatEditText editTextPin;
  AppCompatButton buttonAddEgv;
  AppCompatTextView egvErrorTextView;
  AppCompatTextView textViewAcceptanceInfo;
  private final EgvListener listener;
  private final PaymentMethodsController paymentMethods;
  private boolean voucherValid;
  private boolean pinValid;

  @SuppressLint("InflateParams")
  public RealAddEgvView(
      LayoutInflater inflater, ViewGroup root, PaymentMethodsController paymentMethods, EgvListener listener) {

    this.paymentMethods = paymentMethods;
    this.listener = listener;
    bindView(inflater.inflate(R.layout.layout_add_egv_card, root, /*attachToRoot*/ false));
    setupViews();
  }

  private void setupViews() {
      // The acceptance text is set with a link movement method and a transparent highlight, so any
      // clickable spans in that resource respond without a tap highlight.
      SpannableString spannableString = new SpannableString(getViewContext().getString(R.string.gift_card_value_will_be_added_text));
      textViewAcceptanceInfo.setText(spannableString);
      textViewAcceptanceInfo.setMovementMethod(LinkMovementMethod.getInstance());
      textViewAcceptanceInfo.setHighlightColor(Color.TRANSPARENT);

    addWatchers(editTextVoucherNumber);
    addWatchers(editTextPin);
  }

  /**
   * Marks a coupon as applied as soon as the voucher is submitted, before validation returns.
   * Cancel resets the mark to false.
   */
  void buttonAddEgvClick() {
    PaymentHelper.setCouponApplied(true);
    listener.submitVoucher(editTextVoucherNumber.getText().toString(),
        editTextPin.getText().toString());
  }

  void buttonCancelClick() {
    PaymentHelper.setCouponApplied(false);
    listener.onClose();
  }

  private void addWatchers(EditText editText) {
    editText.addTextChangedListener(this);
    editText.setOnFocusChangeListener(this);
  }

  /**
   * Exactly 14 characters counts as valid. Any other length, including 15, is invalid, and no
   * digit check is made.
   */
  private void updateVoucherValidity(Editable editable) {
    this.voucherValid = editable.length() == 14;
  }

  /**
   * Only a length of exactly 6 passes.
   */
  private void updatePinValidity(Editable editable) {
    this.pinValid = editable.length() == 6;
  }


  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  /**
   * Fires on every edit of either field, so a shown error disappears once the user types again.
   */
  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    egvErrorTextView.setVisibility(View.GONE);
  }

  /**
   * The field is found by comparing text hash codes. The button state is then recomputed from both
   * flags, whichever field changed.
   */
  @Override public void afterTextChanged(Editable editable) {
    if (editTextVoucherNumber.getText().hashCode() == editable.hashCode()) {
      updateVoucherValidity(editable);
    } else if (editTextPin.getText().hashCode() == editable.hashCode()) {
      updatePinValidity(editable);
    }
    if (voucherValid && pinValid) {
      setSubmitEnabled(true);
    } else {
      setSubmitEnabled(false);
    }
  }

  public void setSubmitEnabled(boolean isEnabled) {
    buttonAddEgv.setEnabled(isEnabled);
    if (isEnabled) {
      this.buttonAddEgv.setBackgroundColor(
          getViewContext().getResources().getColor(R.color.colorAccent));
    } else {
      this.buttonAddEgv.setBackgroundColor(getViewContext().getResources().getColor(R.color.color_bd));
    }
  }

  @Override public void showEgvValidation(EgvValidatedResponseSchema response, String vNumber, String pin) {
    EgvValidatedResponseSchema.ResponseData responseData = response.getResponseData();
    // A null state, a state other than "activated" in any letter case, or a null controller is
    // treated as failure and shows the response message.
    if (responseData.getState() != null && responseData.getState().equalsIgnoreCase("activated") && paymentMethods != null) {
      ContactDetails details = new ContactDetails();
      // The voucher travels in the contact model's slots: the amount in the address, the number in
      // the mobile and the PIN in the name.
      details.setAddress(String.valueOf(responseData.getAmount()));
      details.setMobile(vNumber);
      details.setName(pin);
      egvErrorTextView.setVisibility(View.GONE);
      paymentMethods.addVoucher(details);
      listener.onClose();
    } else {
      egvErrorTextView.setVisibility(View.VISIBLE);
      egvErrorTextView.setText(responseData.getMessage());
    }
  }

  @Override public void showEgvError(String message, String code) {
    egvErrorTextView.setVisibility(View.VISIBLE);
    egvErrorTextView.setText(message);
  }

  @Override public void clearValidation() {

  }

  @Override public void onFocusChange(View v, boolean hasFocus) {

  }

  /**
   * These are callbacks to the form's host. submitVoucher receives the raw number and PIN, and
   * onClose follows a cancel or an activated voucher.
   */
  public interface EgvListener {
    void onClose();

    void submitVoucher(String vNumber, String pin);
  }
}
