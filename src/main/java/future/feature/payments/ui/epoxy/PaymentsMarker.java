/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package future.feature.payments.ui.epoxy;

public interface PaymentsMarker {
}
