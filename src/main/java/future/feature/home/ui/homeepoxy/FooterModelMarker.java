/*
 * Marker interface with no methods, implemented by FooterContainerModel.
 */
package future.feature.home.ui.homeepoxy;

public interface FooterModelMarker {
}
