package future.core.deeplink;

/**
 * The app-wide deep-link holder that the container hands to each screen's factory.
 */
public class DeepLinkManager {
}
