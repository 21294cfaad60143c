/*
 * Request body naming a customer's preferred store; store type and source are fixed, so callers
 * supply only customer id and store.
 */
package future.feature.onboarding.otpverify.network.schema;

public class SetPreferredStoreRequest {
  String storeType = "bigbazaar";
  String customerId;
  String preferredStore;
  String source;

  public SetPreferredStoreRequest(String customerId, String preferredStore) {
    this.customerId = customerId;
    this.preferredStore = preferredStore;
    this.source = "Android App";
  }

  public String getPreferredStore() {
    return preferredStore;
  }
}
