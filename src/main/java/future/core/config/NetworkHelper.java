package future.core.config;

import future.commons.network.ConfigApi;
import future.commons.network.retrofit.CallQueue;

/**
 * Holds the config API and the call queue its requests are tagged in.
 */
public class NetworkHelper {

    private final ConfigApi configApi;
    private final CallQueue callQueue;

    public NetworkHelper(ConfigApi configApi, CallQueue callQueue) {
        this.configApi = configApi;
        this.callQueue = callQueue;
    }
}
