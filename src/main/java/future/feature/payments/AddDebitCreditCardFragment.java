/*
 * Shows a full-screen dialog for entering a debit or credit card that the user cannot cancel, and
 * asks the controller to check a bank offer once the card number is valid. onAttach takes the host
 * context as the PaymentsListener and reads the offer text, card type, offer key, cart total and
 * source from the arguments. onCreateView passes these values to the view factory and builds the
 * controller around the new view. The view calls back through CardFormListener, so
 * onCardNumberValid relies on onCreateView having created the controller.
 */
package future.feature.payments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import future.commons.base.BaseDialogFragment;
import future.feature.payments.ui.RealAddDebitCreditCardView;

public class AddDebitCreditCardFragment extends BaseDialogFragment implements RealAddDebitCreditCardView.CardFormListener {

    private AddDebitCreditCardController controller;
    private PaymentsListener paymentsListener;
    private String bankOffers;
    private String cardType;
    private String bankOfferKey;
    private double totalCartValue;
    private String source;

    public static AddDebitCreditCardFragment newInstance(Bundle bundle,
                                                         PaymentMethodsController controller) {
        AddDebitCreditCardFragment fragment = new AddDebitCreditCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onClose() {
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement PaymentsListener, or this cast throws
        // ClassCastException.
        paymentsListener = (PaymentsListener) context;
        if (getArguments() != null) {
            bankOffers = getArguments().getString("bank_offers", null);
            cardType = getArguments().getString("card_type", null);
            bankOfferKey = getArguments().getString("bank_offer_key", null);
            // A missing total reads as 0.0 and a missing source as an empty string, while the
            // offer text, card type and offer key stay null.
            totalCartValue = getArguments().getDouble("total_cart_value", 0.0d);
            source = getArguments().getString("source", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RealAddDebitCreditCardView cardView = getComponent()
                .createViewFactory()
                .createAddDebitCreditCardView(container, inflater, paymentsListener, this, bankOffers, cardType,
                        totalCartValue, source);

        controller = getComponent().createAddDebitCreditCardController(getComponent(), cardView);
        // The controller is attached to this dialog's lifecycle as soon as it is built, before the
        // view is returned.
        controller.observeLifecycle(getLifecycle());
        return cardView.getView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(false);
    }

    @Override
    public void onCardNumberValid(AppCompatEditText editText) {
        // With no offer text nothing is checked, so the offer key is only used when offers exist.
        if (bankOffers != null && !bankOffers.isEmpty()) {
            String cardNumber = editText.getText().toString();
            // Spaces are removed first, so "1234 5678 9012 3456" gives the prefix "123456". After
            // that the number must hold at least six characters, or substring throws.
            cardNumber = cardNumber.replace(" ", "").trim();

            controller.checkOfferStatus(cardNumber.substring(0, 6), bankOfferKey);
        }
    }
}
