/*
 * Click handler for a bank-offers row. A raw click goes to DebounceClicks, and the debounced
 * callback toggles offers on the stored model and holder.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class BankOffersClickHandler implements DebouncedClickListener {
    private final PaymentBankOffersModel model;
    private final PaymentBankOffersModel.Holder holder;

    public BankOffersClickHandler(PaymentBankOffersModel model, PaymentBankOffersModel.Holder holder) {
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Hands the click to DebounceClicks instead of toggling here; the toggle happens in
        // onDebouncedClick.
        DebounceClicks.debounce(this, view);
    }

    @Override
    public final void onDebouncedClick(View view) {
        model.toggleOffers(holder, view);
    }
}
