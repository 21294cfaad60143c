/*
 * Renders a wallet card that compares the balance in details with the order amount and sets up the
 * add-money button. bindViews parses both values, then either offers the whole order amount as
 * credit or shows the remaining amount and offers that; a click calls callback.onUseCredit only in
 * the first case. details and callback must be set before binding, and both bind overloads lead to
 * bindViews.
 */
package future.feature.payments.ui.epoxy;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.callback.OfferActions;
import future.feature.payments.ui.epoxy.model.BbpcDetails;

import futuregroup.bigbazaar.R;

import java.math.BigDecimal;

public abstract class BbpcDetailModel extends EpoxyModelWithHolder {

    /**
     * Read on every bind for the balance and order amount; binding with it null throws.
     */
    public BbpcDetails details;

    /**
     * Receives onUseCredit when the balance covers the order.
     */
    public OfferActions callback;

    @Override
    public void bind(EpoxyHolder Holder) {
        bindViews((Holder) Holder);

    }

    @Override
    public void bind(Object Holder) {
        bindViews((Holder) Holder);
    }

    @SuppressLint("SetTextI18n")
    public void bindViews(final Holder Holder) {
        super.bind(Holder);

        // Uses getBalanceValue when present, else parses the balance text with commas removed, so
        // "1,250.50" becomes 1250.5; text that is not a number throws NumberFormatException.
        BigDecimal walletBalance = details.hasBalanceValue() ?
                BigDecimal.valueOf(details.getBalanceValue()) :
                BigDecimal.valueOf(Double.parseDouble(details.getBalanceText().replace(",", "")));
        // The amount string is parsed as is, with no comma removal, so it must already be a plain
        // number such as "450.75".
        final BigDecimal orderAmount = BigDecimal.valueOf(Double.parseDouble(details.getOrderDetails().getAmount()));

        // Compared as doubles; an equal balance and amount counts as enough, so 450 and 450 take
        // this branch.
        if (walletBalance.doubleValue() >= orderAmount.doubleValue()) {
            // The text uses the double's own formatting, so an amount of 450 shows as "Use 450.0
            // credit".
            Holder.buttonAddMoney.setText("Use " + orderAmount.doubleValue() + " credit");
        } else {
            // remAmt is order minus balance, rounded half-up to 2 places. For example, 300 and
            // 450.755 give 150.76.
            double remAmt = orderAmount.subtract(walletBalance).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            Holder.textViewRemainingAmount.setText("Remaining amount be paid "
                    + Holder.textViewRemainingAmount.getContext().getResources().getString(R.string.rupee_symbol) + remAmt);
            Holder.buttonAddMoney.setText("Use " + remAmt + " credit");
        }
        // The listener keeps the walletBalance and orderAmount of this bind; a later bind sets a
        // new listener with fresh values.
        Holder.buttonAddMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when the balance covers the order does a click call back; otherwise the
                // click writes the same remaining-amount texts as above.
                if (walletBalance.doubleValue() >= orderAmount.doubleValue()) {
                    callback.onUseCredit(orderAmount.doubleValue());
                } else {
                    double remAmt = orderAmount.subtract(walletBalance).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    Holder.textViewRemainingAmount.setText("Remaining amount be paid "
                            + Holder.textViewRemainingAmount.getContext().getResources().getString(R.string.rupee_symbol) + remAmt);
                    Holder.buttonAddMoney.setText("Use " + remAmt + " credit");
                }

            }
        });
    }

    /**
     * Its views are assigned by BbpcDetailModel$Holder_ViewBinding.
     */
    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.buttonAddMoney)
        Button buttonAddMoney;
        @BindView(R.id.textViewWalletAvailable)
        TextView textViewBalance;
        @BindView(R.id.textViewWalletTitle)
        TextView textViewWalletTitle;

        @BindView(R.id.textViewRemainingAmount)
        TextView textViewRemainingAmount;
        @BindView(R.id.root)
        RelativeLayout cardViewRoot;


    }
}
