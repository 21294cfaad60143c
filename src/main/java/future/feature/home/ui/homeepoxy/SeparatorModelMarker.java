/*
 * Marker interface with no methods, implemented by SeparatorContainerModel.
 */
package future.feature.home.ui.homeepoxy;

public interface SeparatorModelMarker {
}
