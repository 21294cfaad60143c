package future.feature.payments.ui.epoxy.callbacks;

import android.os.Bundle;

import future.feature.payments.ui.epoxy.model.EgvItem;
import future.feature.payments.ui.epoxy.model.PaymentDetails;

/**
 * Events raised by the payment screen's rows. PaymentBillSectionModel always passes apply = true
 * to removeBbpcCredit and removeFbbWallet, together with a grand total its updateTotals has just
 * recomputed.
 */
public interface PaymentCallbacks {
    void onCardNumberChanged(String addMoneyAmount);

    void onCardNameChanged(String action);

    void onReferralChanged(String referralCode);

    void onWalletAmountChanged(double payableAmount);

    void onPaymentResult(Bundle bundle);

    void onWalletSelected(PaymentDetails details);

    void onPaymentSelected(EgvItem paymentOption);

    void onAddMoneyAmountSubmitted(String amount, boolean isAmountAccepted);

    void removeFbbWallet(boolean apply, double grandTotal);

    void onCardTokenChanged(String vpa);

    void removeBbpcCredit(boolean apply, double grandTotal);

    void onCardDetailsEntered(String paymentMethod, String bankOffers, String bankOfferKey );

    void onEmiPlanSelected(String paymentMethod, String cardToken);

    void onAddMoneyToggled(boolean addingMoney);

    void onUpiIdChanged(String title);

    void onTermsToggled(boolean isChecked);

    void onPromoCodeChanged(String vpa);

    void onBackPressed();

    void onPaymentStarted();
}
