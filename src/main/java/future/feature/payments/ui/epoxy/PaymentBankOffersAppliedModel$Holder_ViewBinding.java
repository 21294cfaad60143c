/*
 * Looks up the offers text view and the offer message text view in the source view and stores them
 * in a PaymentBankOffersAppliedModel.Holder; unbind sets both to null.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class PaymentBankOffersAppliedModel$Holder_ViewBinding implements Unbinder {
    private PaymentBankOffersAppliedModel.Holder target;

    public PaymentBankOffersAppliedModel$Holder_ViewBinding(PaymentBankOffersAppliedModel.Holder target, View source) {
        this.target = target;

        target.textViewOffers = Utils.findRequiredViewAsType(source, R.id.textViewOffers, "field 'textViewOffers'", AppCompatTextView.class);
        // The field txtOffer is filled from the view with id textView, not from an id of the same
        // name.
        target.txtOffer = Utils.findRequiredViewAsType(source, R.id.textView, "field 'txtOffer'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        PaymentBankOffersAppliedModel.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target makes any later unbind throw.
        this.target = null;

        target.textViewOffers = null;
        target.txtOffer = null;
    }
}
