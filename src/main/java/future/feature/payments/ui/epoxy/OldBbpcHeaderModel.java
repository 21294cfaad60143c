/*
 * Epoxy header row for paying with the card wallet. Binding shows the label, icon and balance,
 * sets the checked state and a bottom margin from the selection, and installs a click handler. A
 * click reports the choice to listener; when the balance covers the order amount, it also sends a
 * wallet payment request straight to paymentService. walletOptions, with an item and wallet, must
 * be set before binding.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.listener.OfferActions;
import future.feature.payments.ui.epoxy.model.BankList;
import future.feature.payments.ui.epoxy.model.BbpcDetails;
import future.feature.payments.ui.epoxy.model.CardPaymentRequest;

import futuregroup.bigbazaar.R;

public abstract class OldBbpcHeaderModel extends EpoxyModelWithHolder {

  public BankList<BbpcDetails> walletOptions;

  public OfferActions paymentService;

  public OnOptionSelectedListener listener;

  @Override
  public void bind(EpoxyHolder holder) {
    bindHeader(((Holder) holder));
  }

  @Override
  public void bind(Object holder) {
    bindHeader(((Holder) holder));
  }

  public void bindHeader(Holder holder) {
    super.bind(holder);
    holder.radioButtonFuturePay.setText(R.string.text_bbpc);

    // The balance string is shown exactly as stored, after the rupee symbol.
    holder.textViewWalletBalance.setText(
        String.format(
            "%s%s",
            holder.rootLayout.getContext().getResources().getString(R.string.rupee_symbol),
            walletOptions.getItem().getWallet().getBalance()));
    holder.radioButtonFuturePay.setCompoundDrawablesWithIntrinsicBounds(
        R.drawable.ic_bbpc, 0, 0, 0);
    if (walletOptions.isSelected()) {
      holder.radioButtonFuturePay.setChecked(true);
    } else {
      holder.radioButtonFuturePay.setChecked(false);
    }
    // A click listener is used rather than a checked-change listener, so the setChecked calls made
    // during rebinding never trigger a selection.
    holder.radioButtonFuturePay.setOnClickListener(view -> onBbpcClicked(view));
    ViewGroup.MarginLayoutParams params =
        (ViewGroup.MarginLayoutParams) holder.rootLayout.getLayoutParams();
    // The margin is in pixels: 10 under an unselected row and 0 under the selected one.
    params.bottomMargin = !walletOptions.isSelected() ? 10 : 0;
    holder.rootLayout.setLayoutParams(params);
  }

  /**
   * Nothing happens without a listener or without card details on the item. Past those checks,
   * onSelected always fires with "ProfitClubCard".
   */
  private void onBbpcClicked(View view) {

    if(listener != null) {
      if ((walletOptions != null) && (walletOptions.getItem() != null)
          && (walletOptions.getItem().getCardDetails() != null)) {
        String balance = walletOptions.getItem().getWallet().getBalance();

        if(balance != null) {
          balance = balance.replace(",", "");
        }

        String price =
            walletOptions.getItem() != null && walletOptions.getItem().getOrderAmount() != null
                ? walletOptions.getItem().getOrderAmount()
                : null;

        if(price != null) {
          price = price.replace(",", "");
        }

        // A missing or empty balance or price skips the comparison and only reports the selection.
        if (balance != null && price != null && !balance.isEmpty() && !price.isEmpty()) {

          // Commas are already stripped, so balance "2,000" and price "1,500.75" parse to 2000 and
          // 1500.75, and the request branch runs.
          double bal = Double.parseDouble(balance);
          double oPrice = Double.parseDouble(price);

          // When the card balance covers the order, the payment request is sent right away.
          if (bal >= oPrice) {
            listener.onSelected("ProfitClubCard");
            CardPaymentRequest request = new CardPaymentRequest();
            request.setPaymentMode("ProfitClubCard");
            request.setWalletName("BBPC");
            paymentService.onPaymentRequest(request);
          } else {
            listener.onSelected("ProfitClubCard");
          }
        } else {
          listener.onSelected("ProfitClubCard");
        }
      }
    }
  }

  static class Holder extends BaseEpoxyHolder {

    @BindView(R.id.rootLayout) RelativeLayout rootLayout;

    @BindView(R.id.radioButtonCod) RadioButton radioButtonFuturePay;

    @BindView(R.id.textViewWalletBalance) TextView textViewWalletBalance;
  }

  /**
   * Receives the payment mode name of the clicked option.
   */
  public interface OnOptionSelectedListener {
    void onSelected(String message);
  }
}
