/*
 * Epoxy model for the wallet payment row. bind copies four strings from walletState's
 * PaymentSummary into comma-free fields. It then disables and dims the row on a zero balance, on a
 * usable amount of "0.00", or when isCodEnabled is false and the balance is below the usable
 * amount. Next it paints the expand state and the "Use … credits" button. Tapping the row expands
 * it and reports "FbbWallet". Tapping the button while the row is selected runs handlePayment,
 * which branches on PaymentHelper's EMI status and COD flag, builds PaymentDetails for actions and
 * updates PaymentHelper.ignoreAmount.
 */
package future.feature.payments.ui.epoxy;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.callbacks.PaymentCallbacks;
import future.feature.payments.ui.epoxy.model.ItemModelHolder;
import future.feature.payments.ui.epoxy.model.PaymentDetails;
import future.feature.payments.ui.epoxy.model.PaymentSummary;
import future.feature.payments.util.PaymentHelper;

import futuregroup.bigbazaar.R;

import java.math.BigDecimal;

public abstract class FbbWalletModel extends EpoxyModelWithHolder<FbbWalletModel.Holder> {

    public PaymentCallbacks actions;
    public SelectionListener listener;
    public ItemModelHolder<PaymentSummary> walletState;
    /**
     * When true, the button takes its unselected style and bindExpandState re-enables the row and
     * turns offers off.
     */
    public boolean isFbbRemoved;
    /**
     * Comma-stripped copies filled by bind: walletAmount from the discount's available balance,
     * totalAmount from code, usableAmount from label and remainingAmount from status. They stay
     * empty until the first bind.
     */
    private String walletAmount = "", usableAmount = "", remainingAmount = "", totalAmount = "";

