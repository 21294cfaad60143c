/*
 * Empty marker interface implemented by OrderDetailsSummaryModel; it declares no methods.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

public interface OrderDetailsViewMarker {
}
