/*
 * Binds the wallet header row of the payment list from an ItemModelHolder of PaymentSummary. The
 * row shows the balance and sets its arrows, background, divider and enabled state from whether
 * the option is selected or disabled. The balance comes from getId() and the amount it is compared
 * with comes from getCode(), both with commas removed. A tap selects the wallet outright when the
 * balance covers that amount, reporting to the WalletSelectionListener and passing a
 * PaymentDetails to PaymentCallbacks. Otherwise the tap toggles the row open or closed.
 * paymentState must be set before bind, and taps do nothing while selectionListener is null.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.callbacks.PaymentCallbacks;
import future.feature.payments.ui.epoxy.model.PaymentDetails;
import future.feature.payments.ui.epoxy.model.PaymentSummary;

import futuregroup.bigbazaar.R;

public abstract class FuturePayHeaderModel extends EpoxyModelWithHolder<FuturePayHeaderModel.Holder> {

    /**
     * The code that builds the model sets these public fields. bind dereferences paymentState
     * without a check.
     */
    public future.feature.payments.ui.epoxy.model.ItemModelHolder<PaymentSummary> paymentState;
    public PaymentCallbacks paymentController;
    public WalletSelectionListener selectionListener;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // Shows the raw id after the rupee symbol with its commas kept, so "1,250.00" displays as
        // the symbol followed by "1,250.00".
        holder.textViewWalletBalance.setText(String.format("%s%s", holder.rootLayout.getContext().getResources().getString(R.string.rupee_symbol),paymentState.getValue().getId()));
        // Commas are stripped so Double.parseDouble accepts grouped amounts: "1,250.50" becomes
        // "1250.50".
        final String balance = paymentState.getValue().getId().replace(",", "");
        final String limit = paymentState.getValue().getCode().replace(",", "");
        if (paymentState.isSelected()) {
            // The empty checks keep parseDouble from seeing an empty string, which it rejects. For
            // example, a balance of 500 against 300 shows expandView, while a balance of 200 shows
            // expandViewDown.
            if (!balance.isEmpty() && !limit.isEmpty() && Double.parseDouble(balance) >= Double.parseDouble(limit)) {
                holder.expandView.setVisibility(View.VISIBLE);
                holder.expandViewDown.setVisibility(View.GONE);
            } else {
                holder.expandViewDown.setVisibility(View.VISIBLE);
                holder.expandView.setVisibility(View.GONE);
            }
            holder.rootLayout.setBackgroundColor(ContextCompat.getColor(holder.rootLayout.getContext(), R.color.color_selected));
            holder.divider.setVisibility(View.GONE);
        } else {
            // An unselected row always shows expandView and the divider, whatever the balance.
            holder.expandView.setVisibility(View.VISIBLE);
            holder.expandViewDown.setVisibility(View.GONE);
            holder.rootLayout.setBackgroundColor(ContextCompat.getColor(holder.rootLayout.getContext(), R.color.white));
            holder.divider.setVisibility(View.VISIBLE);
        }
        // Both branches set alpha and enabled state explicitly, because Epoxy reuses row views and
        // a recycled view would otherwise keep the previous row's dimming.
        if (paymentState.isDisabled()) {
            holder.rootLayout.setAlpha(0.5f);
            holder.rootLayout.setEnabled(false);
            holder.expandView.setEnabled(false);
        } else {
            holder.rootLayout.setAlpha(1);
            holder.rootLayout.setEnabled(true);
            holder.expandView.setEnabled(true);
        }
        // Each bind installs a new listener, which captures this bind's balance and limit strings.
        holder.rootLayout.setOnClickListener((view) -> {
            if (selectionListener != null) {
                // A balance that covers the amount selects the wallet directly; otherwise the row toggles open or closed
                if (!balance.isEmpty() && !limit.isEmpty() && Double.parseDouble(balance) >= Double.parseDouble(limit)) {
                    selectionListener.onOptionSelected("Wallet");
                    PaymentDetails paymentDetails = new PaymentDetails();
                    paymentDetails.setTransRefNo("Wallet");
                    paymentDetails.setPaymentGateway("AcmeWallet");
                    paymentController.onWalletSelected(paymentDetails);
                } else if (holder.expandView.getVisibility() == View.VISIBLE) {
                    holder.expandViewDown.setVisibility(View.VISIBLE);
                    holder.expandView.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                    selectionListener.onOptionSelected("Wallet");
                } else {
                    holder.expandView.setVisibility(View.VISIBLE);
                    holder.expandViewDown.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.VISIBLE);
                    // Collapsing disables payment and reports "None", so no option stays
                    // chosen.
                    paymentController.setPaymentEnabled(false);
                    selectionListener.onOptionSelected("None");
                }
            }
        });
    }

    /**
     * The generated ViewBinding class fills these fields by resource id.
     */
    static class Holder extends BaseEpoxyHolder {
       TextView textViewWalletBalance;

       RelativeLayout rootLayout;

        ImageView expandView;

        ImageView expandViewDown;

        RelativeLayout rlExpandView;

        View divider;
    }

    /**
     * Receives "Wallet" on selection or expansion and "None" on collapse.
     */
    public interface WalletSelectionListener {
        void onOptionSelected(String paymentOptionName);
    }
}
