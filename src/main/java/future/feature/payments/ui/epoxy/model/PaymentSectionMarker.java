package future.feature.payments.ui.epoxy.model;

/**
 * Marker interface for payment section models.
 */
public interface PaymentSectionMarker {
}
