/*
 * Hosts the payment screen's toolbar and pay button. Pay and model clicks are forwarded, with the
 * chosen PaymentDetails and the FragmentManager, to each NetBankingView.Listener. The chosen
 * payment sits in selectedMethod, set by setSelectedModel or by a valid showUpiOption, and the pay
 * button does nothing until it is set and the device is online. The toolbar's back arrow resets
 * the title to "Payment" and calls onCancel on each listener. Enabling or disabling the button
 * also switches its background color.
 */
package future.feature.payments.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import future.commons.navigation.ObservableBase;
import future.core.util.AppUtils;
import future.feature.cart.network.model.Cart;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.payments.network.model.UpiModel;
import future.feature.payments.ui.epoxy.model.PaymentDetails;

import futuregroup.bigbazaar.R;

import java.text.DecimalFormat;

public class RealPaymentsView extends ObservableBase<NetBankingView.Listener>
    implements NetBankingView {

  AppCompatButton buttonPay;

  Toolbar toolbar;

  private final PaymentsIntentFactory.PaymentSource paymentMode;
  private final FragmentManager fragmentManager;
  /**
   * Null until setSelectedModel runs or showUpiOption gets a valid model.
   */
  private PaymentDetails selectedMethod;

  @SuppressLint("InflateParams")
  public RealPaymentsView(LayoutInflater inflater,
      PaymentsIntentFactory.PaymentSource paymentMode,
      FragmentManager fragmentManager) {

    bindView(inflater.inflate(R.layout.activity_payments, null, false));

    this.paymentMode = paymentMode;
    this.fragmentManager = fragmentManager;
    setupToolbar();
  }

  private void setupToolbar() {

    toolbar.setNavigationIcon(R.drawable.svg_back);
    toolbar.setNavigationOnClickListener(v -> {

      // Offline taps are ignored, and the screen stays as it is.
      if (AppUtils.isOnline(getViewContext()))
        goBackToPayments();
    });

    if (paymentMode == PaymentsIntentFactory.PaymentSource.PLACE_ORDER)
      toolbar.setTitle(R.string.text_select_the_payment_method);
    else
      toolbar.setTitle(R.string.title_text_top_up);
  }

  private void goBackToPayments() {

    // The title goes back to the fixed "Payment" before each listener cancels.
    if (!toolbar.getTitle().equals("Payment"))
      toolbar.setTitle("Payment");

    for (NetBankingView.Listener netBanking : getItemsView())
      netBanking.onCancel();
  }

  public void onCartChanged(Cart cart) {
  }

  public void setButtonText(String text) {
    buttonPay.setText(text);
  }

  public void setButtonLabel(String text) {
    buttonPay.setText(text);
  }

  public void showUpiOption(UpiModel model, PaymentDetails upiModel) {

    if (model.isValid() != 0) {
      setButtonEnabled(true);
      setSelectedModel(upiModel);
    } else {
      setButtonEnabled(false);
    }
  }

  void buttonPayClick() {

    // Needs a connection and a non-null selectedMethod; otherwise the tap does nothing and shows
    // no message.
    if (AppUtils.isOnline(getViewContext()))
      for (NetBankingView.Listener netBanking : getItemsView())
        if (selectedMethod != null)
          netBanking.onPaymentSelected(selectedMethod, fragmentManager);
  }

  public void onModelClicked(PaymentDetails model) {

    for (NetBankingView.Listener netBanking : getItemsView())
      if (model != null)
        netBanking.onPaymentSelected(model, fragmentManager);
  }

  public void showToast(String message) {
    Toast.makeText(getViewContext(), message, Toast.LENGTH_SHORT).show();
  }

  public void setTitle(String title) {
    toolbar.setTitle(title);
  }

  public void setButtonEnabled(boolean isEnabled) {
    buttonPay.setEnabled(isEnabled);
    // colorAccent marks the enabled state and color_bd the disabled one.
    if (isEnabled)
      buttonPay.setBackgroundColor(getViewContext().getResources().getColor(R.color.colorAccent));
    else
      buttonPay.setBackgroundColor(getViewContext().getResources().getColor(R.color.color_bd));
  }

  public void setSelectedModel(PaymentDetails details) {
    selectedMethod = details;
  }

  private final DecimalFormat priceFormat = new DecimalFormat("0.00");

  @SuppressLint("StringFormatMatches")
  public void showPayAmount(double amount) {

    // Example: amount 1499.5 gives the text_pay string, a space, the rupee_symbol string, then
    // "1499.50".
    String buttonLabel =
        String.format(
            "%s%s",
            buttonPay.getContext().getString(R.string.text_pay) +
                " " +
                buttonPay.getContext().getString(R.string.rupee_symbol),
            priceFormat.format(amount));
    buttonPay.setText(buttonLabel);
  }
}
