/*
 * Refreshes the token pair ahead of time whenever the whole app comes to the foreground and the
 * stored token has expired or expires within 30 minutes. The manager watches the process lifecycle
 * from construction, starts the refresh through RefreshTokenClient's asynchronous path, and gets
 * the result as a registered listener. On success it saves the new tokens, and a failure carrying
 * error code 103 forces a logout.
 */
package future.auth.refreshtoken;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import future.auth.AuthPreferences;
import future.auth.logout.LogoutListener;
import future.auth.refreshtoken.response.TokenResponse;
import future.auth.refreshtoken.schema.RefreshTokenRequest;
import future.commons.network.model.HttpErrorSchema;

import timber.log.Timber;

public class RefreshTokenManager implements RefreshTokenClient.RefreshTokenListener, LifecycleObserver {

  private final RefreshTokenClient refreshTokenClient;
  private final AuthPreferences session;
  private final String tenant;
  private final LogoutListener logoutListener;

  public RefreshTokenManager(
      RefreshTokenClient refreshTokenClient, AuthPreferences session, String tenant,
      LogoutListener logoutListener
  ) {
    this.refreshTokenClient = refreshTokenClient;
    this.session = session;
    this.tenant = tenant;
    this.logoutListener = logoutListener;
    // Registering in the constructor means creating the manager is enough to react to app start
    // and stop.
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  private RefreshTokenRequest buildRefreshRequest() {
    return RefreshTokenRequest.newBuilder()
        .accessToken(session.getAccessToken())
        .refreshToken(session.getRefreshToken())
        .tenant(tenant)
        .url("proactive_refresh")
        .build();
  }

  private void refreshIfExpiring() {
    if (session.isLoggedIn()) {
      // Example: with a save time of 1000 and expiresIn of 3600, the expiry is 4600. At a current
      // time of 3000, 3000 + 1800 = 4800 exceeds 4600, so a refresh starts. At 2000, 3800 does not
      // exceed it, so nothing happens.
      final long expiry = session.getTokenSaveTime() + session.getTokenExpiresIn();
      // refresh when the token expires within the next 30 minutes
      if ((expiry < session.getCurrentTime()) || (expiry < session.getCurrentTime() + (30 * 60L))) {
        Timber.d("Proactively refreshing token");
        refreshTokenClient.refreshAsync(buildRefreshRequest());
      }
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  void onAppStart() {
    // The refresh starts before the manager adds itself. Its result reaches onSuccess or
    // onFailure2 only if it is delivered after addItem runs.
    refreshIfExpiring();
    refreshTokenClient.addItem(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  void onAppStop() {
    refreshTokenClient.removeItem(this);
  }

  @Override
  public void onSuccess(TokenResponse response) {
    // The response is saved as it comes, without the empty-token check that the authenticator
    // applies.
    session.saveTokens(response.getAccessToken(), response.getRefreshToken(), response.getExpiresIn());
    Timber.d("Refresh success");
  }

  @Override
  public void onFailure2(HttpErrorSchema errorSchema) {
    Timber.w("Failed to refresh");
    // A null schema or any other code is only logged, and the current tokens are kept.
    if (errorSchema != null && errorSchema.getErrorCode() == 103) {
      logoutListener.forceLogout();
      Timber.w("ForceLogout");
    }
  }
}
