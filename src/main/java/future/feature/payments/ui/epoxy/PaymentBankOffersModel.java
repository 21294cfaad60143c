/*
 * Binds the bank-offers row in one of two states. With an offer title, it shows the coloured title
 * plus a note, a filled green icon and a remove action. Without one, it shows a generic prompt and
 * a view-offers action. The two-argument bind chains to Epoxy's base, which delegates to the
 * one-argument bind that wires the click. A click reads the action label to decide what to do: the
 * remove label resets the row to the prompt and reports "Remove", and any other label reports
 * "Offers".
 */
package future.feature.payments.ui.epoxy;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.callbacks.PaymentCallbacks;

import futuregroup.bigbazaar.R;

public abstract class PaymentBankOffersModel extends EpoxyModelWithHolder<PaymentBankOffersModel.Holder> {
    public PaymentCallbacks paymentController;

    public String offerKey;

    /**
     * A null or empty offerTitle selects the prompt state.
     */
    public String offerTitle;

    @Override
    public void bind(Holder holder, EpoxyModel<?> lastModel) {
        super.bind(holder, lastModel);

        if (!TextUtils.isEmpty(offerTitle)) {
            // For example, the title "10% off" yields "10% off" plus a newline and the note, with
            // the colour applied to the first 7 characters.
            Spannable offerTitleText = new SpannableString(offerTitle + "\nShown below the card, if applicable!");
            // Only the title takes the colour: the span covers 0 up to
            // offerTitle.length(), so the appended note keeps the default colour.
            offerTitleText.setSpan(new ForegroundColorSpan(holder.textViewOffers.getResources().getColor(R.color.color_1aa)), 0, offerTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.textViewBankOffersTitle.setText(offerTitleText);
            // The remove label also serves as the state marker that toggleOffers compares against.
            holder.textViewOffers.setText(R.string.text_remove);
            holder.textViewBankOffersTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_offer_filled_green, 0, 0, 0);
        } else {
            // A null or empty title shows the generic prompt with the unfilled icon.
            holder.textViewBankOffersTitle.setText(holder.textViewOffers.getResources().getString(R.string.text_there_are_many_exciting_offers));
            holder.textViewBankOffersTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_offer_filled, 0, 0, 0);
            holder.textViewOffers.setText(R.string.text_view_offers);
        }
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // The lambda captures this holder, and each bind replaces the previous listener.
        holder.textViewOffers.setOnClickListener(view -> toggleOffers(holder, view));
    }

    /**
     * The comparison ignores case and uses the same R.string.text_remove resource that bind sets,
     * so it matches in any locale. Only the remove path changes the views here; the "Offers" path
     * leaves the row as it is.
     */
    public void toggleOffers(Holder holder, View view) {
        if (holder.textViewOffers.getText().toString().equalsIgnoreCase(holder.textViewOffers.getResources().getString(R.string.text_remove))) {
            holder.textViewBankOffersTitle.setText(holder.textViewOffers.getResources().getString(R.string.text_there_are_many_exciting_offers));
            holder.textViewBankOffersTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_offer_filled, 0, 0, 0);
            holder.textViewOffers.setText(R.string.text_view_offers);
            // The row is reset before the callback fires, so the callback runs with the prompt
            // state already shown.
            paymentController.onBankOffersAction("Remove");
        } else {
            paymentController.onBankOffersAction("Offers");
        }

    }

    /**
     * The generated ViewBinding class fills both fields by resource id.
     */
    static class Holder extends BaseEpoxyHolder {

        AppCompatTextView textViewOffers;

        AppCompatTextView textViewBankOffersTitle;

    }
}
