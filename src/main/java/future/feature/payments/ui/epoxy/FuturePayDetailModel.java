/*
 * Epoxy model for the add-money row. bind shows the amount to pay and a button offering to add
 * that amount minus the figure in wallet.getId(). A click saves a preference, tells actions to
 * switch add-money on and passes the difference.
 */
package future.feature.payments.ui.epoxy;

import android.annotation.SuppressLint;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.core.util.AppUtils;
import future.feature.payments.ui.epoxy.callbacks.PaymentCallbacks;
import future.feature.payments.ui.epoxy.model.PaymentSummary;

import futuregroup.bigbazaar.R;

import java.math.BigDecimal;

public abstract class FuturePayDetailModel extends EpoxyModelWithHolder<FuturePayDetailModel.Holder> {

    public PaymentCallbacks actions;
    public PaymentSummary wallet;

    @Override
    @SuppressLint("SetTextI18n")
    public void bind(FuturePayDetailModel.Holder holder) {
        super.bind(holder);
        // to_pay is a format string. The selected case passes the numeric amount, the other case
        // the raw code text with its commas.
        holder.textViewBalance.setText(String.format(holder.textViewBalance.getContext().getResources().getString(R.string.to_pay), wallet.isSelected() ? wallet.getAmount() : wallet.getCode()));
        BigDecimal total = BigDecimal.valueOf(wallet.isSelected() ? wallet.getAmount() : Double.parseDouble(wallet.getCode().replace(",", "")));
        // The base minus getId() parsed as a number, rounded half up to two places. For example,
        // unselected with code "1,000" and id "120.25" gives 879.75; getId must be numeric.
        double subTotalValue = total
                .subtract(BigDecimal.valueOf(Double.parseDouble(wallet.getId())))
                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        holder.buttonAddMoney.setText(holder.buttonAddMoney.getContext().getResources().getString(R.string.add_text) + " " + holder.buttonAddMoney.getContext().getResources().getString(R.string.rupee_symbol) + subTotalValue);
        // The preference is saved before the callbacks, and the value sent is subTotalValue as
        // computed at this bind.
        holder.buttonAddMoney.setOnClickListener(view -> {
            AppUtils.saveUserPref(holder.buttonAddMoney.getContext(), "AddMoney", "addMoneyClicked");
            actions.onAddMoneyToggled(true);
            actions.onAddMoneyClicked(String.valueOf(subTotalValue));
        });
    }

    static class Holder extends BaseEpoxyHolder {
        Button buttonAddMoney;
        TextView textViewBalance;

    }
}
