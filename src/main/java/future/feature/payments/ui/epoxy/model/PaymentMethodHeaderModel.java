/*
 * Epoxy model that behaves like PaymentHeaderModel. Each bind copies headerText into the holder's
 * text view, and a null value shows as empty text.
 */
package future.feature.payments.ui.epoxy.model;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;

public abstract class PaymentMethodHeaderModel extends EpoxyModelWithHolder<PaymentMethodHeaderModel.Holder> {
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
