/*
 * Epoxy model for the bill summary on the payment screen. bind fills the item total, final total,
 * discount, delivery and fashion/non-fashion splits from cart. It shows either the bbpc credit
 * line or the fbb wallet line, each with a remove link. updateTotals computes the grand total into
 * grandTotal, and the remove links recompute it before passing it to paymentListener. The public
 * fields are set before binding, and nothing is drawn unless cart is set.
 */
package future.feature.payments.ui.epoxy.model;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.cart.network.model.Cart;
import future.feature.payments.ui.epoxy.callbacks.PaymentCallbacks;

import futuregroup.bigbazaar.R;

import java.text.DecimalFormat;

public abstract class PaymentBillSectionModel extends EpoxyModelWithHolder<PaymentBillSectionModel.Holder> {

    /**
     * Always two decimals with no grouping: 25.5 becomes 25.50 and 1234.5 becomes 1234.50, rounded
     * with DecimalFormat's default half-even mode.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.00");
    public PaymentCallbacks paymentListener;
    /**
     * When true, the totals come from cart.modifiedOrder() and the delivery charge is not written.
     */
    public boolean useModifiedOrder;
    public Cart cart;
    public boolean bbpcApplied;
    public boolean fbbWalletApplied;
    public String fbbWalletAmount;
    /**
     * Text that replaces the computed final total when a credit or wallet is applied.
     */
    public String cartTotalText;
    public String bbpcAmount;
    /**
     * Written only by updateTotals and read by the remove handlers, so it holds the value from the
     * latest updateTotals call.
     */
    private double grandTotal;

    @Override
    public void bind(PaymentBillSectionModel.Holder holder, EpoxyModel<?> previouslyBoundModel) {
        super.bind(holder, previouslyBoundModel);
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // Without a cart nothing is set, so a recycled view shows whatever its previous binding
        // left.
        if (cart != null) {
            // Totals are recomputed first so the reported grand total is current; the first
            // argument is always true.
            holder.tv_remove.setOnClickListener(view -> {
                updateTotals(holder);
                paymentListener.removeBbpcCredit(true, grandTotal);

            });
            holder.tvRemoveFbbWallet.setOnClickListener(view -> {
                updateTotals(holder);
                paymentListener.removeFbbWallet(true, grandTotal);
            });

            if(cart.fbbWallet()!=null) {
                holder.tvFashionTotal.setVisibility(View.VISIBLE);
                holder.tvFashionTotalText.setVisibility(View.VISIBLE);
                holder.tvNonFashionTotal.setVisibility(View.VISIBLE);
                holder.tvNonFashionTotalText.setVisibility(View.VISIBLE);
                calculateFbbTotals(cart, holder);
            }else{
                holder.tvFashionTotal.setVisibility(View.GONE);
                holder.tvFashionTotalText.setVisibility(View.GONE);
                holder.tvNonFashionTotal.setVisibility(View.GONE);
                holder.tvNonFashionTotalText.setVisibility(View.GONE);
            }

            // bbpcApplied takes precedence: if both flags are true, only the bbpc credit line is
            // shown.
            if (bbpcApplied) {
                holder.tvBBpcCredit.setVisibility(View.VISIBLE);
                holder.tv_remove.setVisibility(View.VISIBLE);
                holder.tvBBpcAmount.setVisibility(View.VISIBLE);

                holder.tvFbbWallet.setVisibility(View.GONE);
                holder.tvFbbWalletAmount.setVisibility(View.GONE);
                holder.tvRemoveFbbWallet.setVisibility(View.GONE);

                // A null amount leaves the old text; otherwise a leading minus is added, so 50.00
                // is shown as - 50.00.
                if (bbpcAmount != null)
                    holder.tvBBpcAmount.setText(String.format("- %s", bbpcAmount));

                // updateTotals writes the computed total first, then cartTotalText overwrites it.
                // The screen shows the supplied text while grandTotal keeps the computed number.
                updateTotals(holder);
                holder.tvExpandTotalCartBill.setText(cartTotalText);

            } else if (fbbWalletApplied) {
                holder.tvFbbWallet.setVisibility(View.VISIBLE);
                holder.tvRemoveFbbWallet.setVisibility(View.VISIBLE);
                holder.tvFbbWalletAmount.setVisibility(View.VISIBLE);

                holder.tvBBpcCredit.setVisibility(View.GONE);
                holder.tv_remove.setVisibility(View.GONE);
                holder.tvBBpcAmount.setVisibility(View.GONE);
                // Cleared so a reused view does not keep an earlier bbpc amount.
                holder.tvBBpcAmount.setText("");

                if (fbbWalletAmount != null)
                    holder.tvFbbWalletAmount.setText(String.format("- %s", fbbWalletAmount));

                updateTotals(holder);
                holder.tvExpandTotalCartBill.setText(cartTotalText);

            } else {
                // With neither applied, both lines are hidden and the computed final total stays
                // on screen.
                holder.tvBBpcCredit.setVisibility(View.GONE);
                holder.tv_remove.setVisibility(View.GONE);
                holder.tvBBpcAmount.setVisibility(View.GONE);
                holder.tvBBpcAmount.setText("");

                holder.tvFbbWallet.setVisibility(View.GONE);
                holder.tvFbbWalletAmount.setVisibility(View.GONE);
                holder.tvRemoveFbbWallet.setVisibility(View.GONE);
                updateTotals(holder);
            }
        }
    }

