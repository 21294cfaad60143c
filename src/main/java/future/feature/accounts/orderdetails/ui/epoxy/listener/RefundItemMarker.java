/*
 * Empty interface; it declares no methods and holds no state.
 */
package future.feature.accounts.orderdetails.ui.epoxy.listener;

public interface RefundItemMarker {
}
