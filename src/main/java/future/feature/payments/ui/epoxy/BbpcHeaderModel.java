/*
 * Binds the wallet credits row of a payments list and turns taps on it into wallet payment events.
 * bind strips commas from the item's wallet balance and credits amount and keeps them in fields.
 * It then sets the row's enabled, greyed and expanded look through applyExpandState plus later
 * overrides, and attaches the listeners. A tap on the collapsed row expands it and marks the item
 * selected. A tap on the add-money button of a selected item runs applyWalletUsage, which builds a
 * PaymentDetails, updates PaymentHelper's static flags and amounts, and notifies paymentTracker
 * before selectionListener.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import androidx.core.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.callbacks.PaymentCallbacks;
import future.feature.payments.ui.epoxy.model.PaymentSummary;
import future.feature.payments.ui.epoxy.model.ItemModelHolder;
import future.feature.payments.ui.epoxy.model.PaymentDetails;
import future.feature.payments.util.PaymentHelper;

import futuregroup.bigbazaar.R;

import java.math.BigDecimal;

public abstract class BbpcHeaderModel extends EpoxyModelWithHolder<BbpcHeaderModel.Holder> {

    /**
     * Receives each PaymentDetails built by applyWalletUsage through onWalletSelected. It is
     * called without a null check, so it must be set before the button is tapped.
     */
    public PaymentCallbacks paymentTracker;

    /**
     * Comma-free copies of the balance and the credits amount, rewritten on every bind.
     * applyExpandState and applyWalletUsage parse these fields, so they always see the values from
     * the latest bind.
     */
    private String walletBalance = "";
    private String creditsAmount = "";

    /**
     * The bound item: getPrice().getBbpcId() supplies the wallet balance and getCode() the credits
     * amount, and its selected and applied flags steer the row's look.
     */
    public ItemModelHolder<PaymentSummary> paymentItem;

    public BbpcHeaderModel.SelectionListener selectionListener;
    /**
     * When set, applyExpandState re-enables the row, and the button returns to its accent Use
     * style even after credits were applied.
     */
    public boolean isBBpcRemoved;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // Stays 0 when the balance is null or empty, which sends the row into the greyed branch
        // below.
        double walletAmount = 0;
        walletBalance = paymentItem.getValue().getPrice().getBbpcId();
        if (walletBalance != null)
            walletBalance = walletBalance.replace(",", "");
        creditsAmount = paymentItem.getValue().getCode();
        if (creditsAmount != null)
            creditsAmount = creditsAmount.replace(",", "");
        if (walletBalance != null && !walletBalance.isEmpty())
            walletAmount = Double.parseDouble(walletBalance);
        // A zero balance greys the row and blocks taps. applyExpandState runs next and turns it
        // back on when the item is selected or isBBpcRemoved is set.
        if (walletAmount == 0) {
            holder.rootLayout.setAlpha(.5f);
            holder.expandView.setEnabled(false);
            holder.rootLayout.setEnabled(false);
        }
        applyExpandState(holder, paymentItem);

        // Without cash on delivery, a balance below the credits amount collapses and greys the row
        // after applyExpandState has run, so even a selected item ends up disabled. For example, a
        // balance of 100 against credits of 250 takes this branch.
        if (!PaymentHelper.isCodEnabled() && walletAmount < Double.parseDouble(creditsAmount)) {
            holder.expandView.setVisibility(View.VISIBLE);
            holder.expandViewDown.setVisibility(View.GONE);
            holder.rlAddMoneylayout.setVisibility(View.GONE);
            holder.rootLayout.setBackgroundColor(ContextCompat.getColor(holder.rootLayout.getContext(), R.color.white));
            holder.rootLayout.setAlpha(.5f);
            holder.expandView.setEnabled(false);
            holder.rootLayout.setEnabled(false);

        }
        // An applied item keeps the button style set by applyWalletUsage until credits are
        // removed. Otherwise the button gets the accent style and offers the smaller of the
        // balance and the credits.
        if (!paymentItem.isApplied() || isBBpcRemoved) {
            holder.buttonAddMoney.setTextColor(ContextCompat.getColor(holder.buttonAddMoney.getContext(), R.color.white));
            holder.buttonAddMoney.setBackground(ContextCompat.getDrawable(holder.buttonAddMoney.getContext(), R.drawable.drawable_accent_curved_border));
            // With balance 500 and credits 200, the label uses the string 200. With balance 150 it
            // uses the parsed double, printed as 150.0. Equal values also take the else branch.
            if (walletAmount > Double.parseDouble(creditsAmount))
                holder.buttonAddMoney.setText(String.format("Use %s%s credits", holder.rootLayout.getContext().getResources().getString(R.string.rupee_symbol), creditsAmount));
            else
                holder.buttonAddMoney.setText(String.format("Use %s%s credits", holder.rootLayout.getContext().getResources().getString(R.string.rupee_symbol), walletAmount));
            // Shows the balance exactly as the item returns it, commas included, rather than the
            // stripped field.
            holder.textViewWalletBalance.setText(String.format("%s%s", holder.rootLayout.getContext().getResources().getString(R.string.rupee_symbol), paymentItem.getValue().getPrice().getBbpcId()));
        }

        // The visibility of expandView serves as the collapsed flag. A collapsed tap expands the
        // row but marks the item selected only when a listener exists. An expanded tap reports
        // none and leaves the row expanded.
        holder.rootLayout.setOnClickListener(view -> {
            if (holder.expandView.getVisibility() == View.VISIBLE) {
                holder.expandViewDown.setVisibility(View.VISIBLE);
                holder.expandView.setVisibility(View.GONE);
                holder.rlAddMoneylayout.setVisibility(View.VISIBLE);

                if (selectionListener != null) {
                    selectionListener.onSelected("ProfitClubCard");
                    paymentItem.setSelected(true);
                }
            } else {
                if (selectionListener != null)
                    selectionListener.onSelected("none");
            }
        });

        // walletAmount is reassigned above, so the anonymous listener needs this effectively final
        // copy.
        double amount = walletAmount;
        holder.buttonAddMoney.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps are ignored until a row tap has marked the item selected.
                if (paymentItem.isSelected()) {
                    applyWalletUsage(amount, holder, true);
                }
            }
        });

        // The cast needs MarginLayoutParams from the parent. A selected row drops its 10 pixel
        // bottom gap.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.rootLayout.getLayoutParams();
        marginLayoutParams.bottomMargin = paymentItem.isSelected() ? 0 : 10;
        holder.rootLayout.setLayoutParams(marginLayoutParams);
    }

    /**
     * Later blocks override earlier ones: a disabled item overrides the selected look, and
     * isBBpcRemoved overrides both. It reads the walletBalance field that bind has just set.
     */
    private void applyExpandState(BbpcHeaderModel.Holder holder, ItemModelHolder<PaymentSummary> paymentItem) {
        if (paymentItem.isSelected()) {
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
        double walletAmount = 0;
        if (walletBalance != null && !walletBalance.isEmpty())
            walletAmount = Double.parseDouble(walletBalance);

        if (paymentItem.isDisabled()) {
            holder.rootLayout.setEnabled(false);
            holder.rootLayout.setAlpha(.5f);
        } else {
            if (walletAmount > 0) {
                holder.rootLayout.setEnabled(true);
                holder.rootLayout.setAlpha(1.0f);
            }
        }

        // A removed reward always leaves the row active and clears the card-save flag, even for a
        // disabled item or a zero balance.
        if (isBBpcRemoved) {
            PaymentHelper.setCardSaveEnabled(false);
            holder.rootLayout.setEnabled(true);
            holder.rootLayout.setAlpha(1.0f);

        }
    }

    /**
     * The card-save flag is set to status first, so it changes even when neither branch below
     * runs, for example when the wallet status is neither ENABLE nor the part-payment case with
     * cash on delivery.
     */
    private void applyWalletUsage(double amount, Holder holder, boolean status) {
        PaymentHelper.setCardSaveEnabled(status);
        PaymentDetails bbpcPurchaseItem = new PaymentDetails();
        if (selectionListener != null && paymentItem != null && paymentItem.getValue() != null && paymentItem.getValue().getPrice() != null && status) {
            // Full use: the adjustment is the balance minus the remaining amount. The remaining
            // amount is the item's amount when its value is selected, and its code otherwise. For
            // example, balance 500 and code 200 give 300.00 after half-up rounding to two places.
            // The item is then marked applied, the ignored amount is reset to zero, and the
            // tracker hears of it before the listener.
            if (PaymentHelper.getWalletStatus() == PaymentHelper.WalletStatus.ENABLE) {
                bbpcPurchaseItem.setTransRefNo("ProfitClubCard");

                bbpcPurchaseItem.setNewGrandTotal(Double.parseDouble(walletBalance));
                bbpcPurchaseItem.setAvailableBalanceAmount(Double.parseDouble(creditsAmount));
                BigDecimal remainingAmount = BigDecimal.valueOf(paymentItem.getValue().isSelected() ? paymentItem.getValue().getAmount() : Double.parseDouble(paymentItem.getValue().getCode().replace(",", "")));

                bbpcPurchaseItem.setAdjustmentAmount(BigDecimal.valueOf(Double.parseDouble(paymentItem.getValue().getPrice().getBbpcId())).subtract(remainingAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                paymentItem.setApplied(true);
                bbpcPurchaseItem.setPaymentGateway("BBPC");
                PaymentHelper.ignoreAmount(0.0d);
                paymentTracker.onWalletSelected(bbpcPurchaseItem);
                selectionListener.onSelected("ProfitClubCard");
                holder.textViewWalletBalance.setText(String.
                        format(String.format("%s%s", holder.rootLayout.getContext().getResources().getString(R.string.rupee_symbol), paymentItem.getValue().getPrice().getBbpcId())));
                // Switches to the black-on-white applied style, which bind leaves alone while the
                // item stays applied.
                holder.buttonAddMoney.setText(String.format("Use %s%s credits", holder.rootLayout.getContext().getResources().getString(R.string.rupee_symbol), creditsAmount));
                holder.buttonAddMoney.setTextColor(ContextCompat.getColor(holder.buttonAddMoney.getContext(), R.color.black));
                holder.buttonAddMoney.setBackground(ContextCompat.getDrawable(holder.buttonAddMoney.getContext(), R.drawable.drawable_white_curved_border));
            } else if (PaymentHelper.isCodEnabled() && PaymentHelper.getWalletStatus() == PaymentHelper.WalletStatus.PART_PAYMENT) {
                bbpcPurchaseItem.setNewGrandTotal(amount);
                updateRemainingAmount(amount, Double.parseDouble(creditsAmount));
                bbpcPurchaseItem.setNewGrandTotal(Double.parseDouble(walletBalance));
                bbpcPurchaseItem.setAvailableBalanceAmount(Double.parseDouble(creditsAmount));
                bbpcPurchaseItem.setTransRefNo("ProfitClubCard");
                bbpcPurchaseItem.setLinkFbbWallet(true);
                bbpcPurchaseItem.setPaymentGateway("BBPC");
                holder.textViewWalletBalance.setText(String.
                        format(String.format("%s%s", holder.rootLayout.getContext().getResources().getString(R.string.rupee_symbol), "0.00")));
                holder.rlAddMoneylayout.setVisibility(View.GONE);
                holder.expandView.setVisibility(View.VISIBLE);
                holder.expandViewDown.setVisibility(View.GONE);
                holder.rlAddMoneylayout.setVisibility(View.GONE);
                holder.rootLayout.setEnabled(false);
                holder.rootLayout.setAlpha(.5f);
                holder.expandView.setEnabled(false);

                paymentTracker.onWalletSelected(bbpcPurchaseItem);
                selectionListener.onSelected("ProfitClubCard");


            }
        } else if (!status) {
            bbpcPurchaseItem.setLinkFbbWallet(false);
            PaymentHelper.ignoreAmount(0.00d);
            bbpcPurchaseItem.setNewGrandTotal(Double.parseDouble(walletBalance));
            bbpcPurchaseItem.setAvailableBalanceAmount(Double.parseDouble(creditsAmount));
            bbpcPurchaseItem.setTransRefNo("ProfitClubCard");
            paymentItem.setSelected(false);
            paymentTracker.onWalletSelected(bbpcPurchaseItem);
            if (selectionListener != null)
                selectionListener.onSelected("ProfitClubCard");
        }
    }

    // Stores what is left to pay once the wallet amount is taken off, rounded to two decimals
    private void updateRemainingAmount(double value, double grandTotal) {

        // For example, credits 200 and a wallet amount of 149.995 leave 50.005, which is stored as
        // 50.01.
        BigDecimal remainingAmount = BigDecimal.valueOf(grandTotal).subtract(BigDecimal.valueOf(value));
        PaymentHelper.ignoreAmount(remainingAmount.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * Receives ProfitClubCard when the row is chosen or credits are used, and none when an
     * expanded row is tapped.
     */
    public interface SelectionListener {
        void onSelected(String value);
    }

    /**
     * View references filled in by BbpcHeaderModel$Holder_ViewBinding.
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
