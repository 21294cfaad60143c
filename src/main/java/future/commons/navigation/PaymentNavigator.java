/*
 * Moves between the payment screens inside PaymentsActivity. The payment-method and bank-list
 * screens go through the FragmentHost, bank offers and card entry are shown as dialogs on a
 * FragmentManager the caller passes in, and the PayU gateway starts as a separate activity for a
 * result. The constructor casts the activity to PaymentsActivity and throws ClassCastException for
 * any other type.
 */
package future.commons.navigation;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.payu.india.Model.PayuConfig;

import future.commons.host.FragmentHost;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.ModifiedOrder;
import future.feature.payments.AddDebitCreditCardFragment;
import future.feature.payments.AddEgvFragment;
import future.feature.payments.PaymentMethodsController;
import future.feature.payments.PaymentMethodsFragment;
import future.feature.payments.PaymentsActivity;
import future.feature.payments.PaymentsBankListFragment;
import future.feature.payments.PaymentsBankOffersFragment;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.payments.payu.PayuActivity;

public class PaymentNavigator {

    /**
     * The FragmentHost that carries out the fragment swaps, despite the field's name.
     */
    private final FragmentHost navigator;
    private final PaymentsActivity activity;

    public PaymentNavigator(final FragmentHost navigator, final AppCompatActivity activity) {
        this.navigator = navigator;
        this.activity = (PaymentsActivity) activity;
    }

    public void openPaymentMethod(final String orderNumber, final Cart cart, final PaymentsIntentFactory.PaymentSource paymentSource,
                                  final PaymentsIntentFactory.PaymentInitiator paymentInitiator, final boolean pickupStore,
                                  final boolean openedFromReschedule, final ModifiedOrder modifiedOrder) {
        // The method screen replaces the host's current fragment, with both host flags false.
        navigator.replaceFragment(PaymentMethodsFragment
                .newInstance(orderNumber, cart, paymentSource, paymentInitiator, pickupStore,
                        openedFromReschedule, modifiedOrder), false, false);
    }

    public void openBankList(Bundle bundle, PaymentMethodsController controller, FragmentManager fragmentManager) {
        // The bank list is added through the host rather than replacing the current screen, with
        // the first host flag true.
        navigator.addFragment(PaymentsBankListFragment
                .newInstance(bundle, controller), true, false);
    }

    public void showBankOffers(PaymentMethodsController controller, FragmentManager fragmentManager) {
        // Bank offers appear as a dialog tagged "BankOffersListing" on the caller's manager.
        PaymentsBankOffersFragment
                .newInstance(controller)
                .show(fragmentManager, "BankOffersListing");
    }

    public void startPayu(final PayuConfig payuTransaction) {
        // The PayuConfig is passed as the "payuConfig" extra, and the result returns to
        // PaymentsActivity with request code 100.
        Intent intent = new Intent(activity,PayuActivity.class);
        intent.putExtra("payuConfig", payuTransaction);
        activity.startActivityForResult(intent, 100);
    }

    public void showAddDebitCard(Bundle args, PaymentMethodsController controller, FragmentManager fragmentManager) {
        // Card entry appears as a dialog tagged "add_debit_credit", with the controller handed in
        // through newInstance.
        AddDebitCreditCardFragment fragment = AddDebitCreditCardFragment.newInstance(args, controller);
        fragment.show(fragmentManager, "add_debit_credit");
    }

    public void showAddEgvCard(Bundle args, PaymentMethodsController controller, FragmentManager fragmentManager, final String storeCode) {

        AddEgvFragment fragment = AddEgvFragment.newInstance(args);
        // The controller and store code are set after newInstance and before show.
        fragment.setPaymentMethods(controller);
        fragment.setStoreCode(storeCode);
        fragment.show(fragmentManager,"add_egv_card");
    }
}
