package future.feature.payments.ui.epoxy;

/**
 * Marker interface.
 */
public interface PaymentsEpoxyMarker {
}
