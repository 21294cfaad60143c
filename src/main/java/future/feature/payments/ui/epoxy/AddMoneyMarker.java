package future.feature.payments.ui.epoxy;

/**
 * Implemented by {@link AddMoneyEpoxyModel}.
 */
public interface AddMoneyMarker {
}
