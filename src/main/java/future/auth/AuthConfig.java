package future.auth;

import android.content.Context;

/**
 * What the auth and login modules need from the app: a context, the API key sent in the apiKey
 * header and the tenant sent in X-Tenant and in refresh requests.
 */
public class AuthConfig {

  private final Context context;
  private final String apiKey;
  private final String tenant;

  public AuthConfig(Context context, String apiKey, String tenant) {
    this.context = context.getApplicationContext();
    this.apiKey = apiKey;
    this.tenant = tenant;
  }

  public Context getContext() {
    return context;
  }

  public String getApiKey() {
    return apiKey;
  }

  public String getTenant() {
    return tenant;
  }
}
