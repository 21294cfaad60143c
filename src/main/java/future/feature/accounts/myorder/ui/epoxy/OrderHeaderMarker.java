package future.feature.accounts.myorder.ui.epoxy;

/**
 * Marker interface implemented by {@link OrderHeaderModel}.
 */
public interface OrderHeaderMarker {
}
