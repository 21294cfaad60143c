/*
 * Binds the cash-on-delivery row and enables it only when the order total lies within the item's
 * minimum and maximum amounts. bind reads both limits as strings and takes the total from the
 * modified order or from the cart's final price. It then either shows a limit message and greys
 * the row, or styles the row by its selected and disabled flags and attaches a tap handler. A tap
 * reports CashOnDelivery to selectionListener and sends a new PaymentDetails to paymentTracker.
 */
package future.feature.payments.ui.epoxy;

import android.text.TextUtils;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.cart.network.model.Cart;
import future.feature.payments.ui.epoxy.callbacks.PaymentCallbacks;
import future.feature.payments.ui.epoxy.model.CashOnDeliveryItem;
import future.feature.payments.ui.epoxy.model.ItemModelHolder;
import future.feature.payments.ui.epoxy.model.PaymentDetails;

import futuregroup.bigbazaar.R;

public abstract class CodModel extends EpoxyModelWithHolder<CodModel.Holder> {

    public PaymentCallbacks paymentTracker;

    public Cart cart;
    public ItemModelHolder<CashOnDeliveryItem> paymentItem;

    public CodModel.SelectionListener selectionListener;

    /**
     * When true and the cart has a modified order, that order's new grand total replaces the
     * cart's final price.
     */
    public boolean useModifiedOrder;

    /**
     * Holds the PaymentDetails built by the latest tap.
     */
    private PaymentDetails codEvent;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // A missing item or limit returns before any view is touched, so the row keeps whatever
        // state it already had.
        if (paymentItem == null || paymentItem.getValue() == null || TextUtils.isEmpty(paymentItem.getValue().getMaxAmount())
                || TextUtils.isEmpty(paymentItem.getValue().getMinAmount())) {
            return;
        }
        double purchaseLimit = Double.parseDouble(paymentItem.getValue().getMaxAmount());
        double purchaseLimitMin = Double.parseDouble(paymentItem.getValue().getMinAmount());
        double newGrandTotal = 0;
        if (useModifiedOrder && cart.modifiedOrder() != null)
            newGrandTotal = cart.modifiedOrder().newGrandTotal();
        else {
            // The final cart price arrives as a string that may contain commas, which are stripped
            // before parsing.
            String cartPrice = cart.finalCartPrice().replace(",", "");
            newGrandTotal = Double.parseDouble(cartPrice);
        }
        // The maximum is checked first. With limits 100 and 5000, a total of 6000 shows the over
        // message, 50 shows the below message, and 2500 gives the normal row. The out-of-range
        // branches set no tap handler.
        if (newGrandTotal > purchaseLimit) {

            holder.txtAbovePurchaseLimit.setText(String.format("Not allowed over %s%s", holder.rootLayout.getContext().getResources().getString(R.string.rupee_symbol), paymentItem.getValue().getMaxAmount()));
            holder.rootLayout.setAlpha(.5f);
            holder.rootLayout.setEnabled(false);
            holder.expandView.setEnabled(false);
        } else if (newGrandTotal < purchaseLimitMin) {
            holder.txtAbovePurchaseLimit.setText(String.format("Not allowed below %s%s", holder.rootLayout.getContext().getResources().getString(R.string.rupee_symbol), paymentItem.getValue().getMinAmount()));
            holder.rootLayout.setAlpha(.5f);
            holder.rootLayout.setEnabled(false);
            holder.expandView.setEnabled(false);
        } else {
            holder.txtAbovePurchaseLimit.setVisibility(View.GONE);
            if (paymentItem.isSelected()) {
                holder.rootLayout.setBackgroundColor(ContextCompat.getColor(holder.rootLayout.getContext(), R.color.light_blue));
            } else {
                holder.rootLayout.setBackgroundColor(ContextCompat.getColor(holder.rootLayout.getContext(), R.color.white));
            }
            if (paymentItem.isDisabled()) {
                holder.rootLayout.setAlpha(.5f);
                holder.rootLayout.setEnabled(false);
                holder.expandView.setEnabled(false);
            } else {
                holder.rootLayout.setAlpha(1.0f);
                holder.rootLayout.setEnabled(true);
                holder.expandView.setEnabled(true);
            }
            // A tap does nothing without a listener. With one, the tracker is also called without
            // a check, so it must be set.
            holder.rootLayout.setOnClickListener(view -> {
                if (selectionListener != null) {
                    selectionListener.onSelected("CashOnDelivery");
                    codEvent = new PaymentDetails();
                    codEvent.setTransRefNo("CashOnDelivery");
                    codEvent.setPaymentGateway("CashOnDelivery");
                    paymentTracker.onWalletSelected(codEvent);
                }
            });
        }
    }

    public interface SelectionListener {
        void onSelected(String value);
    }

    static class Holder extends BaseEpoxyHolder {

        RelativeLayout rootLayout;
        ImageView expandView;
        RelativeLayout rlExpandView;
        AppCompatTextView txtAbovePurchaseLimit;

    }
}
