/*
 * Drives a new-card entry form. Each of the four text fields reports its edits to
 * afterTextChanged, which works out which field changed, updates that field's validity flag and
 * then calls submitIfValid. submitIfValid builds a PaymentDetails only when all four flags are
 * true. It hands the result to setPayButtonState, which stores it as cardRequest and enables the
 * pay button; otherwise cardRequest becomes null and the button is disabled. A pay click sends the
 * stored cardRequest to the PaymentsListener only while online, then asks the CardFormListener to
 * close the form.
 */
package future.feature.payments.ui;

import android.annotation.SuppressLint;
import androidx.core.content.ContextCompat;
import timber.log.Timber;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

import future.commons.navigation.ObservableBase;
import future.core.util.AppUtils;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.payments.PaymentsListener;
import future.feature.payments.network.model.OfferStatusResponseData;
import future.feature.payments.ui.epoxy.model.PaymentDetails;
import future.feature.payments.util.PaymentHelper;

import futuregroup.bigbazaar.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RealAddDebitCreditCardView extends ObservableBase<OfferStatusView.Listener>
    implements OfferStatusView, TextWatcher,
    android.view.View.OnFocusChangeListener {

  public ImageView cardNumberIcon;
  public ImageView imgCancel;
  public AppCompatEditText cardNumber;
  public AppCompatEditText expirationDateEditText;
  public AppCompatEditText cvvNumber;
  public AppCompatEditText cardHolderNameEditText;
  public CheckBox saveCardCheckBox;
  TextInputLayout cardHolder;
  AppCompatButton buttonPay;
  public AppCompatTextView txtOffer;
  /**
   * These hold the two month and two year characters cut from the last five-character expiry
   * entry. They stay empty until such an entry has been seen.
   */
  private String expiryMonth = "";
  private String expiryYear = "";
  private final DecimalFormat amountFormat = new DecimalFormat("0.00");
  private final CardFormListener listener;
  /**
   * There is one validity flag per field, each set only by that field's handler. submitIfValid
   * needs all four to be true; saveCardChecked only changes what gets built.
   */
  private boolean cvvValid;
  private boolean expiryValid;
  private boolean cardNumberValid;
  private boolean cardHolderValid;
  private boolean saveCardChecked;
  /**
   * These are the details built by the last passing submitIfValid, or null after a failing one. A
   * pay click sends exactly this value.
   */
  private PaymentDetails cardRequest;
  private String cardType;
  /**
   * Holds the card number text, spaces included, captured the last time it passed
   * isValidCardNumber.
   */
  private String cardNumberDigits;
  // Tracks whether the "/" separator was just added to the expiry input
  private boolean expiryInputToggle;

  private final String transactionType;
  private final double amount;
  private final String paymentMethod;
  private final String offerName;
  private final PaymentsListener paymentCallback;

  @SuppressLint("InflateParams") public RealAddDebitCreditCardView(
      LayoutInflater inflater, ViewGroup root,
      PaymentsListener paymentCallback,
      CardFormListener listener,
      String offerCode, String paymentMethod,
      double amount, String type) {

    this.paymentCallback = paymentCallback;
    this.listener = listener;
    this.offerName = offerCode;
    this.paymentMethod = paymentMethod;
    this.amount = amount;
    this.transactionType = type;

    // The view is inflated without attaching it to root. setupViews runs afterwards because it
    // reads the widget fields.
    bindView(inflater.inflate(R.layout.layout_new_card, root, /*attachToRoot*/ false));
    setupViews();
  }

  private void setupViews() {
    addWatchers(cardHolderNameEditText);
    addWatchers(cardNumber);
    addWatchers(expirationDateEditText);
    addWatchers(cvvNumber);

    // Toggling the box changes only the saved-for-future flag, but the details are rebuilt so that
    // cardRequest carries the new value.
    saveCardCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
      saveCardChecked = isChecked;
      submitIfValid();
    });
