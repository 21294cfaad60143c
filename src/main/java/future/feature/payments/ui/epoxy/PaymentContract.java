/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package future.feature.payments.ui.epoxy;

public interface PaymentContract {
}
