/*
 * Declares the callbacks a payments screen must offer: wallet balance, bank list, payment options,
 * gift voucher removal, UPI entry and checks, bank offers, add-money and gift card prompts, method
 * selection and hiding the loader. The contract extends ItemListener typed on that view.
 */
package future.feature.payments;

import android.os.Bundle;

import future.commons.navigation.ItemListener;
import future.feature.payments.PaymentsIntentFactory.PaymentSource;
import future.feature.payments.ui.epoxy.model.EgvItem;
import future.feature.payments.ui.epoxy.model.PaymentDetails;

public interface PaymentContract extends ItemListener<PaymentContract.PaymentsView> {

    interface PaymentsView {

        void showWalletBalance(double payableAmount);

        void openBankList(Bundle bankList);

        void addPaymentOption(PaymentDetails paymentDetails);

        void removeGiftVoucher(EgvItem item);

        /**
         * Takes the chosen method, the offer text and key, the amount, and whether the payment is
         * for an order or a top-up.
         */
        void startPayment(String paymentMethod, String bankOffers, String bankOfferKey, double amount, PaymentSource source);

        void onUpiIdChanged(String vpa);

        void validateUpi(String vpa);

        void onBankOffersAction(String action);

        void showAddEgvCard(String storeCode);

        void showAddMoney(String addMoneyAmount);

        void selectPaymentMethod(String paymentMethod);

        void hideLoader();

    }
}
