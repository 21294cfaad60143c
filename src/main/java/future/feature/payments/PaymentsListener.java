/*
 * Callbacks through which the payment screens pass choices and display changes to the host context
 * that implements them: the top-up amount, the cash-on-delivery and add-money flags, the selected
 * or UPI option, and the pay button's state and text.
 */
package future.feature.payments;

import future.feature.payments.network.model.UpiModel;
import future.feature.payments.ui.epoxy.model.PaymentDetails;

public interface PaymentsListener {

    void setTopUpAmount(String topUpAmount);

    void setCashOnDeliveryEnabled(boolean enabled);

    void showTitle(String message);

    void setButtonEnabled(boolean enabled);

    void setAddingMoney(boolean addingMoney);

    void showUpiOption(UpiModel upiModel, PaymentDetails option);

    void selectOption(PaymentDetails option);

    void setAmount(double amount);

    void setButtonText(String text);

   void trackPaymentModeChange(String paymentMode);

   void updateOption(PaymentDetails details);
}
