/*
 * Static helpers that take an OfferValidationListener together with either validated EGV data plus
 * its voucher number and PIN, or an error message.
 */
package future.feature.payments.presenter;

import future.feature.payments.network.schema.EgvValidatedResponseSchema;

public final class OfferValidationNotifier {

    public static void notifyEgvValidated(
            OfferValidationPresenter.OfferValidationListener listener,
            EgvValidatedResponseSchema egvData,
            String voucherNo,
            String pin) {}

    public static void notifyEgvError(
            OfferValidationPresenter.OfferValidationListener listener,
            String errorMessage) {}
}
