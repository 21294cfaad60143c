/*
 * Declares an empty interface that RefundDetailsEpoxyModel implements; it has no methods.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

public interface RefundDetailsSpec {
}
