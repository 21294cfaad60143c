/*
 * Declares an empty interface with no members, so it can serve only as a type tag.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

public interface OrderDetailsMarker {
}
