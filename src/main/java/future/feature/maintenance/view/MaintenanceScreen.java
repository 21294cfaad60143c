/*
 * Empty type for the items registered with MaintenanceView.
 */
package future.feature.maintenance.view;

public interface MaintenanceScreen {

}
