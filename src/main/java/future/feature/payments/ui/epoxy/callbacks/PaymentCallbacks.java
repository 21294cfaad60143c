/*
 * Callbacks through which the payment list's models report user actions to one receiver. In the
 * models shown here, the bill section calls the two removal methods and the referral field calls
 * onReferralChanged.
 */
package future.feature.payments.ui.epoxy.callbacks;

import android.os.Bundle;

import future.feature.payments.ui.epoxy.model.EgvItem;
import future.feature.payments.ui.epoxy.model.PaymentDetails;

public interface PaymentCallbacks {
    void onAddMoneyClicked(String addMoneyAmount);

    void onBankOffersAction(String action);

    /**
     * Receives the whole field text after every edit, including an empty string when the field is
     * cleared.
     */
    void onReferralChanged(String referralCode);

    void onWalletAmountChanged(double payableAmount);

    void onNetBankingClicked(Bundle bankList);

    void onWalletSelected(PaymentDetails details);

    void onGiftVoucherRemoveClicked(EgvItem voucher);

    void onAddMoneyAmountSubmitted(String amount, boolean isAmountAccepted);

    /**
     * The bill section's remove link calls this with apply set to true and the grand total it has
     * just recomputed.
     */
    void removeFbbWallet(boolean apply, double grandTotal);

    void onUpiIdChanged(String vpa);

    void removeBbpcCredit(boolean apply, double grandTotal);

    void onCardPaymentSelected(String paymentMethod, String bankOffers, String bankOfferKey );

    void onSavedCardSelected(String paymentMethod, String cardToken);

    void onAddMoneyToggled(boolean addingMoney);

    void showTitle(String title);

    void setPaymentEnabled(boolean paymentEnabled);

    void onVerifyUpiClicked(String vpa);

    void onAddEgvClicked();

    void onTncClicked();
}
