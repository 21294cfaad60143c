/*
 * Declares an empty interface with no methods, usable only as a type tag.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

public interface OrderEpoxyMarker {}
