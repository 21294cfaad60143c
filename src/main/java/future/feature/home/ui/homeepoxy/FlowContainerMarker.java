package future.feature.home.ui.homeepoxy;

/**
 * Marker interface with no members and nothing that uses it.
 */
public interface FlowContainerMarker {}
