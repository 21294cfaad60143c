/*
 * Empty marker interface implemented by OrderAddressSummaryModel; it declares no methods.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

public interface OrderAddressViewMarker {
}
