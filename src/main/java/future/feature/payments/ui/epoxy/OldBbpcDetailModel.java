/*
 * Epoxy model that shows the amount to pay from the card wallet and labels a top-up button with
 * the shortfall between that amount and the wallet balance. Both bind overloads route to
 * bindBalance, which needs walletBalance and its wallet set before binding.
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
import future.feature.payments.ui.epoxy.model.BbpcDetails;

import futuregroup.bigbazaar.R;

import java.math.BigDecimal;

public abstract class OldBbpcDetailModel extends EpoxyModelWithHolder {

  public BbpcDetails walletBalance;

  @SuppressLint("SetTextI18n")
  @Override
  public void bind(EpoxyHolder holder) {
    bindBalance(((Holder) holder));
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void bind(Object holder) {
    bindBalance(((Holder) holder));
  }

  @SuppressLint("SetTextI18n")
  public void bindBalance(Holder holder) {
    super.bind(holder);
    holder.textViewBalance.setText(
        String.format(
            holder.cardViewRoot.getContext().getResources().getString(R.string.to_pay),
            walletBalance.hasPayableAmount() ? walletBalance.getPayableAmount() : walletBalance.getOrderAmount()));

    // Takes the payable amount when present, otherwise the comma-free order amount. It subtracts
    // the comma-free balance and rounds half-up to two places, so order "1,250.50" with balance
    // "1,000" gives 250.5. A balance larger than the amount gives a negative value.
    double amountToBeAdded =
        BigDecimal.valueOf(
                walletBalance.hasPayableAmount()
                    ? walletBalance.getPayableAmount()
                    : Double.parseDouble(walletBalance.getOrderAmount().replace(",", "")))
            .subtract(
                BigDecimal.valueOf(
                    Double.parseDouble(walletBalance.getWallet().getBalance().replace(",", ""))))
            .setScale(2, BigDecimal.ROUND_HALF_UP)
            .doubleValue();
    holder.buttonAddMoney.setText(
        holder.cardViewRoot.getContext().getResources().getString(R.string.add_text)
            + " "
            + holder.cardViewRoot.getContext().getResources().getString(R.string.rupee_symbol)
            + amountToBeAdded);
    // The label is computed, but the button is hidden on every bind.
    holder.buttonAddMoney.setVisibility(View.GONE);
  }

  static class Holder extends BaseEpoxyHolder {

    @BindView(R.id.root) RelativeLayout cardViewRoot;

    @BindView(R.id.textViewWalletAvailable) TextView textViewBalance;

    @BindView(R.id.buttonAddMoney) Button buttonAddMoney;
  }
}
