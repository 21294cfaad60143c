/*
 * Declares a view whose Listener receives either a cancel event or a bank selection.
 */
package future.feature.payments.ui;

import androidx.fragment.app.FragmentManager;

import future.commons.navigation.ItemListener;
import future.feature.payments.ui.epoxy.model.PaymentDetails;

public interface NetBankingView extends ItemListener<NetBankingView.Listener> {

  interface Listener {
    void onCancel();

    /**
     * Reports the chosen bank's PaymentDetails together with fragmentManager.
     */
    void onPaymentSelected(PaymentDetails paymentInfo, FragmentManager fragmentManager);
  }
}
