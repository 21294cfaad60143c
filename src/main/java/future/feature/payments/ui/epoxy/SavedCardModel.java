/*
 * Shows one saved payment card as an Epoxy row with its number, holder name, brand icon, a bank
 * offer banner and a CVV field that opens and closes on tap. The building code fills the model's
 * public fields, and bind copies them into the Holder. The Holder's bindCard then applies the open
 * state and installs the tap toggle and a fresh CVV watcher. When a CVV passes the brand rule, the
 * watcher enables payment and sends onWalletSelected a PaymentDetails built from the card. A
 * failing CVV disables payment, but only on an open row.
 */
package future.feature.payments.ui.epoxy;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import payment.gateway.card.model.SavedCard;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.callbacks.PaymentCallbacks;
import future.feature.payments.ui.epoxy.model.PaymentDetails;
import future.feature.payments.util.PaymentHelper;

import futuregroup.bigbazaar.R;

/**
 * Epoxy row for one saved card. A disabled row is dimmed, collapsed and ignores taps, and its
 * info and CVV listeners are cleared.
 */
public abstract class SavedCardModel extends EpoxyModelWithHolder<SavedCardModel.Holder>   {

    /**
     * When this is null, bindCard is skipped and the offer banner is hidden, so any card text from
     * an earlier bind stays on the view.
     */
    public SavedCard cardDetails;
    /**
     * This is the requested open state. The one-argument bind passes it only for an enabled row
     * and binds a disabled row closed.
     */
    public boolean expanded;
    public boolean disabled;
    public PaymentCallbacks listener;
    /**
     * This flag is read only when the card's offer status isn't 2. False then shows the red
     * not-eligible banner.
     */
    public boolean offerEligible;
    public FirebaseRemoteConfig remoteConfig;
    public String bankOfferText;
    public String cardToken;
    public String cartAmount;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // This runs before the disabled check, so a disabled row still shows its offer banner.
        bindBankOffer(holder);