    @Override
    public void bind(FbbWalletModel.Holder holder) {
        super.bind(holder);
        walletAmount = walletState.getValue().getDiscount().getAvailableBalance();
        if (walletAmount != null)
            walletAmount = walletAmount.replace(",", "");
        totalAmount = walletState.getValue().getCode();
        if (totalAmount != null)
            totalAmount = totalAmount.replace(",", "");
        usableAmount = walletState.getValue().getLabel();
        remainingAmount = walletState.getValue().getStatus();
        if (usableAmount != null)
            usableAmount = usableAmount.replace(",", "");
        if (remainingAmount != null)
            remainingAmount = remainingAmount.replace(",", "");
        // A null or empty balance counts as 0.0; for example "1,250.00" becomes 1250.0.
        double amount = (walletAmount != null && !walletAmount.isEmpty()) ? Double.parseDouble(walletAmount) : 0.0;
        // The usable check compares text, so only the exact string "0.00" disables the row here.
        if (amount == 0.0 || "0.00".equalsIgnoreCase(usableAmount)) {
            holder.rootLayout.setAlpha(0.5f);
            holder.expandView.setEnabled(false);
            holder.rootLayout.setEnabled(false);
        }
        // The later calls decide the final state. A selected row is re-enabled at alpha 1.0 inside
        // bindExpandState, even after being disabled above.
        bindExpandState(holder, walletState);

        // Runs after bindExpandState so it wins. For example, with isCodEnabled false, a balance
        // of 100.0 and a usable amount of "250", the row is collapsed, whitened and disabled.
        if (!PaymentHelper.isCodEnabled() && !TextUtils.isEmpty(usableAmount) && amount < Double.parseDouble(usableAmount)) {
            holder.expandView.setVisibility(View.VISIBLE);
            holder.expandViewDown.setVisibility(View.GONE);
            holder.rlAddMoneylayout.setVisibility(View.GONE);
            holder.rootLayout.setBackgroundColor(ContextCompat.getColor(holder.rootLayout.getContext(), R.color.white));
            holder.rootLayout.setAlpha(0.5f);
            holder.expandView.setEnabled(false);
            holder.rootLayout.setEnabled(false);
        }
        // The button offers the smaller of balance and usable amount. Balance 500 with usable
        // "200" shows "Use ₹200 credits"; balance 150 with usable "200" shows the double, "Use
        // ₹150.0 credits".
        if (!walletState.isSelected() || isFbbRemoved) {
            holder.buttonAddMoney.setTextColor(ContextCompat.getColor(holder.buttonAddMoney.getContext(), R.color.white));
            holder.buttonAddMoney.setBackground(ContextCompat.getDrawable(holder.buttonAddMoney.getContext(), R.drawable.drawable_accent_curved_border));
            if (!TextUtils.isEmpty(usableAmount) && amount > Double.parseDouble(usableAmount))
                holder.buttonAddMoney.setText(String.format("Use %s%s credits", holder.rootLayout.getContext().getResources().getString(R.string.rupee_symbol), usableAmount));
            else
                holder.buttonAddMoney.setText(String.format("Use %s%s credits", holder.rootLayout.getContext().getResources().getString(R.string.rupee_symbol), amount));
            // Shows the raw available balance text, with its commas kept.
            holder.textViewWalletBalance.setText(String.format("%s%s", holder.rootLayout.getContext().getResources().getString(R.string.rupee_symbol), walletState.getValue().getDiscount().getAvailableBalance()));
        }
        // Selection is marked only with a listener. A tap on an already expanded row reports
        // "none" but leaves the views unchanged.
        holder.rootLayout.setOnClickListener(view -> {
            if (holder.expandView.getVisibility() == View.VISIBLE) {
                holder.expandViewDown.setVisibility(View.VISIBLE);
                holder.expandView.setVisibility(View.GONE);
                holder.rlAddMoneylayout.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onSelected("FbbWallet");
                    walletState.setSelected(true);
                }
            } else {
                if (listener != null) listener.onSelected("none");
            }
        });
        // amount is the balance captured at this bind, and taps before selection do nothing.
        holder.buttonAddMoney.setOnClickListener(view -> {
            if (walletState.isSelected())
                handlePayment(amount, holder, true);
        });
        // Bottom margin 0 when selected and 10 px otherwise, taken from walletState at bind time.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.rootLayout.getLayoutParams();
        params.bottomMargin = walletState.isSelected() ? 0 : 10;
        holder.rootLayout.setLayoutParams(params);
    }

    /**
     * The order matters. Expand visuals come first, then the disabled or zero-usable check, then
     * the removed-reward flag, which enables the row again even when the usable amount is "0.00".
     */
    private void bindExpandState(Holder holder, ItemModelHolder<PaymentSummary> walletState) {
        if (walletState.isSelected()) {
            holder.expandViewDown.setVisibility(View.VISIBLE);
            holder.expandView.setVisibility(View.GONE);
            holder.rlAddMoneylayout.setVisibility(View.VISIBLE);
            holder.rootLayout.setBackgroundColor(ContextCompat.getColor(holder.rootLayout.getContext(), R.color.color_selected));
            holder.rootLayout.setEnabled(true);
            holder.rootLayout.setAlpha(1.0f);
        } else {
            holder.expandView.setVisibility(View.VISIBLE);
            holder.expandViewDown.setVisibility(View.GONE);
            holder.rlAddMoneylayout.setVisibility(View.GONE);
            holder.rootLayout.setBackgroundColor(ContextCompat.getColor(holder.rootLayout.getContext(), R.color.white));
        }
        // Recomputed from walletAmount, so bind must fill the string fields before calling this.
        double amount = (walletAmount != null && !walletAmount.isEmpty()) ? Double.parseDouble(walletAmount) : 0.0;
        if (walletState.isDisabled() || "0.00".equalsIgnoreCase(usableAmount)) {
            holder.rootLayout.setEnabled(false);
            holder.rootLayout.setAlpha(0.5f);
        } else if (amount > 0) {
            holder.rootLayout.setEnabled(true);
            holder.rootLayout.setAlpha(1.0f);
        }
        if (isFbbRemoved && !walletState.isDisabled()) {
            // Binding with the reward removed switches offers off in PaymentHelper.
            PaymentHelper.setOfferEnabled(false);
            holder.rootLayout.setEnabled(true);
            holder.rootLayout.setAlpha(1.0f);
        }
    }

    /**
     * setOfferEnabled(select) always runs first. With select true, a listener and a non-null id,
     * an ENABLE status takes the full-wallet path, and isCodEnabled together with PART_PAYMENT
     * takes the part-payment path. Any other status changes only the offer flag. With select
     * false, the wallet is unlinked and deselected.
     */
    private void handlePayment(double amount, Holder holder, boolean select) {
        PaymentHelper.setOfferEnabled(select);
        PaymentDetails details = new PaymentDetails();
        if (listener != null && walletState != null && walletState.getValue() != null && walletState.getValue().getId() != null && select) {
            if (PaymentHelper.getEmiStatus() == PaymentHelper.EmiStatus.ENABLE) {
                details.setTransRefNo("FbbWallet");
                details.setPayableAmount(amount);
                details.setAvailableBalanceAmount(Double.parseDouble(totalAmount));
                // Same base as in FuturePayDetailModel: getAmount when the summary is selected,
                // otherwise code parsed without commas.
                BigDecimal total = BigDecimal.valueOf(walletState.getValue().isSelected() ? walletState.getValue().getAmount() : Double.parseDouble(walletState.getValue().getCode().replace(",", "")));
                // Balance minus that base, rounded half up to two places. For example, balance 300
                // and base 450.50 give -150.50.
                details.setAdjustmentAmount(BigDecimal.valueOf(amount)
                        .subtract(total).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                // Marking the state disabled makes later binds dim and disable the row.
                walletState.setDisabled(true);
                details.setPaymentGateway("FBB");
                PaymentHelper.ignoreAmount(0.0);
                actions.onWalletSelected(details);
                listener.onSelected("FbbWallet");
                holder.textViewWalletBalance.setText(String.format(String.format("%s%s", holder.rootLayout.getContext().getResources().getString(R.string.rupee_symbol), walletState.getValue().getDiscount().getAvailableBalance())));
                holder.buttonAddMoney.setText(String.format("Use %s%s credits", holder.rootLayout.getContext().getResources().getString(R.string.rupee_symbol), usableAmount));
                holder.buttonAddMoney.setTextColor(ContextCompat.getColor(holder.buttonAddMoney.getContext(), R.color.black));
                holder.buttonAddMoney.setBackground(ContextCompat.getDrawable(holder.buttonAddMoney.getContext(), R.drawable.drawable_white_curved_border));
            } else if (PaymentHelper.isCodEnabled() && PaymentHelper.getEmiStatus() == PaymentHelper.EmiStatus.PART_PAYMENT) {
                details.setPayableAmount(amount);
                details.setTopUpAmount(Double.parseDouble(usableAmount));
                details.setDiscountAmount(Double.parseDouble(remainingAmount));
                // Stores the usable amount minus the balance paid, to two places.
                updateBalance(amount, Double.parseDouble(usableAmount));
                details.setAvailableBalanceAmount(Double.parseDouble(totalAmount));
                details.setTransRefNo("FbbWallet");
                details.setLinkFbbWallet(true);
                details.setPaymentGateway("FBB");
                // After applying, the balance reads 0.00 and the row is collapsed and disabled.
                holder.textViewWalletBalance.setText(String.format(String.format("%s%s", holder.rootLayout.getContext().getResources().getString(R.string.rupee_symbol), "0.00")));
                holder.rlAddMoneylayout.setVisibility(View.GONE);
                holder.expandView.setVisibility(View.VISIBLE);
                holder.expandViewDown.setVisibility(View.GONE);
                holder.rlAddMoneylayout.setVisibility(View.GONE);
                holder.rootLayout.setEnabled(false);
                holder.rootLayout.setAlpha(0.5f);
                holder.expandView.setEnabled(false);
                actions.onWalletSelected(details);
                listener.onSelected("FbbWallet");
            }
        } else {
            // Sends the wallet balance as payable with linkFbbWallet false, and zeroes the ignored
            // amount.
            if (!select) {
                details.setLinkFbbWallet(false);
                PaymentHelper.ignoreAmount(0.0);
                details.setPayableAmount(Double.parseDouble(walletAmount));
                details.setAvailableBalanceAmount(Double.parseDouble(totalAmount));
                details.setTransRefNo("FbbWallet");
                walletState.setSelected(false);
                actions.onWalletSelected(details);
                if (listener != null)
                    listener.onSelected("FbbWallet");
            }
        }
    }

    /**
     * Rounds half up to two places before passing the result to PaymentHelper.ignoreAmount. For
     * example, usable 200.0 and paid 150.456 give 49.544, stored as 49.54. A payment above the
     * usable amount gives a negative value.
     */
    private void updateBalance(double paidFbbWallet, double usableFbbWallet) {
        BigDecimal bd = BigDecimal.valueOf(usableFbbWallet).subtract(BigDecimal.valueOf(paidFbbWallet));
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        PaymentHelper.ignoreAmount(bd.doubleValue());
    }

    /**
     * The payModeId values sent from this model are "FbbWallet" and "none".
     */
    public interface SelectionListener {
        void onSelected(String payModeId);
    }

    /**
     * FbbWalletModel$Holder_ViewBinding assigns these fields directly, so they must stay
     * non-private.
     */
    static class Holder extends BaseEpoxyHolder {
        TextView textViewWalletBalance;
        RelativeLayout rootLayout;
        ImageView expandView;
        Button buttonAddMoney;
        RelativeLayout rlAddMoneylayout;
        ImageView expandViewDown;
        RelativeLayout rlExpandView;

    }
}
