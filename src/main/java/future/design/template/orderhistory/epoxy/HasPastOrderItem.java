/*
 * Empty marker interface that PastOrderItemModel implements; it declares no members.
 */
package future.design.template.orderhistory.epoxy;

@SuppressWarnings("unused") public interface HasPastOrderItem {
}
