/*
 * Epoxy model that copies headerText into the holder's single text view on every bind; a null
 * headerText shows as empty text.
 */
package future.feature.payments.ui.epoxy.model;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;

public abstract class PaymentHeaderModel extends EpoxyModelWithHolder<PaymentHeaderModel.Holder> {
    public String headerText;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        holder.textViewPaymentHeader.setText(headerText);
    }

    static class Holder extends BaseEpoxyHolder {
        AppCompatTextView textViewPaymentHeader;
    }
}