        if (disabled){
            holder.rootLayout.setEnabled(false);
            holder.rootLayout.setAlpha(0.5f);
            if (cardDetails != null) {
                holder.bindCard(cardDetails, listener, false);
            }
            // Both lines run after bindCard, because bindCard installs these listeners. In the
            // other order, a disabled row would keep reacting to info taps and CVV input. The row
            // tap listener stays set, but the disabled root no longer performs clicks.
            holder.tnCInfo.setOnClickListener(null);
            holder.cvvEditText.removeTextChangedListener(holder.cvvWatcher);
        } else {
            holder.rootLayout.setEnabled(true);
            holder.rootLayout.setAlpha(1.0f);
            if (cardDetails != null) {
                holder.bindCard(cardDetails, listener, expanded);
            }
        }

    }

    /**
     * Super isn't called, so Epoxy's default route to the one-argument bind is skipped. Its steps
     * are partly repeated here, including the bank offer row.
     */
    @Override
    public void bind(Holder holder,EpoxyModel<?> previouslyBoundModel) {
        // The disabled branch only dims and disables the root. The banner, card text and listeners
        // keep what the last bind set.
        if (disabled){
            holder.rootLayout.setEnabled(false);
            holder.rootLayout.setAlpha(0.5f);
        } else {
            holder.rootLayout.setEnabled(true);
            holder.rootLayout.setAlpha(1.0f);
            bindBankOffer(holder);
            if (cardDetails != null) {
                holder.bindCard(cardDetails, listener, expanded);
            }
        }
    }

    /**
     * The banner is hidden when there is no card or when bankOfferText is null or empty. Example
     * with bankOfferText "10% cashback": offer status 2 gives a green "Offer applicable 10%
     * cashback". Any other status with offerEligible false gives a red "10% cashback not
     * eligible". Any other status with offerEligible true hides the banner.
     */
    private void bindBankOffer(final Holder holder) {
        if (cardDetails != null && !TextUtils.isEmpty(bankOfferText)){
            if ( cardDetails.getOfferStatus() == 2) {
                holder.relativeLayoutBankOffer.setVisibility(View.VISIBLE);
                holder.txtCashback.setText(String.format("Offer applicable %s", bankOfferText));
                holder.imageViewBankOffer.setImageDrawable(ContextCompat.getDrawable(holder.imageViewBankOffer.getContext(), R.drawable.ic_offer_filled_green));
                holder.txtCashback.setTextColor(ContextCompat.getColor(holder.imageViewBankOffer.getContext(), R.color.color_1aa));
            } else if (!offerEligible){
                holder.relativeLayoutBankOffer.setVisibility(View.VISIBLE);
                holder.txtCashback.setText(String.format("%s not eligible", bankOfferText));
                holder.imageViewBankOffer.setImageDrawable(ContextCompat.getDrawable(holder.imageViewBankOffer.getContext(), R.drawable.ic_offer_filled_red));
                holder.txtCashback.setTextColor(ContextCompat.getColor(holder.imageViewBankOffer.getContext(), R.color.cb_errorRed));
            } else {
                holder.relativeLayoutBankOffer.setVisibility(View.GONE);
            }
        } else {
            holder.relativeLayoutBankOffer.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps per-row state between binds: the open flag and brand that the CVV watcher reads, and
     * the watcher itself, so that a later bind can detach it.
     */
    static class Holder extends BaseEpoxyHolder {

        public TextView textviewMaskedCardNumber;
        public TextView textViewNameOnCard;
        public ImageView tnCInfo;
        public ImageView cardTypeImage;
        public EditText cvvEditText;
        public RelativeLayout cvvLayout;
        public TextView txtCashback;
        private boolean cvvValid;
        public ImageView expandView;
        ImageView expandViewDown;
        RelativeLayout rlExpandView;
        public RelativeLayout rootLayout;

        public ImageView imageViewBankOffer;
        public RelativeLayout relativeLayoutBankOffer;
        /**
         * Tracks whether the CVV field is open. The tap listener and updateExpandState both write
         * it, and the watcher reads it to decide whether an invalid CVV disables payment.
         */
        private boolean expanded;
        /**
         * Brand string for the CVV length rule, set on each bindCard. Null makes every CVV
         * invalid.
         */
        private String cardBrand;
        /**
         * Only the latest watcher is kept. It is the one removed by the next bindCard or by a
         * disabled bind.
         */
        private TextWatcher cvvWatcher;

        /**
         * Both states update the views. The parameter is given rootLayout, so the
         * background lands on the root. expanded is cleared before the CVV is emptied, so the CVV
         * watcher skips setPaymentEnabled(false).
         */
        private void updateExpandState(RelativeLayout rlExpandView, boolean expand) {
            if (expand == false) {
                expanded = false;
                expandViewDown.setVisibility(View.GONE);
                expandView.setVisibility(View.VISIBLE);
                cvvLayout.setVisibility(View.GONE);
                cvvEditText.setText("");
                rlExpandView.setBackgroundColor(ContextCompat.getColor(rlExpandView.getContext(), R.color.white));
            } else {
                expanded = true;
                expandViewDown.setVisibility(View.VISIBLE);
                expandView.setVisibility(View.GONE);
                cvvLayout.setVisibility(View.VISIBLE);
                rlExpandView.setBackgroundColor(ContextCompat.getColor(rlExpandView.getContext(), R.color.light_blue));
            }
        }

        /**
         * Fills the text and icon, applies the requested open state, then replaces the tap, info
         * and CVV listeners with ones that capture this card and listener.
         */
        public void bindCard(SavedCard card, PaymentCallbacks listener, boolean isExpanded) {
            updateExpandState(rootLayout, isExpanded);
            // After updateExpandState, the down arrow is visible exactly when isExpanded is true,
            // so this reads the same value back from the view.
            expanded = expandViewDown.getVisibility() == View.VISIBLE;
            textviewMaskedCardNumber.setText(card.getMaskedCardNumber());
            textViewNameOnCard.setText(card.getCardHolderName());
            // The icon comes from the card type, while the CVV rule uses the card brand. An
            // unmatched type yields 0.
            cardTypeImage.setImageResource(cardIconFor(card.getCardType()));
            cardBrand = card.getCardBrand();

            // Each tap first disables payment. Opening shows the CVV field and reports
            // "savedCardHeader" with the card id; closing keeps any typed CVV.
            rootLayout.setOnClickListener(view -> {
                listener.setPaymentEnabled(false);
                if (expandView.getVisibility() == View.VISIBLE) {
                    expanded = true;
                    expandViewDown.setVisibility(View.VISIBLE);
                    expandView.setVisibility(View.GONE);
                    cvvLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundColor(ContextCompat.getColor(rootLayout.getContext(), R.color.light_blue));
                    listener.onSavedCardSelected("savedCardHeader", card.getCardId());
                } else {
                    expanded = false;
                    expandViewDown.setVisibility(View.GONE);
                    expandView.setVisibility(View.VISIBLE);
                    cvvLayout.setVisibility(View.GONE);
                    rootLayout.setBackgroundColor(ContextCompat.getColor(rootLayout.getContext(), R.color.white));
                }
            });

            tnCInfo.setOnClickListener(view -> listener.onTncClicked());

            // Detaching the watcher from the previous bind keeps one watcher per field. Without
            // it, a recycled holder would also run an old watcher that sends the earlier card's
            // details.
            cvvEditText.removeTextChangedListener(cvvWatcher);
            cvvWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // This must run first, because cvvValid is read just below.
                    updateCvvValidity(editable.toString());

                    // An invalid CVV disables payment only while expanded, so emptying the field on
                    // collapse stays silent.
                    if (cvvValid) {
                        listener.setPaymentEnabled(true);
                        PaymentDetails paymentDetails = new PaymentDetails();
                        // && binds tighter than ||, so each of the three clauses needs COD enabled
                        // plus its own status and flag. If any clause holds, "CreditCard" goes
                        // into firstName; otherwise it goes into transRefNo.
                        if(PaymentHelper.isCodEnabled() && PaymentHelper.getWalletStatus() == PaymentHelper.WalletStatus.PART_PAYMENT && PaymentHelper.isCardSaveEnabled()
                                || PaymentHelper.isCodEnabled() && PaymentHelper.getCodStatus() == PaymentHelper.CodStatus.PART_PAYMENT && PaymentHelper.isAlwaysAvailable()
                                ||  PaymentHelper.isCodEnabled() && PaymentHelper.getEmiStatus() == PaymentHelper.EmiStatus.PART_PAYMENT && PaymentHelper.isOfferEnabled()) {
                            paymentDetails.setFirstName("CreditCard");
                        }else{
                            paymentDetails.setTransRefNo("CreditCard");
                        }
                        // The card's data rides in PaymentDetails fields with other names: holder
                        // name in fashionAmount, token in transId and expiry in availableBalance.
                        paymentDetails.setPaymentMethod(card.getPaymentMethod());
                        paymentDetails.setFashionAmount(card.getCardHolderName());
                        paymentDetails.setTransId(card.getCardToken());
                        paymentDetails.setAvailableBalance(card.getCardExpiry());
                        //Store the cardId in non fashion amount
                        paymentDetails.setNonFashionAmount(card.getCardId());
                        // The CVV is trimmed here, but the validity check counted the untrimmed
                        // text, so spaces count toward the required length.
                        paymentDetails.setTopUpBalance(cvvEditText.getText().toString().trim());
                        // This fires on every edit that leaves a valid CVV, including re-edits
                        // that stay valid.
                        listener.onWalletSelected(paymentDetails);
                    } else if(expanded){
                        listener.setPaymentEnabled(false);
                    }
                }
            };
            cvvEditText.addTextChangedListener(cvvWatcher);

        }

        /**
         * Maps a card type string to a drawable. Both SDK branches hold the same table, so the
         * version check doesn't change the result. An unlisted type returns 0, and a null type
         * throws NullPointerException from the String switch.
         */
        private int cardIconFor(String type) {
            int cardImg = 0;

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                switch (type) {
                    case "AMEX":
                        cardImg = R.drawable.amex;
                        break;
                    case "SMAE":
                        cardImg = R.drawable.maestro;
                        break;
                    case "MASTERCARD":
                        cardImg = R.drawable.mc_icon;
                        break;
                    case "VISA":
                        cardImg = R.drawable.logo_visa;
                        break;
                    case "RUPAY":
                        cardImg = R.drawable.rupay;
                        break;
                    case "DINR":
                        cardImg = R.drawable.diner;
                        break;
                    case "JCB":
                        cardImg = R.drawable.jcb;
                        break;
                    case "LASER":
                        cardImg = R.drawable.laser;
                        break;
                    case "MAESTRO":
                        cardImg = R.drawable.mas_icon;
                        break;
                    case "DISCOVER":
                        cardImg = R.drawable.discover;
                        break;
                }
            } else {
                switch (type) {
                    case "AMEX":
                        cardImg = R.drawable.amex;
                        break;
                    case "SMAE":
                        cardImg = R.drawable.maestro;
                        break;
                    case "MASTERCARD":
                        cardImg = R.drawable.mc_icon;
                        break;
                    case "VISA":
                        cardImg = R.drawable.logo_visa;
                        break;
                    case "RUPAY":
                        cardImg = R.drawable.rupay;
                        break;
                    case "DINR":
                        cardImg = R.drawable.diner;
                        break;
                    case "JCB":
                        cardImg = R.drawable.jcb;
                        break;
                    case "LASER":
                        cardImg = R.drawable.laser;
                        break;
                    case "MAESTRO":
                        cardImg = R.drawable.mas_icon;
                        break;
                    case "DISCOVER":
                        cardImg = R.drawable.discover;
                        break;
                }
            }
            return cardImg;
        }

        /**
         * For non-empty input: "SMAE" accepts any length, an empty brand accepts nothing, "AMEX"
         * needs exactly 4 characters and any other brand exactly 3. Example: AMEX with "1234" is
         * valid and "123" is not; VISA with "123" is valid and "1234" is not.
         */
        private void updateCvvValidity(String insertedCvv) {
            // The flag is reset first, so empty input, a null brand or an unmatched case all end
            // as invalid.
            cvvValid = false;
            if(!TextUtils.isEmpty(insertedCvv)) {
                if (cardBrand != null) {
                    if (cardBrand.contentEquals("SMAE")) {
                        cvvValid = true;
                    } else if (cardBrand.contentEquals("")) {
                        cvvValid = false;
                    } else if (cardBrand.contentEquals("AMEX") && insertedCvv.length() == 4) {
                        cvvValid = true;
                    } else if (!cardBrand.contentEquals("AMEX") && insertedCvv.length() == 3) {
                        cvvValid = true;
                    }
                }
            }
        }

    }
}
