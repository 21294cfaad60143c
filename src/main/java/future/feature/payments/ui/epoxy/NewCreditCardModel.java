/*
 * Drives a new-card form: it validates name, card number, expiry and CVV as the user types and,
 * once all four pass, builds a CardPaymentRequest for callback.onCardDetailsEntered, while any
 * other outcome calls callback.setPaymentEnabled(false). The model itself is the TextWatcher on
 * the five inputs; bindListeners attaches it and stores the holder, afterTextChanged updates the
 * flags and stored expiry text, and submitIfValid reads them. It also shows or hides the
 * bank-offer strip from the offer fields, a card-prefix list in resources and a remote-config
 * flag, or asks callback.checkBankOffer.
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

import applog.util.AppLog;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import future.FutureApp;
import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.util.CardUtils;
import future.feature.payments.ui.epoxy.callback.OfferActions;
import future.feature.payments.ui.epoxy.model.CardPaymentRequest;

import futuregroup.bigbazaar.R;

import java.util.Arrays;

public abstract class NewCreditCardModel extends EpoxyModelWithHolder implements TextWatcher {

    /**
     * Must be set before the first text change, since every afterTextChanged ends in
     * submitIfValid, which calls it on both outcomes.
     */
    public OfferActions callback;
    /**
     * Read only by the cashback check; commas are removed before parsing, so "3,500.00" gives
     * 3500.0, and null counts as 0, while non-numeric text throws NumberFormatException.
     */
    public String amount;
    /**
     * Only read when the amount is 3000 or more, because the amount test comes first in that
     * condition.
     */
    public FirebaseRemoteConfig remoteConfig;
    /**
     * When non-empty, a card number that validates makes updateBankOffer send this code and the
     * first six digits to callback.checkBankOffer.
     */
    public String bankCode;
    /**
     * Together with a non-empty offerText, makes bindBankOffer show the offer strip at once and
     * lets updateBankOffer show it for a card matching offerBin.
     */
    public boolean bankOfferApplicable;
    public String offerText;
    /**
     * Prefix that isBankOfferBin compares against; null matches no card.
     */
    public String offerBin;

    /**
     * Raw expiry text, kept across text changes so isValidExpiry always gets both parts; either
     * may still be null before its field has text.
     */
    private String expiryYear;
    private String expiryMonth;

    /**
     * The first four are set per field and must all be true for submitIfValid to send; saveCard
     * only chooses storeCard 1 or 0.
     */
    private boolean nameValid, cvvValid, cardNumberValid, expiryValid, saveCard;

    /**
     * TextWatcher callbacks receive only the Editable, so they reach the views through the holder
     * from the last bindListeners; while it is null, submitIfValid never sends.
     */
    private NewCreditCardModel.Holder holder;

    /**
     * Set from the card number each time it is longer than 6 characters.
     */
    private String cardBrand;

    /**
     * This overload attaches listeners and leaves the offer strip as it is, while the EpoxyHolder
     * overload with a model refreshes only the strip.
     */
    @Override
    public void bind(EpoxyHolder Holder) {
        bindListeners((Holder) Holder);
    }

    @Override
    public void bind(EpoxyHolder Holder, EpoxyModel payloads) {
        bindBankOffer((Holder) Holder, payloads);
    }

    @Override
    public void bind(Object Holder) {
        bindListeners((Holder) Holder);
    }

    /**
     * When the model passed in is itself a TextWatcher it is detached from the five inputs first,
     * so the old and new model do not both react to typing; then this model attaches and refreshes
     * the offer strip.
     */
    @Override
    public void bind(Object Holder, EpoxyModel payloads) {
        if (payloads instanceof TextWatcher) {
            removeWatcher((Holder) Holder, (TextWatcher) payloads);
        }
        bindListeners((Holder) Holder);
        bindBankOffer((Holder) Holder, payloads);
    }

    /**
     * Detaching here stops a recycled view from feeding its text into this model after unbind.
     */
    @Override
    public void unbind(EpoxyHolder Holder) {
        super.unbind(Holder);
        removeWatcher((Holder) Holder, this);
    }

    private void removeWatcher(NewCreditCardModel.Holder Holder, TextWatcher watcher) {
        Holder.editTextNameOnCard.removeTextChangedListener(watcher);
        Holder.cardCvvEditText.removeTextChangedListener(watcher);
        Holder.cardNumberEditText.removeTextChangedListener(watcher);
        Holder.cardExpiryMonthEditText.removeTextChangedListener(watcher);
        Holder.cardExpiryYearEditText.removeTextChangedListener(watcher);
    }

    /**
     * Re-reads whatever text the inputs already hold, so the flags match the screen once the view
     * is attached.
     */
    @Override
    public void onViewAttachedToWindow(EpoxyHolder Holder) {
        refreshFromViews((Holder) Holder);
    }

    @Override
    public void onViewAttachedToWindow(Object Holder) {
        refreshFromViews((Holder) Holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder Holder) {
        handleVisibility(visibilityState, (Holder) Holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object Holder) {
        handleVisibility(visibilityState, (Holder) Holder);
    }

    /**
     * Only non-empty fields change state; an empty one keeps its old flag or expiry text. Expiry
     * validity is then recomputed from both stored parts and a submit is tried.
     */
    public void refreshFromViews(NewCreditCardModel.Holder Holder) {
        super.onViewAttachedToWindow(Holder);

        // The number is checked before the CVV because validateCardNumber may set cardBrand, which
        // isValidCvv uses.
        if (!TextUtils.isEmpty(Holder.cardNumberEditText.getText().toString())) {
            validateCardNumber(Holder.cardNumberEditText.getText().toString(), Holder);
            updateBankOffer(Holder.cardNumberEditText.getText().toString(), Holder);
        }
        if (!TextUtils.isEmpty(Holder.cardExpiryMonthEditText.getText().toString())) {
            this.expiryMonth = Holder.cardExpiryMonthEditText.getText().toString();
        }
        if (!TextUtils.isEmpty(Holder.cardExpiryYearEditText.getText().toString())) {
            this.expiryYear = Holder.cardExpiryYearEditText.getText().toString();
        }
        if (!TextUtils.isEmpty(Holder.cardCvvEditText.getText().toString())) {
            this.cvvValid = CardUtils.isValidCvv(Holder.cardCvvEditText.getText().toString(), cardBrand);
        }
        if (!TextUtils.isEmpty(Holder.editTextNameOnCard.getText().toString())) {
            this.nameValid = CardUtils.isValidName(Holder.editTextNameOnCard.getText().toString());
        }

        this.expiryValid = CardUtils.isValidExpiry(this.expiryMonth, expiryYear);
        submitIfValid();
    }

    public void handleVisibility(int visibilityState, Holder Holder) {
        super.onVisibilityStateChanged(visibilityState, Holder);

    }

    /**
     * An applicable offer with text is shown without looking at the card number; otherwise
     * updateBankOffer decides from the current number.
     */
    public void bindBankOffer(NewCreditCardModel.Holder Holder, EpoxyModel<?> payloads) {
        if (bankOfferApplicable && !TextUtils.isEmpty(offerText)) {
            AppLog.debug("If isBankOfferApplicable------ %s", offerText);
            Holder.linearLayoutBankOffer.setVisibility(View.VISIBLE);
            // For example, offerText "10% cashback" shows "Offer applicable 10% cashback".
            Holder.txtCashback.setText(String.format("Offer applicable %s", offerText));
        } else {
            updateBankOffer(Holder.cardNumberEditText.getText().toString(), Holder);
        }
    }

    /**
     * The holder is stored before any listener is added, because afterTextChanged touches no views
     * while it is null.
     */
    public void bindListeners(NewCreditCardModel.Holder Holder) {
        super.bind(Holder);
        this.holder = Holder;
        Holder.editTextNameOnCard.addTextChangedListener(this);
        Holder.cardCvvEditText.addTextChangedListener(this);
        Holder.cardNumberEditText.addTextChangedListener(this);
        Holder.cardExpiryMonthEditText.addTextChangedListener(this);
        Holder.cardExpiryYearEditText.addTextChangedListener(this);
        // Each bind sets a new check-box listener in place of the earlier one; toggling reruns
        // submitIfValid so a sent request's storeCard follows the box.
        Holder.saveCardCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveCard = isChecked;
                submitIfValid();
            }
        });
    }

    /**
     * Returns true after sending only when all four flags are true and a holder is bound;
     * otherwise disables payment and returns false. The request takes the current field text, not
     * the stored expiry strings.
     */
    private boolean submitIfValid() {
        if (cardNumberValid && cvvValid && expiryValid && nameValid && this.holder != null) {
            CardPaymentRequest request = new CardPaymentRequest();
            // Part payment applies when it is allowed and either the payment type or the card
            // payment mode is PART_PAYMENT with its own enabled flag set; in every other case the
            // plain payment method is set.
            if ((CardUtils.isPartPaymentAllowed() && CardUtils.getPaymentType() == CardUtils.PaymentType.PART_PAYMENT
                    && CardUtils.isPaymentTypeEnabled()) || (CardUtils.isPartPaymentAllowed()
                    && CardUtils.getCardPaymentMode() == CardUtils.CardPaymentMode.PART_PAYMENT
                    && CardUtils.isCardPaymentModeEnabled())) {
                request.setPartPaymentMethod("CreditCard");
            } else {
                request.setPaymentMethod("CreditCard");
            }
            request.setNameOnCard(this.holder.editTextNameOnCard.getText().toString().trim());
            // Spaces are removed, so "1234 5678 9012" is sent as "123456789012".
            request.setCardNumber(this.holder.cardNumberEditText.getText().toString().replace(" ", "").trim());
            request.setExpiryMonth(this.holder.cardExpiryMonthEditText.getText().toString().trim());
            // The year text gets a "20" prefix, so "27" is sent as "2027".
            request.setExpiryYear("20" + this.holder.cardExpiryYearEditText.getText().toString().trim());
            request.setCvv(this.holder.cardCvvEditText.getText().toString().trim());
            if (saveCard) {
                request.setStoreCard(1);
            } else {
                request.setStoreCard(0);
            }
            callback.onCardDetailsEntered(request);
            return true;
        }
        callback.setPaymentEnabled(false);
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Finds which input changed by comparing the hash code of each field's Editable with that of
     * s, in the order number, month, year, CVV, name, and handles only the first match. Whatever
     * matched, and even with no holder, expiry validity is recomputed and a submit tried.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (this.holder != null) {
            holder.icInfo.setOnClickListener(v -> onInfoClicked(v));
            if (this.holder.cardNumberEditText.getText().hashCode() == s.hashCode()) {
                // The cashback check runs before validation; a valid number then goes through
                // updateBankOffer, which may show or hide the same strip again, so that later
                // decision wins.
                updateHdfcCashback(s, holder);
                validateCardNumber(s.toString(), this.holder);
                if (cardNumberValid) {
                    updateBankOffer(this.holder.cardNumberEditText.getText().toString(), this.holder);
                }
            } else if (this.holder.cardExpiryMonthEditText.getText().hashCode() == s.hashCode()) {
                this.expiryMonth = s.toString();
            } else if (this.holder.cardExpiryYearEditText.getText().hashCode() == s.hashCode()) {
                this.expiryYear = s.toString();
            } else if (this.holder.cardCvvEditText.getText().hashCode() == s.hashCode()) {
                // Uses the brand from the last card-number check, which stays null until a number
                // longer than six characters has been typed.
                this.cvvValid = CardUtils.isValidCvv(s.toString(), cardBrand);
            } else if (this.holder.editTextNameOnCard.getText().hashCode() == s.hashCode()) {
                this.nameValid = CardUtils.isValidName(s.toString());
            }
        }

        // Recomputed on every change, so editing any field keeps expiry validity current.
        this.expiryValid = CardUtils.isValidExpiry(this.expiryMonth, expiryYear);
        submitIfValid();
    }

    private void onInfoClicked(View v) {
        callback.onCardInfoClicked();
    }

    /**
     * Shows the strip only when the amount is at least 3000, the remote-config cashback flag is
     * on, s has six or more characters and its first six non-space characters are in the cc_bin
     * list; otherwise hides it. s.length() counts spaces, so "1234 5" passes that test but
     * isBinInList then sees five digits and returns false.
     */
    private void updateHdfcCashback(Editable s, Holder Holder) {
        float amountValue = amount != null ? Float.parseFloat(amount.replace(",", "")) : 0.0f;
        if (amountValue >= 3000.00f
                && remoteConfig.getBoolean("enable_hdfc_cashback")
                && s.length() >= 6) {
            if (isBinInList(s.toString().replaceAll("\\s", ""))) {
                Holder.linearLayoutBankOffer.setVisibility(View.VISIBLE);
                return;
            }
        }
        Holder.linearLayoutBankOffer.setVisibility(View.GONE);
    }

    /**
     * Three outcomes: a card matching offerBin shows the offer text; else, with a bankCode and a
     * number that validates, the first six digits go to callback.checkBankOffer and the strip is
     * left as it is; else the strip is hidden.
     */
    private void updateBankOffer(String cardNumber, NewCreditCardModel.Holder Holder) {
        if (bankOfferApplicable && !TextUtils.isEmpty(offerText) && !TextUtils.isEmpty(cardNumber)) {
            if (isBankOfferBin(cardNumber)) {
                Holder.linearLayoutBankOffer.setVisibility(View.VISIBLE);
                Holder.txtCashback.setText(String.format("Offer applicable %s", offerText));
                return;
            }
        }
        if (!TextUtils.isEmpty(bankCode) && !TextUtils.isEmpty(cardNumber) && validateCardNumber(cardNumber, Holder)) {
            // Spaces are removed before cutting, so "1234 5678 ..." sends "123456".
            callback.checkBankOffer(bankCode, cardNumber.replaceAll(" ", "").substring(0, 6));
        } else {
            Holder.linearLayoutBankOffer.setVisibility(View.GONE);
        }
    }

    /**
     * Util to check if the bin is applicable for bank offer linked to it
     */
    protected boolean isBankOfferBin(String cardNumber) {
        // Compares the first six characters after spaces are removed, ignoring case.
        String digits = cardNumber.replaceAll("\\s", "");
        // For example, offerBin "123456" matches "1234 5678 ..." but not "12345", which is too
        // short.
        if (offerBin != null && digits.length() >= 6) {
            return offerBin.equalsIgnoreCase(digits.substring(0, 6));
        }
        return false;
    }

    /**
     * Reads the cc_bin string array on every call and looks for the first six characters exactly;
     * null or shorter input returns false.
     */
    private boolean isBinInList(String s) {
        if (s != null && s.length() >= 6) {
            return Arrays.asList(FutureApp.b().getResources().getStringArray(R.array.cc_bin)).contains(
                    s.substring(0, 6));
        }
        return false;
    }


    /**
     * Sets the brand image and caps CVV and card-number input at the brand's lengths;
     * maxCardLength is kept on the holder because validateCardNumber passes it to
     * isValidCardNumber. Does nothing without a holder.
     */
    private void updateCardType(String cardBrand) {
        int cardBrandImageResourceId = CardUtils.getCardBrandImage(cardBrand);
        if (this.holder != null) {
            holder.cardImage.setImageResource(cardBrandImageResourceId);
            //Set Cvv edit text length based on CardBrand
            int maxCvvLength = CardUtils.getMaxCvvLength(cardBrand);
            // setFilters replaces any earlier filters, so only the latest brand's limit applies.
            holder.cardCvvEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCvvLength)});
            //Set card number length
            holder.maxCardLength = CardUtils.getMaxCardLength(cardBrand);
            holder.cardNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(holder.maxCardLength)});
        }
    }

    /**
     * Resets the flag first, so any failing path leaves it false. At six characters or fewer
     * nothing is validated: the expiry/CVV row is shown and the CVV cleared, as after deleting
     * back to "12345". Longer input sets cardBrand, updates limits when the brand has two or more
     * characters, and checks the number; a failure shows the error icon.
     */
    private boolean validateCardNumber(String cardNumber, NewCreditCardModel.Holder Holder) {
        cardNumberValid = false;

        if (cardNumber.length() > 6) {
            this.cardBrand = CardUtils.getCardBrand(cardNumber);
            if (cardBrand != null && cardBrand.length() > 1) {
                updateCardType(this.cardBrand);
            }
            // Checks the field's own text, not the cardNumber argument, against the holder's
            // current maximum length.
            if (CardUtils.isValidCardNumber(Holder.cardNumberEditText.getEditableText(),
                    Holder.maxCardLength, cardBrand)) {
                cardNumberValid = true;
            } else {
                cardNumberValid = false;
                Holder.cardImage.setImageResource(R.drawable.error_icon);
            }
        } else {
            Holder.linearLayoutExpiryCvv.setVisibility(View.VISIBLE);
            Holder.cardCvvEditText.getText().clear();
        }
        return cardNumberValid;
    }

    /**
     * Its views are assigned by NewCreditCardModel$Holder_ViewBinding.
     */
    static class Holder extends BaseEpoxyHolder {

        @BindView(R.id.image_card_type)
        public ImageView cardImage;
        @BindView(R.id.ic_info)
        public ImageView icInfo;
        @BindView(R.id.txtCashback)
        public TextView txtCashback;
        @BindView(R.id.layout_expiry_cvv)
        public LinearLayout linearLayoutExpiryCvv;
        @BindView(R.id.linearLayoutBankOffer)
        public LinearLayout linearLayoutBankOffer;
        @BindView(R.id.check_box_save_card)
        public CheckBox saveCardCheckBox;
        @BindView(R.id.edit_text_name_on_card)
        public EditText editTextNameOnCard;
        @BindView(R.id.edit_text_card_number)
        public EditText cardNumberEditText;
        @BindView(R.id.edit_text_expiry_month)
        public EditText cardExpiryMonthEditText;
        @BindView(R.id.edit_text_expiry_year)
        public EditText cardExpiryYearEditText;
        @BindView(R.id.edit_text_card_cvv)
        public EditText cardCvvEditText;
        /**
         * Starts at 0 and changes only in updateCardType, so it stays 0 until a brand is found.
         */
        private int maxCardLength;
    }
}
