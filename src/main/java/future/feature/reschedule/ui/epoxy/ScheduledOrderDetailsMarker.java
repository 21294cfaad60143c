/*
 * Empty interface that ScheduledOrderDetailsEpoxyModel implements; it adds no methods.
 */
package future.feature.reschedule.ui.epoxy;

public interface ScheduledOrderDetailsMarker {
}
