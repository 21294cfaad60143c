/*
 * Epoxy model for a row confirming that a bank offer code has been applied. Both bind overloads
 * lead to bindHolder, which writes a green message built from offerCode and makes the offers text
 * view forward taps to offerActions. offerCode and offerActions are public fields assigned by the
 * caller.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.callback.OfferActions;

import futuregroup.bigbazaar.R;

public abstract class PaymentBankOffersAppliedModel extends EpoxyModelWithHolder {

    static class Holder extends BaseEpoxyHolder {
         @BindView(R.id.textViewOffers) AppCompatTextView textViewOffers;
        @BindView(R.id.textView) AppCompatTextView txtOffer;
    }

    /**
     * When it is null, String.format prints "Code null applied!".
     */
    public String offerCode;

    public OfferActions offerActions;

    @Override
    public void bind(EpoxyHolder holder) {
        bindHolder((Holder) holder);
    }

    @Override
    public void bind(Object holder) {
        bindHolder((Holder) holder);
    }

    public void bindHolder(Holder holder) {
        super.bind(holder);
        // The color is resolved from the text view's own context, so it follows that context's
        // resources.
        holder.txtOffer.setTextColor(ContextCompat.getColor(holder.txtOffer.getContext(), R.color.green_light));
        holder.txtOffer.setText(String.format("Code %s applied!", offerCode));

        holder.textViewOffers.setOnClickListener(this::onOfferClicked);
    }

    /**
     * offerActions is used without a check, so it must be assigned before the row can be tapped.
     */
    private void onOfferClicked(View view) {
        offerActions.onOffersClicked();
    }
}