    /**
     * Sets grandTotal and the final total, item total, discount and delivery views from cart.
     */
    private void updateTotals(Holder holder) {
        float discount = 0f;
        if (useModifiedOrder) {
            // Requires cart.modifiedOrder() to be non-null whenever useModifiedOrder is set.
            grandTotal = cart.modifiedOrder().newGrandTotal();
            holder.tvExpandTotalCartBill.setText(formatRupees(String.valueOf(cart.modifiedOrder().newGrandTotal()), holder));
        } else {
            // Commas are removed for parsing but kept for display. For example, 1,250.50 gives
            // grandTotal 1250.5 and shows the rupee symbol followed by 1,250.50.
            grandTotal = Double.parseDouble(cart.finalCartPrice().replace(",",""));
            holder.tvExpandTotalCartBill.setText(formatRupees(cart.finalCartPrice(), holder));
        }

        holder.tvExpandTotalBill.setText(formatRupees(cart.totalCartPrice(), holder));

        // each discount counts when present
        if (!TextUtils.isEmpty(cart.memberShipDiscount())) {
            // Float.valueOf throws NumberFormatException if the text, after commas are removed, is
            // not a number. For example, 20 and 5.5 add up to 25.5, shown as 25.50.
            discount += Float.valueOf(cart.memberShipDiscount().replace(",",""));
        }
        if (!TextUtils.isEmpty(cart.discountAmount())) {
            discount += Float.valueOf(cart.discountAmount().replace(",",""));
        }
        // A total of exactly 0 hides both discount views. This includes the case where
        // neither discount is present.
        if (discount > 0) {
            holder.tvExpandDiscount.setVisibility(View.VISIBLE);
            holder.tvExpandDiscountText.setVisibility(View.VISIBLE);
            holder.tvExpandDiscount.setText(formatDiscount(discount, holder));
        } else {
            holder.tvExpandDiscount.setVisibility(View.GONE);
            holder.tvExpandDiscountText.setVisibility(View.GONE);
        }

        // Pickup orders hide both delivery views.
        if (cart.isPickupOrder()) {
            holder.tvExpandDeliveryCharge.setVisibility(View.GONE);
            holder.tvExpandDelivery.setVisibility(View.GONE);
        } else if (Float.valueOf(cart.totalShipmentCharges()) > 0 && !useModifiedOrder) {
            // Reached for a delivery order with a positive shipment charge when the modified order
            // is not in use; in every other case this method leaves the delivery views as they
            // were.
            holder.tvExpandDeliveryCharge.setTextColor(ContextCompat.getColor(holder.expandBillTotal.getContext(), R.color.color_33));
            holder.tvExpandDeliveryCharge.setText(formatRupees(cart.totalShipmentCharges(), holder));
        }
    }

    /**
     * All three strings must parse as plain numbers, or Double.parseDouble throws
     * NumberFormatException. With fashion 500, non-fashion 300 and shipment 40, the lines read
     * 460.00 and 300.00. With fashion 0, they read 0.00 and 260.00.
     */
    private void calculateFbbTotals(Cart cart, Holder holder) {
        double fashionOrderAmount;
        double nonFashionOrderAmount;
        // shipment charges are taken off the fashion total when there is one, else off the non-fashion total
        if(Double.parseDouble(cart.fbbWallet().fashionTotal())>0.0){
            fashionOrderAmount = Double.parseDouble(cart.fbbWallet().fashionTotal()) - Double.parseDouble(cart.shipmentCharges());
            nonFashionOrderAmount = Double.parseDouble(cart.fbbWallet().nonFashionTotal());
        }
        else {
            fashionOrderAmount = Double.parseDouble(cart.fbbWallet().fashionTotal());
            nonFashionOrderAmount = Double.parseDouble(cart.fbbWallet().nonFashionTotal()) - Double.parseDouble(cart.shipmentCharges());
        }
        holder.tvFashionTotalText.setText(formatRupees(decimalFormat.format(fashionOrderAmount), holder));
        holder.tvNonFashionTotalText.setText(formatRupees(decimalFormat.format(nonFashionOrderAmount), holder));
    }

    /**
     * Fills the discount_price resource with the two-decimal amount, so that resource must take
     * one string argument.
     */
    private String formatDiscount(float discount, Holder holder) {
        String discountString = holder.tvExpandDiscount.getContext().getString(R.string.discount_price);
        discountString = String.format(discountString, decimalFormat.format(discount));
        return discountString;
    }

    /**
     * Puts the rupee_symbol resource directly before the amount, with no space and the amount
     * unchanged.
     */
    private String formatRupees(String amount, Holder holder) {
        return holder.expandBillTotal.getContext().getString(R.string.rupee_symbol) + amount;
    }

    /**
     * View fields assigned by PaymentBillSectionModel$Holder_ViewBinding from the ids it lists.
     */
    static class Holder extends BaseEpoxyHolder {
        View expandBillTotal;
        AppCompatTextView tvExpandTotalBill;
        AppCompatTextView tvExpandTotalCartBill;
        AppCompatTextView tvExpandDiscount;
        AppCompatTextView tvBBpcCredit;
        AppCompatTextView tv_remove;
        AppCompatTextView tvBBpcAmount;
        AppCompatTextView tvExpandDiscountText;
        AppCompatTextView tvExpandDeliveryCharge;
        AppCompatTextView tvExpandDelivery;
        AppCompatTextView tvFbbWallet;
        AppCompatTextView tvRemoveFbbWallet;
        AppCompatTextView tvFbbWalletAmount;
        AppCompatTextView tvFashionTotal;
        AppCompatTextView tvFashionTotalText;
        AppCompatTextView tvNonFashionTotal;
        AppCompatTextView tvNonFashionTotalText;
    }
}
