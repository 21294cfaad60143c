/*
 * Empty marker interface that PaymentBankOffersModelBuilder implements; it declares nothing.
 */
package future.feature.payments.ui.epoxy;

public interface PaymentBankOffersBuilderMarker {
}
