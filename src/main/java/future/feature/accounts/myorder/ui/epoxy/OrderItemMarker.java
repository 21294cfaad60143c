package future.feature.accounts.myorder.ui.epoxy;

/**
 * Marker interface implemented by {@link OrderItemModel}.
 */
public interface OrderItemMarker {
}
