package future.feature.payments.ui.epoxy;

/**
 * Implemented by {@link UpiEpoxyModel}.
 */
public interface UpiMarker {
}
