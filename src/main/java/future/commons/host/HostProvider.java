package future.commons.host;

/**
 * Gives the id of the view that hosts the navigation graph.
 */
public interface HostProvider {
    int getContainerId();
}
