/*
 * Empty interface with no members, serving only as a marker type.
 */
package future.feature.payments;

public interface PaymentsMarker {
}
