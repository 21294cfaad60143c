/*
 * Empty interface with no members and no implementer shown here.
 */
package future.feature.payments.ui.epoxy;

public interface PaymentMethodBuilderMarker {
}
