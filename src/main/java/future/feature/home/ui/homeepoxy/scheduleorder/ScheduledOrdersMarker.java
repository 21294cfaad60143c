/*
 * Empty marker type that declares no members; ScheduledOrdersModelBuilder implements it.
 */
package future.feature.home.ui.homeepoxy.scheduleorder;

public interface ScheduledOrdersMarker {
}
