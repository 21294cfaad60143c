/*
 * Declares an empty builder interface with no methods for implementers.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

public interface OrderItemsExpressModelBuilder {}