// Top-up flows show the add-money label. Other flows show a rupee amount with two decimals, so
// 1250.5 shows as Pay ₹1250.50.
if(transactionType.equals(PaymentsIntentFactory.PaymentSource.TOP_UP.name())){
  buttonPay.setText(getViewContext().getResources().getString(R.string.add_money));
}else {
  // When COD is in part payment, the amount shown is what calculatePayableAmount returns for the
  // amount and the summed EGV voucher values.
  if (PaymentHelper.getCodStatus() == PaymentHelper.CodStatus.PART_PAYMENT){
    buttonPay.setText(String.format("Pay %s%s",
        buttonPay.getContext().getString(R.string.rupee_symbol),
        amountFormat.format(PaymentHelper.calculatePayableAmount(String.valueOf(amount),PaymentHelper.sumVoucherAmounts(PaymentHelper.getEgvVouchers())))));
  } else {
    buttonPay.setText(String.format("Pay %s%s",
        buttonPay.getContext().getString(R.string.rupee_symbol),
        amountFormat.format(amount)));
  }
}

  }

  void buttonCancelClick() {
    listener.onClose();
  }

  /**
   * When offline nothing happens and the form stays open. When online, cardRequest is sent and
   * then the form closes.
   */
  void buttonPayClick() {
    if (AppUtils.isOnline(getViewContext())) {
      paymentCallback.updateOption(cardRequest);
      listener.onClose();
    }
  }

  /**
   * This object is the watcher and focus listener for every field, so one afterTextChanged serves
   * all four.
   */
  private void addWatchers(EditText editText) {
    editText.addTextChangedListener(this);
    editText.setOnFocusChangeListener(this);
  }

  private boolean submitIfValid() {
    if (cardNumberValid && cvvValid && expiryValid && cardHolderValid) {
      PaymentDetails paymentDetails = new PaymentDetails();
      // When COD is enabled and any one of the wallet, COD or EMI part-payment states holds
      // together with its paired flag, the payment method goes into the first-name slot. Otherwise
      // it goes into the transaction reference slot.
      if ((PaymentHelper.isCodEnabled() && PaymentHelper.getWalletStatus() == PaymentHelper.WalletStatus.PART_PAYMENT && PaymentHelper.isCardSaveEnabled())
          || (PaymentHelper.isCodEnabled() && PaymentHelper.getCodStatus() == PaymentHelper.CodStatus.PART_PAYMENT && PaymentHelper.isAlwaysAvailable())
          || (PaymentHelper.isCodEnabled() && PaymentHelper.getEmiStatus() == PaymentHelper.EmiStatus.PART_PAYMENT && PaymentHelper.isOfferEnabled())) {
          paymentDetails.setFirstName(paymentMethod);
      } else {
        paymentDetails.setTransRefNo(paymentMethod);
      }
      paymentDetails.setCartBalance(cardHolderNameEditText.getText().toString().trim());
      // Spaces from the grouped display are stripped, so "4111 1111 1111 1111" is stored as
      // "4111111111111111".
      paymentDetails.setLastName(cardNumberDigits.replace(" ", "").trim());
      paymentDetails.setTransId(expiryMonth);
      // Expiry year is entered as two digits
      paymentDetails.setAvailableBalance("20" + expiryYear);
      paymentDetails.setTopUpBalance(cvvNumber.getText().toString().trim());
      if (saveCardChecked) {
        paymentDetails.setSavedForFuture(1);
      } else {
        paymentDetails.setSavedForFuture(0);
      }

      setPayButtonState(true, paymentDetails);
      return true;
    } else {
      setPayButtonState(false, null);
      return false;
    }
  }

  /**
   * Sets an error on the field when the name is empty per isNotEmpty. A valid name does not clear
   * that error here.
   */
  private void validateCardHolderName() {
    cardHolderValid = PaymentHelper.isNotEmpty(cardHolderNameEditText.getText().toString());
    if (!cardHolderValid) {
      cardHolderNameEditText.setError(getViewContext().getString(R.string.enter_card_holder_name));
    }
  }

  /**
   * The logo, the CVV length and the card-number length all follow the detected card type. Setting
   * the filters replaces any filters the fields had before.
   */
  private void updateCardIcon(String cardType) {
    int cardLogo = PaymentHelper.getCardLogo(cardType);
    cardNumberIcon.setImageResource(cardLogo);

    int cvvLength = PaymentHelper.getCvvLength(cardType);
    cvvNumber.setFilters(new InputFilter[] { new InputFilter.LengthFilter(cvvLength) });

    int maxCardLength = PaymentHelper.getMaxCardLength(cardType);
    cardNumber.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxCardLength) });
  }

  private void onCardNumberChanged(String cardNumber) {
    cardNumberValid = false;
    // The parameter is the text from before the spacing edits below. Under six characters the
    // offer text and the card logo are hidden.
    if (cardNumber.length() < 6) {
      txtOffer.setVisibility(View.GONE);
      cardNumberIcon.setVisibility(View.GONE);
    } else {
      cardNumberIcon.setVisibility(View.VISIBLE);
    }
    // Keep the card number grouped in blocks of four digits separated by spaces
    Editable cardNumberInputEditable = this.cardNumber.getEditableText();
    // Changing the Editable re-enters afterTextChanged with the new text. A length that is a
    // multiple of five and ends in a space means a separator is now last, for example "1234 5"
    // backspaced to "1234 ". That trailing space is removed.
    if ((cardNumberInputEditable.length() > 0) && (cardNumberInputEditable.length() % 5 == 0)
        && ((' ') == cardNumberInputEditable.charAt(cardNumberInputEditable.length() - 1))) {
      cardNumberInputEditable.delete(cardNumberInputEditable.length() - 1,
          cardNumberInputEditable.length());
    }
    // A digit at a separator position gets a space inserted before it, so typing the fifth digit
    // turns "12345" into "1234 5". The limit of three parts stops any fourth separator: "1234 5678
    // 9012 34567" has four parts and is left alone.
    if ((cardNumberInputEditable.length() > 0) && (cardNumberInputEditable.length() % 5 == 0)
        && (Character.isDigit(cardNumberInputEditable.charAt(cardNumberInputEditable.length() - 1)))
        && TextUtils.split(cardNumberInputEditable.toString(), String.valueOf(' ')).length <= 3) {
      cardNumberInputEditable.insert(cardNumberInputEditable.length() - 1, String.valueOf(' '));
    }
    // Past six characters the card type is detected again on each edit. At six or fewer the CVV is
    // cleared, since its length depends on the type.
    if (cardNumber.length() > 6) {
      this.cardType = PaymentHelper.getCardType(cardNumber);
      if (cardType != null && cardType.length() > 1) {
        updateCardIcon(this.cardType);
      }
      // The check reads the field itself, which includes any space just inserted, rather than the
      // stale parameter.
      if (PaymentHelper.isValidCardNumber(this.cardNumber.getText().toString())) {
        cardNumberValid = true;
        listener.onCardNumberValid(this.cardNumber);
        this.cardNumberDigits = this.cardNumber.getText().toString();
      } else {
        cardNumberValid = false;
        // An error appears only past 18 characters. Sixteen digits with their three spaces make 19
        // characters, so partly typed numbers are not flagged.
        if (cardNumber.length() > 18) {
          this.cardNumber.setError(this.cardNumber.getContext().getString(R.string.invalid_card));
        }
      }
    } else {
      cvvNumber.getText().clear();
    }
  }

  private void onExpiryChanged(String expiryDate) {
    // Only a full five-character entry is used. The month and year are cut on either side of the
    // slash at index 2.
    if (expiryDate.length() == 5) {
      expiryMonth = expiryDate.substring(0, 2);
      expiryYear = expiryDate.substring(3, 5);
      if (isExpiryInPast(expirationDateEditText.getText().toString())) {
        expiryValid = false;
        expirationDateEditText.setError("Enter a valid date");
      } else {
        expiryValid = true;
      }
      submitIfValid();
    }
  }

  /**
   * Returns true when the card has expired or the text is not a strict MM/yy. The parsed date is
   * the first day of that month, and adding one month gives the first instant after expiry. A card
   * therefore stays valid through its whole expiry month.
   */
  private boolean isExpiryInPast(String dateToValidate) {
    String dateFormat = "MM/yy";

    SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
    sdf.setLenient(false);

    try {
      Calendar expiry = Calendar.getInstance();
      expiry.setTime(sdf.parse(dateToValidate));
      expiry.add(Calendar.MONTH, 1);
      return !expiry.getTime().after(new Date());
    } catch (ParseException e) {
      Timber.e(e);
      return true;
    }
  }


  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  /**
   * The changed field is found by comparing the hash code of its text with that of the edited
   * text. submitIfValid runs after every branch, so each edit re-enables or disables the pay
   * button.
   */
  @Override public void afterTextChanged(Editable editable) {
    if (cardNumber.getText().hashCode() == editable.hashCode()) {
      String cardNumber = editable.toString();
      onCardNumberChanged(cardNumber);
    } else if (expirationDateEditText.getText().hashCode() == editable.hashCode()) {
      try {
        formatExpiryInput(editable);
      } catch (NumberFormatException exception) {
        // parseInt throws on two characters that are not all digits, such as "1/", and the expiry
        // field is then emptied.
        editable.clear();
      }
    } else if (cvvNumber.getText().hashCode() == editable.hashCode()) {
      // CVV validity uses cardType from the latest card number, so the CVV is judged against the
      // type detected most recently.
      this.cvvValid =
          PaymentHelper.isValidCardLength(editable.toString(), this.cardType);
    } else if (cardHolderNameEditText.getText().hashCode() == editable.hashCode()) {
      validateCardHolderName();
    }
    submitIfValid();
  }

  /**
   * Unlike isExpiryInPast, this parser is left lenient. A successful parse sends the text on to
   * onExpiryChanged. A failed parse auto-formats the month, and every setText here re-enters
   * afterTextChanged.
   */
  private void formatExpiryInput(Editable editable) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/yy", Locale.ENGLISH);
    Calendar calendar = Calendar.getInstance();
    String expiryInput = editable.toString();
    try {
      calendar.setTime(simpleDateFormat.parse(expiryInput));
      expiryValid = false;
      onExpiryChanged(expirationDateEditText.getText().toString());
    } catch (ParseException e) {
      // Input is not a complete MM/yy date yet: auto-format the month part
      expiryValid = false;

      // Two characters with the toggle set mean the slash just added was deleted, as when "12/" is
      // backspaced to "12". The text is cut to "1", so the backspace also removes the digit. A
      // value above 12 empties the field.
      if (editable.length() == 2 && expiryInputToggle) {
        expiryInputToggle = false;
        int month = Integer.parseInt(expiryInput);
        if (month <= 12) {
          expirationDateEditText.setText(expirationDateEditText.getText().toString().substring(0, 1));
          expirationDateEditText.setSelection(expirationDateEditText.getText().toString().length());
        } else {
          editable.clear();
          expirationDateEditText.setText("");
          expirationDateEditText.setSelection(expirationDateEditText.getText().toString().length());
        }
      } else if (editable.length() == 2 && !expiryInputToggle) {
        expiryInputToggle = true;
        int month = Integer.parseInt(expiryInput);
        if (month <= 12) {
          expirationDateEditText.setText(String.format("%s/", expirationDateEditText.getText().toString()));
          expirationDateEditText.setSelection(expirationDateEditText.getText().toString().length());
        } else if (month > 12) {
          expirationDateEditText.setSelection(expirationDateEditText.getText().toString().length());
          editable.clear();
        }
      } else if (editable.length() == 1) {
        int month = Integer.parseInt(expiryInput);
        if (month > 1 && month < 12) {
          expiryInputToggle = true;
          expirationDateEditText.setText(String.format("0%s/", expirationDateEditText.getText().toString()));
          expirationDateEditText.setSelection(expirationDateEditText.getText().toString().length());
        }
      }
      submitIfValid();
    }
  }

  @Override public void clearStatus() {

  }

  /**
   * Shows the offer code given to the constructor in green, marked as applicable, with a green
   * offer icon.
   */
  @Override
  public void showOfferStatus(OfferStatusResponseData response, String offerKey, String cardBin) {
    txtOffer.setVisibility(View.VISIBLE);
    txtOffer.setTextColor(ContextCompat.getColor(txtOffer.getContext(), R.color.color_1aa));
    txtOffer.setText(String.format("Offer applicable %s", offerName));
    txtOffer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_offer_filled_green, 0, 0, 0);
  }

  /**
   * Shows the offer code given to the constructor in red, marked as not eligible, with a red offer
   * icon.
   */
  @Override public void showOffer(String message, String cardBin) {
    txtOffer.setVisibility(View.VISIBLE);
    txtOffer.setTextColor(ContextCompat.getColor(txtOffer.getContext(), R.color.cb_errorRed));
    txtOffer.setText(String.format("%s (Not eligible)", offerName));
    txtOffer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_offer_filled_red, 0, 0, 0);
  }

  /**
   * cardRequest is replaced on every call, so disabling the button also drops the details built
   * before.
   */
  public void setPayButtonState(boolean isEnabled, PaymentDetails paymentDetails) {
    cardRequest = paymentDetails;
    buttonPay.setEnabled(isEnabled);
    if (isEnabled) {
      this.buttonPay.setBackgroundColor(
          getViewContext().getResources().getColor(R.color.colorAccent));
    } else {
      this.buttonPay.setBackgroundColor(
          getViewContext().getResources().getColor(R.color.color_bd));
    }
  }

  @Override public void onFocusChange(View v, boolean hasFocus) {

  }

  /**
   * These are callbacks to the form's host. onClose follows a cancel, or a pay click while online.
   * onCardNumberValid receives the number field on each edit that leaves the number valid.
   */
  public interface CardFormListener {
    void onClose();

    void onCardNumberValid(AppCompatEditText cardNumber);
  }
}
