/*
 * Declares an empty builder interface that adds no methods to its implementers.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

public interface OrderInvoiceDownloadModelBuilder {}
