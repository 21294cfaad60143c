/*
 * Declares an empty marker interface, which OrderItemsStandardBuilder implements.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

public interface OrderItemsStandardMarker {
}
