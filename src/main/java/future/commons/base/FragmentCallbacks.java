package future.commons.base;

/**
 * Callbacks a fragment offers to the screens around it.
 */
public interface FragmentCallbacks {

    /**
     * A fragment that takes messages from its host.
     */
    interface MessageListener {
    }
}
