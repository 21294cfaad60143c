/*
 * Fills the bill summary row of an order. bind writes the order id, item total, discount, delivery
 * charge, grand total, payment mode and total savings into the holder's text views, putting a
 * string resource and a space before each amount. The private helpers turn the string amounts from
 * OrderDetails into display text.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.accounts.orderdetails.network.model.OrderDetails;

import futuregroup.bigbazaar.R;

import java.text.DecimalFormat;

public abstract class OrderDetailsModel extends EpoxyModelWithHolder<OrderDetailsModel.Holder> {

    OrderDetails orderDetails;
    boolean homeDelivery;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        holder.orderId.setText(appendOrderId(holder.orderId.getContext().getString(R.string.order_id_text)));
        holder.tvItemsTotal.setText(formatAmount(holder.tvItemsTotal.getContext().getString(R.string.rupee_symbol),totalItemsAmount()));
        holder.tvDiscount.setText(formatAmount(holder.tvDiscount.getContext().getString(R.string.rupee_symbol_with_minus),totalDiscount()));
        holder.tvPaymentMode.setText(orderDetails.paymentMode());
        // Both branches set the visibility of the charge and its label, because the holder may be
        // reused from an order of the other kind.
        if (homeDelivery) {
            holder.tvDeliveryCharges.setVisibility(View.VISIBLE);
            holder.tvDeliveryChargesHolder.setVisibility(View.VISIBLE);
            holder.tvDeliveryCharges.setText(shippingChargesText(holder.tvDeliveryCharges.getContext().getString(R.string.rupee_symbol)));
        } else {
            holder.tvDeliveryCharges.setVisibility(View.GONE);
            holder.tvDeliveryChargesHolder.setVisibility(View.GONE);
        }
        holder.tvTotal.setText(formatAmount(holder.tvTotal.getContext().getString(R.string.rupee_symbol), orderDetails.totalBill()));
        holder.tvPaymentMode.setText(orderDetails.paymentMode());
        // Total savings repeats totalDiscount under the plain currency string, where the discount
        // line uses the minus-prefixed one.
        holder.tvTotalSavings.setText(formatAmount(holder.tvDiscount.getContext().getString(R.string.rupee_symbol), totalDiscount()));
    }

    /**
     * Strips thousands commas, adds the plain and loyalty discounts, and prints the sum with two
     * decimals: "1,200.5" and "50" give 1250.5, shown as "1250.50". Text that is not numeric
     * throws NumberFormatException.
     */
    private String totalDiscount() {
        return new DecimalFormat("0.00").format(Float.valueOf(orderDetails.discount().replace(",", "")
                ) + Float.valueOf(orderDetails.loyaltyDiscount().replace(",", "")));
    }

    private String formatAmount(String currency,String amount){
      return   currency+" "+amount;
    }

    private String appendOrderId(String orderIdText) {
        return orderIdText + " " + orderDetails.orderId();
    }

    /**
     * Parsing and reprinting turns the amount into float text, so "250" is shown as "250.0".
     */
    private String totalItemsAmount() {
       return String.valueOf(Float.valueOf(orderDetails.totalItemsAmount()));
    }

    private String shippingChargesText(String rupee) {
        // Only a parsed charge above zero shows the currency string and the raw charge text; "0"
        // or a negative value shows "Free".
        return Float.valueOf(orderDetails.shippingCharges()) > 0 ? rupee+" " + orderDetails.shippingCharges() : "Free";
    }

    static class Holder extends BaseEpoxyHolder {
        AppCompatTextView orderId;
        AppCompatTextView tvItemsTotal;
        AppCompatTextView tvDiscount;
        AppCompatTextView tvDeliveryCharges;
        AppCompatTextView tvDeliveryChargesHolder;
        AppCompatTextView tvTotal;
        AppCompatTextView tvPaymentMode;
        AppCompatTextView tvTotalSavings;
    }
}
