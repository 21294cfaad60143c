/*
 * Epoxy model for the gift-voucher payment row. bind paints the expanded or collapsed state, shows
 * the summed voucher value and reports the amount still to pay through actions. Tapping the row
 * toggles the expansion; on expand it calls showVouchers. showVouchers compares the voucher sum
 * with amount, fills a PaymentDetails, makes static PaymentHelper calls and rebuilds one removable
 * row per voucher. The public fields must be set before bind, and egvState, its value and amount
 * must be non-null on the paths that read them.
 */
package future.feature.payments.ui.epoxy;

import android.annotation.SuppressLint;
import timber.log.Timber;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.gms.common.util.CollectionUtils;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.network.EgvVouchers;
import future.feature.payments.ui.epoxy.callbacks.PaymentCallbacks;
import future.feature.payments.ui.epoxy.model.EgvItem;
import future.feature.payments.ui.epoxy.model.EgvItems;
import future.feature.payments.ui.epoxy.model.ItemModelHolder;
import future.feature.payments.ui.epoxy.model.PaymentDetails;
import future.feature.payments.util.PaymentHelper;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public abstract class EgvHeaderModel extends EpoxyModelWithHolder<EgvHeaderModel.Holder> {


    /**
     * Must be non-null before bind, which calls it whenever vouchers exist and from every voucher
     * row and the add button.
     */
    public PaymentCallbacks actions;
    /**
     * Receives the chosen pay mode: "GiftVoucher" once vouchers are applied or their sum is zero,
     * and "None" on collapse. A null listener also stops refreshVouchers from showing vouchers.
     */
    public SelectionListener listener;
    /**
     * Holds the selected and disabled flags and the applied voucher list. isSelected decides the
     * expanded layout and the bottom margin.
     */
    public ItemModelHolder<EgvItems> egvState;
    /**
     * Total payable as text, which may contain thousands commas. Commas are stripped before
     * parsing, so "1,250.50" becomes 1250.5, and any other non-numeric text makes parseDouble
     * throw.
     */
    public String amount;
    public boolean showRemove;

    /**
     * Decides how the payment splits between vouchers and the rest, then rebuilds the voucher
     * rows. For example, with amount "1,000": a sum of 1200 sets linkFbbWallet false and applies
     * the vouchers; a sum of 400 sets it true and applies them; a sum of 0 only reports
     * "GiftVoucher".
     */
    @SuppressLint({"SetTextI18n", "InflateParams"})
    private void showVouchers(EgvHeaderModel.Holder holder) {
        final PaymentDetails details = new PaymentDetails();
        double totalpayableamount = Double.parseDouble(amount.replaceAll(",", ""));
        details.setAvailableBalanceAmount(totalpayableamount);
        // A null or empty list counts as 0 rather than being passed to sumAmounts.
        double sum = !CollectionUtils.isEmpty(egvState.getValue().getEgvList()) ? PaymentHelper.sumAmounts(egvState.getValue().getEgvList()) : 0;
        if (sum >= totalpayableamount) {
            details.setLinkFbbWallet(false);
            PaymentHelper.updateCodStatus(sum, totalpayableamount);
            applyGiftVoucher(details);
        } else if (sum < totalpayableamount && sum > 0.0) {
            details.setLinkFbbWallet(true);
            PaymentHelper.updateCodStatus(sum, totalpayableamount);
            applyGiftVoucher(details);
        } else if (sum == 0.0) {
            PaymentHelper.updateCodStatus(sum, totalpayableamount);
            if (listener != null)
                listener.onSelected("GiftVoucher");
        }
        // Cleared first so that repeated expands or binds don't stack duplicate rows.
        holder.linearLayoutCompatEgv.removeAllViews();
        if (!CollectionUtils.isEmpty(egvState.getValue().getEgvList())) {
            LayoutInflater inflater = LayoutInflater.from(holder.linearLayoutCompatEgv.getContext());
            for (EgvItem item : egvState.getValue().getEgvList()) {
                // Inflated with a null parent, so the root's layout_* attributes are dropped and
                // addView gives the row the LinearLayoutCompat's default params.
                View egvItem = inflater.inflate(R.layout.item_egv_voucher_added, null, false);
                ((TextView) egvItem.findViewById(R.id.textViewEgvItem)).setText(Html.fromHtml("Gift Voucher of amount " + holder.linearLayoutCompatEgv.getContext().getString(R.string.rupee_symbol) + item.getName() + " Applied" + "<font color='#0162A7'>(Remove)</font>"));
                // Tapping a row passes that item back through actions.onGiftVoucherRemoveClicked.
                egvItem.setOnClickListener(tagView -> {
                    Timber.d("tagView before Listener call");
                    actions.onGiftVoucherRemoveClicked(item);
                    Timber.d("tagView after Listener call");
                });
                holder.linearLayoutCompatEgv.addView(egvItem);
            }
        }
    }

    /**
     * Restores the expand state first, then sets the title and payable amount, then the click
     * handlers and the margin. Epoxy reuses holders, so each branch sets its views explicitly
     * instead of relying on what a previous bind left.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bind(EgvHeaderModel.Holder holder) {
        super.bind(holder);


        // Runs first so the text and listeners below act on a layout that matches egvState. It may
        // also call showVouchers when PaymentHelper reports a coupon applied.
        bindExpandState(holder, egvState);
        if (egvState.getValue() != null && egvState.getValue().getEgvList() != null && egvState.getValue().getEgvList().size() > 0) {
            holder.textViewWalletTitle.setText("Current Value : " + holder.rootLayout.getResources().getString(R.string.rupee_symbol) + PaymentHelper.sumAmounts(egvState.getValue().getEgvList()));
            // Reports what is left to pay after the vouchers. For example, amount "1,000" with
            // vouchers summing to 300 reaches calculatePayableAmount as ("1,000", 300.0).
            actions.onWalletAmountChanged(PaymentHelper.calculatePayableAmount(amount, PaymentHelper.sumAmounts(egvState.getValue().getEgvList())));
        } else {
            // With no vouchers the title shows 0.0, and the list is emptied so rows from a reused
            // holder don't linger.
            holder.textViewWalletTitle.setText("Current Value : " + holder.rootLayout.getResources().getString(R.string.rupee_symbol) + 0.0);
            holder.linearLayoutCompatEgv.removeAllViews();
        }
        // The toggle is keyed on which arrow is visible: expandView visible means the row is
        // collapsed, so the tap expands it.
        holder.rootLayout.setOnClickListener(view -> {
            // Selection is marked only when a listener exists.
            if (listener != null)
                egvState.setSelected(true);
            if (holder.expandView.getVisibility() == View.VISIBLE) {
                holder.expandViewDown.setVisibility(View.VISIBLE);
                holder.expandView.setVisibility(View.GONE);
                holder.rootLayout.setBackgroundColor(ContextCompat.getColor(holder.rootLayout.getContext(), R.color.color_selected));
                holder.divider.setVisibility(View.GONE);
                holder.linearLayoutCompatEgv.setVisibility(View.VISIBLE);
                holder.buttonAddEgv.setVisibility(View.VISIBLE);
                PaymentHelper.setGiftCardApplied(true);
                // Only an expand recomputes vouchers, and only with a listener and a non-null
                // egvState value.
                refreshVouchers(true, holder);

            } else {
                egvState.setSelected(false);
                PaymentHelper.setGiftCardApplied(false);
                holder.expandViewDown.setVisibility(View.GONE);
                holder.expandView.setVisibility(View.VISIBLE);
                refreshVouchers(false, holder);
                // Unlike most calls to it, this one has no null check on listener.
                listener.onSelected("None");
                holder.rootLayout.setBackgroundColor(ContextCompat.getColor(holder.rootLayout.getContext(), R.color.white));
                holder.divider.setVisibility(View.VISIBLE);
                holder.linearLayoutCompatEgv.setVisibility(View.GONE);
                holder.buttonAddEgv.setVisibility(View.GONE);
            }
        });
        // Casts the row's params to MarginLayoutParams. A selected row gets a bottom margin of 0
        // and others 10 px, based on egvState at bind time rather than on later taps.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.rootLayout.getLayoutParams();
        params.bottomMargin = egvState.isSelected() ? 0 : 10;
        holder.rootLayout.setLayoutParams(params);

        holder.buttonAddEgv.setOnClickListener(view -> actions.onAddEgvClicked());
    }


    /**
     * Does work only when select is true; a collapse, a null listener or a null value leaves
     * everything as it is.
     */
    private void refreshVouchers(boolean select, EgvHeaderModel.Holder holder) {
        if (listener != null && egvState.getValue() != null && egvState != null)
            if (select) {
                showVouchers(holder);
            }
    }


    /**
     * Fills details with the fixed reference "GiftVoucher" and the gateway "EGV" and stores the
     * voucher list in PaymentHelper. details reaches onWalletSelected only while PaymentHelper
     * reports a coupon applied.
     */
    private void applyGiftVoucher(PaymentDetails details) {
        details.setTransRefNo("GiftVoucher");
        details.setPaymentGateway("EGV");
        // paymentMode carries the voucher sum as text; a sum of 300 becomes "300.0".
        if (egvState.getValue() != null && !CollectionUtils.isEmpty(egvState.getValue().getEgvList()))
            details.setPaymentMode(String.valueOf(PaymentHelper.sumAmounts(egvState.getValue().getEgvList())));
        // Runs even when there are no vouchers, which stores an empty list.
        PaymentHelper.setEgvVouchers(buildVouchers());
        if (PaymentHelper.isCouponApplied())
            actions.onWalletSelected(details);
        if (listener != null)
            listener.onSelected("GiftVoucher");
    }

    /**
     * Maps code to voucher number, name to amount and value to pin. Returns an empty list when
     * there are no vouchers.
     */
    private List<EgvVouchers> buildVouchers() {
        List<EgvVouchers> list = new ArrayList<>();
        if (egvState.getValue() != null && egvState.getValue().getEgvList() != null && egvState.getValue().getEgvList().size() > 0)
            for (EgvItem item : egvState.getValue().getEgvList()) {
                EgvVouchers voucher = new EgvVouchers();
                voucher.setVoucherNumber(item.getCode());
                voucher.setAmount(item.getName());
                voucher.setPin(item.getValue());
                list.add(voucher);
            }
        return list;
    }

    /**
     * Selected or unselected visuals come first. The disabled flag then overrides enabled and
     * alpha, so a row that is both selected and disabled is still dimmed to 0.5.
     */
    private void bindExpandState(EgvHeaderModel.Holder holder, ItemModelHolder<EgvItems> walletState) {
        if (walletState.isSelected()) {
            holder.expandViewDown.setVisibility(View.VISIBLE);
            holder.expandView.setVisibility(View.GONE);
            holder.rootLayout.setBackgroundColor(ContextCompat.getColor(holder.rootLayout.getContext(), R.color.color_selected));
            holder.rootLayout.setEnabled(true);
            holder.rootLayout.setAlpha(1.0f);
            holder.expandView.setEnabled(true);
            holder.linearLayoutCompatEgv.setVisibility(View.VISIBLE);
            holder.buttonAddEgv.setVisibility(View.VISIBLE);
        } else {
            holder.expandViewDown.setVisibility(View.GONE);
            holder.expandView.setVisibility(View.VISIBLE);
            holder.linearLayoutCompatEgv.setVisibility(View.GONE);
            holder.buttonAddEgv.setVisibility(View.GONE);
            holder.rootLayout.setBackgroundColor(ContextCompat.getColor(holder.rootLayout.getContext(), R.color.white));
        }
        if (walletState.isDisabled()) {
            holder.rootLayout.setEnabled(false);
            holder.rootLayout.setAlpha(0.5f);
            holder.expandView.setEnabled(false);
        } else {
            holder.rootLayout.setEnabled(true);
            holder.rootLayout.setAlpha(1.0f);
            holder.expandView.setEnabled(true);
        }


        // The coupon flag is cleared after showVouchers, so the next bind doesn't run it again.
        // showVouchers needs egvState's value and amount to be non-null here.
        if (PaymentHelper.isCouponApplied()) {
            showVouchers(holder);
            PaymentHelper.setCouponApplied(false);
        }
    }

    /**
     * The payModeId values sent from this model are "GiftVoucher" and "None".
     */
    public interface SelectionListener {
        void onSelected(String payModeId);
    }

    /**
     * EgvHeaderModel$Holder_ViewBinding assigns these fields directly, so they must stay
     * non-private and keep the types it casts to.
     */
    static class Holder extends BaseEpoxyHolder {
        TextView textViewWalletTitle;
        ConstraintLayout rootLayout;
        ImageView expandView;
        RelativeLayout rlExpandView;
        View divider;
        Button buttonAddEgv;
        LinearLayoutCompat linearLayoutCompatEgv;
        ImageView expandViewDown;


    }
}
