package future.auth;

import future.auth.interceptor.TokenAuthenticator;
import future.auth.logout.LogoutListener;
import future.auth.refreshtoken.RefreshTokenClient;
import future.auth.refreshtoken.RefreshTokenManager;
import future.auth.refreshtoken.network.RefreshTokenApi;

/**
 * Auth facade: owns the token store, the refresh client, the proactive refresh manager and the
 * authenticator that refreshes on 401.
 */
public class AuthModule {

  private final AuthPreferences preferences;
  private final RefreshTokenClient refreshTokenClient;
  private final TokenAuthenticator authenticator;
  private RefreshTokenManager refreshTokenManager;

  public AuthModule(AuthConfig config, RefreshTokenApi refreshTokenApi, LogoutListener logoutListener) {
    this.preferences = new AuthPreferences(config.getContext());
    this.refreshTokenClient = new RefreshTokenClient(refreshTokenApi);
    this.authenticator = new TokenAuthenticator(preferences, refreshTokenClient, config.getTenant(),
        logoutListener);
    this.refreshTokenManager = new RefreshTokenManager(refreshTokenClient, preferences,
        config.getTenant(), logoutListener);
  }

  public AuthPreferences getPreferences() {
    return preferences;
  }

  public TokenAuthenticator getAuthenticator() {
    return authenticator;
  }

  /** Forgets the tokens; the next requests go out logged out. */
  public void logout() {
    preferences.clear();
  }
}
