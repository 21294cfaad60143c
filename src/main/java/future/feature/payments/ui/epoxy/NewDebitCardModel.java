/*
 * Epoxy model for the new-card entry form. It watches all five text fields with one TextWatcher
 * (the model itself) and keeps a validity flag per field. After every edit or reattach it
 * recomputes expiry validity and calls trySubmit. trySubmit sends a CardPaymentRequest to
 * paymentService only when number, CVV, expiry and name are all valid and a holder is bound;
 * otherwise it marks the payment invalid. Card-number edits also drive the bank offer row, which
 * is shown either from a configured offerBin/offerTitle or after a bank lookup through
 * paymentService.
 */
package future.feature.payments.ui.epoxy;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import future.FutureApp;
import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.listener.OfferActions;
import future.feature.payments.ui.epoxy.model.CardPaymentRequest;
import future.feature.payments.util.CardUtils;

import futuregroup.bigbazaar.R;

import java.util.Arrays;

import util.log.Logger;

public abstract class NewDebitCardModel extends EpoxyModelWithHolder
    implements TextWatcher {

  /**
   * Order amount as text. Commas are stripped before parsing, and a null or empty value hides the
   * offer row in updateBankOffer.
   */
  public String amount;

  /**
   * Read for the cashback flag in updateBankOffer whenever amount is set and the card number
   * changes.
   */
  public FirebaseRemoteConfig remoteConfig;

  /**
   * Receives built requests, the invalid-form signal and bank offer lookups. trySubmit uses it on
   * every call, so it must be set before any field is edited.
   */
  public OfferActions paymentService;

  public String bankName;

  /**
   * Compared case-insensitively with the first six characters of the card number text in
   * matchesOfferBin.
   */
  public String offerBin;

  /**
   * When true and offerTitle is non-empty, the offer row can be shown without a bank lookup.
   */
  public boolean offerEnabled;

  public String offerTitle;

  /**
   * trySubmit requires all four of these flags to be true; each one is updated only when its own
   * field is checked.
   */
  private boolean binValid = false;
  private boolean cvvValid = false;
  private boolean expiryValid = false;
  private boolean nameValid = false;
  /**
   * Mirrors the save-card checkbox and is sent as 1 or 0.
   */
  private boolean saveCard = false;
  /**
   * Detected once, from the first number longer than six characters, and never reset afterwards.
   * CVV checks use it.
   */
  private String cardType;
  /**
   * Set in bindViews and null until then. While it is null, afterTextChanged identifies no field
   * and trySubmit reports the form invalid.
   */
  private Holder holder;
  /**
   * Raw month and year text are kept between edits so that expiry can be rechecked after a change
   * to any field.
   */
  private String expiryMonth;
  private String expiryYear;

  /**
   * Both single-argument bind overloads cast the holder and delegate to bindViews, so the holder
   * must be this model's Holder.
   */
  @Override
  public void bind(final EpoxyHolder holder) {
    bindViews((Holder) holder);
  }


  /**
   * The two-argument form receives the previously bound model; here it only refreshes the offer
   * row.
   */
  @Override
  public void bind(EpoxyHolder holder, EpoxyModel m) {
    bindOffer((Holder) holder, m);

  }

  @Override
  public void bind(final Object holder) {
    bindViews((Holder) holder);

  }

  @Override
  public void bind(Object o, EpoxyModel m) {
    bindOffer((Holder) o, m);
  }

  /**
   * Watchers are detached before the holder is released, so edits to recycled views no longer
   * reach this model.
   */
  @Override
  public void unbind(final EpoxyHolder holder) {
    removeTextWatchers((Holder) holder);
    super.unbind(holder);
  }

  /**
   * On reattach, the form state is rebuilt from the text still in the views.
   */
  @Override
  public void onViewAttachedToWindow(final EpoxyHolder holder) {
    restoreSavedState((Holder) holder);
  }

  @Override
  public void onViewAttachedToWindow(final Object holder) {
    restoreSavedState((Holder) holder);
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final EpoxyHolder holder) {
    handleVisibility(visibilityState, (Holder) holder);
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final Object holder) {
    handleVisibility(visibilityState, (Holder) holder);
  }

  /**
   * Empty fields keep their previous flag and non-empty fields are rechecked. Expiry is always
   * recomputed from the stored month and year. The final trySubmit tells paymentService the
   * restored state.
   */
  public void restoreSavedState(Holder holder) {
    super.onViewAttachedToWindow(holder);
    if (!TextUtils.isEmpty(holder.cardNumberEditText.getText().toString())) {
      validateCardNumber(holder.cardNumberEditText.getText().toString(), holder);
      validateBankOffer(holder.cardNumberEditText.getText().toString(), holder);
    }

    if (!TextUtils.isEmpty(holder.cardExpiryMonthEditText.getText().toString())) {
      expiryMonth = holder.cardExpiryMonthEditText.getText().toString();
    }

    if (!TextUtils.isEmpty(holder.cardExpiryYearEditText.getText().toString())) {
      expiryYear = holder.cardExpiryYearEditText.getText().toString();
    }

    if (!TextUtils.isEmpty(holder.cardCvvEditText.getText().toString())) {
      // Runs after validateCardNumber above, so the CVV is checked against a cardType that may
      // have just been detected.
      cvvValid = CardUtils.isValidCvv(holder.cardCvvEditText.getText().toString(), cardType);
    }

    if (!TextUtils.isEmpty(holder.editTextNameOnCard.getText().toString())) {
      nameValid = CardUtils.isValidName(holder.editTextNameOnCard.getText().toString());
    }

    expiryValid = CardUtils.isValidExpiry(expiryMonth, expiryYear);

    trySubmit();
  }

  /**
   * Passes visibility changes to the superclass unchanged.
   */
  public void handleVisibility(final int visibilityState, Holder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);

  }

  /**
   * If an offer is enabled and titled, the row is shown whatever number is typed. Otherwise
   * validateBankOffer decides from the current number text.
   */
  public void bindOffer(Holder holder, EpoxyModel<?> m) {
    Logger.debug("PaymentsEpoxyController Debit offerTitle Previous Bind %s", offerTitle);

    if (offerEnabled && !(TextUtils.isEmpty(offerTitle))) {
      holder.linearLayoutBankOffer.setVisibility(View.VISIBLE);
      holder.txtCashback.setText(String.format("Offer applicable %s", offerTitle));
    } else {
      validateBankOffer(holder.cardNumberEditText.getText().toString(), (Holder) holder);
    }
  }

  /**
   * Watchers are removed before they are added so that a rebind on the same holder does not
   * register the model twice. A double registration would run afterTextChanged twice per edit.
   */
  public void bindViews(Holder holder) {
    super.bind(holder);
    this.holder = holder;
    Logger.debug("PaymentsEpoxyController Debit offerTitle %s", offerTitle);
    removeTextWatchers(holder);
    holder.editTextNameOnCard.addTextChangedListener(this);
    holder.cardCvvEditText.addTextChangedListener(this);
    holder.cardNumberEditText.addTextChangedListener(this);
    holder.cardExpiryMonthEditText.addTextChangedListener(this);
    holder.cardExpiryYearEditText.addTextChangedListener(this);

    // Toggling save-card reruns trySubmit, so a valid form sends a fresh request that carries the
    // new choice.
    holder.saveCardCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        saveCard = isChecked;
        trySubmit();
      }
    });
  }

  private void removeTextWatchers(Holder holder) {
    holder.editTextNameOnCard.removeTextChangedListener(this);
    holder.cardCvvEditText.removeTextChangedListener(this);
    holder.cardNumberEditText.removeTextChangedListener(this);
    holder.cardExpiryMonthEditText.removeTextChangedListener(this);
    holder.cardExpiryYearEditText.removeTextChangedListener(this);
  }

  // Hands the card details on only when every field is valid, otherwise reports the form as invalid.
  private boolean trySubmit() {

    // The holder check protects the field reads below. Even with all four flags true, a missing
    // holder leads to the invalid signal.
    if (binValid && cvvValid && expiryValid && nameValid && holder != null) {
      CardPaymentRequest request = new CardPaymentRequest();
      // Part payment applies when the feature is enabled and either the payment type or the card
      // payment mode is PART_PAYMENT and applied. In that case the mode string is set as the
      // part-payment mode instead of the payment mode.
      if (((CardUtils.isPartPaymentEnabled() && CardUtils.getPaymentType() == CardUtils.PaymentType.PART_PAYMENT
          && CardUtils.isPaymentTypeApplied())
          || (CardUtils.isPartPaymentEnabled() && CardUtils.getCardPaymentMode() == CardUtils.CardPaymentMode.PART_PAYMENT
          && CardUtils.isCardPaymentModeApplied()))) {
        request.setPartPaymentMode("CreditCard");
      } else {
        request.setPaymentMode("CreditCard");
      }
      request.setNameOnCard(holder.editTextNameOnCard.getText().toString().trim());
      // Spaces are removed so only digits are sent; for example "1234 5678" becomes "12345678".
      request.setCardNumber(holder.cardNumberEditText.getText().toString().replace(" ", "").trim());
      request.setExpiryMonth(holder.cardExpiryMonthEditText.getText().toString().trim());
      // The year is sent with a "20" prefix, so a typed "27" becomes "2027".
      request.setExpiryYear("20" + holder.cardExpiryYearEditText.getText().toString().trim());
      request.setCvv(holder.cardCvvEditText.getText().toString().trim());

      if (saveCard) {
        request.setSaveCard(1);
      } else {
        request.setSaveCard(0);
      }

      // Every edit made while the form is valid sends another request, so the receiver can get
      // several in a row.
      paymentService.onPaymentRequest(request);
      return true;
    } else {
      paymentService.setPaymentValid(false);
    }

    return false;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // Without a bound holder no field can be matched, but expiry is still recomputed and trySubmit
    // still runs.
    if (holder != null) {
      // The edited field is found by comparing the hash codes of the field texts.
      if (holder.cardNumberEditText.getText().hashCode() == s.hashCode()) {
        // Offer visibility is first set from the amount and the BIN list. Once the number is
        // valid, validateBankOffer may override it.
        updateBankOffer(s, holder);

        validateCardNumber(s.toString(), holder);

        if (binValid) {
          validateBankOffer(holder.cardNumberEditText.getText().toString(), holder);
        }
      } else if (holder.cardExpiryMonthEditText.getText().hashCode() == s.hashCode()) {
        expiryMonth = s.toString();
      } else if (holder.cardExpiryYearEditText.getText().hashCode() == s.hashCode()) {
        expiryYear = s.toString();
      } else if (holder.cardCvvEditText.getText().hashCode() == s.hashCode()) {
        cvvValid = CardUtils.isValidCvv(s.toString(), cardType);
      } else if (holder.editTextNameOnCard.getText().hashCode() == s.hashCode()) {
        nameValid = CardUtils.isValidName(s.toString());
      }
    }
    // Recomputed on every edit, because the month and year branches only store text.
    expiryValid = CardUtils.isValidExpiry(expiryMonth, expiryYear);
    trySubmit();
  }

  /**
   * The row is shown only if the comma-free amount is at least 3000, the remote flag is on, at
   * least six characters are typed, and the first six non-space characters are in dc_bin. For
   * example, "1234 5" has length 6 but strips to "12345", so the list check fails. A non-numeric
   * amount makes Float.parseFloat throw.
   */
  private void updateBankOffer(Editable s, Holder holder) {
    if (amount == null || amount.equals("")) {
      holder.linearLayoutBankOffer.setVisibility(View.GONE);
      return;
    }
    if ((Float.parseFloat(amount.replace(",", "")) >= 3000) && remoteConfig
        .getBoolean("enable_hdfc_cashback") && s.length()
        >= 6 && isBinInList(s.toString().replaceAll("\\s", ""))) {
      holder.linearLayoutBankOffer.setVisibility(View.VISIBLE);
    } else {
      holder.linearLayoutBankOffer.setVisibility(View.GONE);
    }
  }

  /**
   * Returns false for null or fewer than six characters. Otherwise the first six characters are
   * looked up in the dc_bin array, which is read from application resources on every call.
   */
  private boolean isBinInList(String bin) {
    if (bin != null) {
      if (bin.length() >= 6) {
        String[] array = FutureApp.getInstance().getResources().getStringArray(R.array.dc_bin);
        String binVal = bin.substring(0, 6);
        return Arrays.asList(array).contains(binVal);
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  /**
   * There are three outcomes. A configured offer whose offerBin matches shows the row with its
   * title. Otherwise, if a bank name is set and the number passes validation, the first six digits
   * are sent to checkBankOffer. In every other case the row is hidden.
   */
  private void validateBankOffer(String cardNumber, Holder card) {

    Logger.debug("If isBankOfferApplicable validateBankOffer %s", offerTitle);
    if (offerEnabled && !(TextUtils.isEmpty(offerTitle)) && !TextUtils
        .isEmpty(cardNumber) && matchesOfferBin(cardNumber)) {
      card.linearLayoutBankOffer.setVisibility(View.VISIBLE);
      card.txtCashback.setText(String.format("Offer applicable %s", offerTitle));
    } else if (!TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(cardNumber) && validateCardNumber(
        cardNumber, card)) {
      paymentService.checkBankOffer(bankName, cardNumber.replaceAll(" ", "").substring(0, 6));
    } else {
      card.linearLayoutBankOffer.setVisibility(View.GONE);
    }

  }

  /**
   * The prefix is compared as typed, spaces included; "1234 5678" yields "1234 5", so offerBin
   * must use the same formatting to match.
   */
  protected boolean matchesOfferBin(String cardNumber) {
    if (offerBin != null && cardNumber.length() >= 6) {
      String bin = cardNumber.substring(0, 6);
      return offerBin.equalsIgnoreCase(bin);
    }
    return false;
  }

  /**
   * Sets the CVV and card-number maximum lengths and the card image from CardUtils, but only while
   * a holder is bound. cardNumberLength is stored so that validateCardNumber can pass it to
   * isValidCardNumber.
   */
  private void applyCardTypeFilters(String cardNumber) {
    int image = CardUtils.getCardImage(cardNumber);
    if (holder != null) {
      int cvvMax = CardUtils.getCvvLength(cardNumber);
      holder.cardCvvEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cvvMax)});
      holder.cardNumberLength = CardUtils.getCardNumberLength(cardNumber);
      holder.cardNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(holder.cardNumberLength)});
      try {
        holder.cardImage.setImageResource(image);
      } catch (StackOverflowError e) {
        Logger.error("StackOverflowError");
      }
    }
  }

  /**
   * binValid is reset first, so it is true only if this call proves the number valid. At six
   * characters or fewer, the expiry/CVV row is shown and the CVV is cleared; that clear fires the
   * CVV watcher, which sets cvvValid to false. Longer numbers are checked against the detected
   * type and length, and the error icon is shown on failure.
   */
  private boolean validateCardNumber(String cardNumber, Holder card) {
    binValid = false;
    if (cardNumber.length() > 6) {

      if (cardType == null) {
        cardType = CardUtils.getCardType(cardNumber);
      }

      if (cardType != null && cardType.length() > 1) {
        applyCardTypeFilters(cardType);
      }

      if (CardUtils.isValidCardNumber(card.cardNumberEditText.getEditableText(), card.cardNumberLength, cardType)) {
        binValid = true;
      } else {
        binValid = false;
        card.cardImage.setImageResource(R.drawable.error_icon);
      }
    } else {
      card.linearLayoutExpiryCvv.setVisibility(View.VISIBLE);
      card.cardCvvEditText.getText().clear();
    }

    return binValid;
  }


  /**
   * Views of one form row, filled by NewDebitCardModel$Holder_ViewBinding.
   */
  static class Holder extends BaseEpoxyHolder {

    @BindView(R.id.edit_text_name_on_card)
    public EditText editTextNameOnCard;

    @BindView(R.id.edit_text_card_number)
    public EditText cardNumberEditText;

    @BindView(R.id.layout_expiry_cvv)
    public LinearLayout linearLayoutExpiryCvv;

    @BindView(R.id.edit_text_card_cvv)
    public EditText cardCvvEditText;

    @BindView(R.id.edit_text_expiry_month)
    public EditText cardExpiryMonthEditText;

    @BindView(R.id.edit_text_expiry_year)
    public EditText cardExpiryYearEditText;

    @BindView(R.id.check_box_save_card)
    public CheckBox saveCardCheckBox;

    @BindView(R.id.image_card_type)
    public ImageView cardImage;

    @BindView(R.id.linearLayoutBankOffer)
    public LinearLayout linearLayoutBankOffer;

    @BindView(R.id.txtCashback)
    public TextView txtCashback;

    /**
     * Not a view: the maximum card-number length last applied, used during validation.
     */
    private int cardNumberLength;

  }


}
