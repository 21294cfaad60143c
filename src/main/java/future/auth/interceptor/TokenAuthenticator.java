/*
 * Answers OkHttp's authentication challenge by refreshing the tokens and returning the failed
 * request with the new bearer token for a retry. Callers take turns on this instance. The first
 * one whose request carried the still-stored token calls the refresh endpoint synchronously and
 * saves the result, while later callers see the token has changed and just retry with it.
 * Returning null tells OkHttp to give up with the failed response.
 */
package future.auth.interceptor;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.squareup.moshi.Moshi;

import future.auth.AuthPreferences;
import future.auth.logout.LogoutListener;
import future.auth.refreshtoken.RefreshTokenClient;
import future.auth.refreshtoken.response.TokenResponse;
import future.auth.refreshtoken.schema.RefreshTokenRequest;
import future.commons.network.model.HttpErrorSchema;
import future.commons.util.StringUtils;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Route;

import retrofit2.Response;

import timber.log.Timber;

@Instrumented
public class TokenAuthenticator implements Authenticator {

  private final AuthPreferences session;
  private final RefreshTokenClient refreshTokenClient;
  private final String tenant;
  private final LogoutListener logoutListener;

  public TokenAuthenticator(
      AuthPreferences session, RefreshTokenClient refreshTokenClient, String tenant,
      LogoutListener logoutListener
  ) {
    this.session = session;
    this.refreshTokenClient = refreshTokenClient;
    this.tenant = tenant;
    this.logoutListener = logoutListener;
  }

  @Override
  public Request authenticate(Route route, okhttp3.Response response) {
    Timber.i("Refresh OauthAuthenticator");

    // Taken from the failed request so that a different stored value inside the lock shows another
    // thread already refreshed since this request was sent.
    final String authHeader = response.request().header("Authorization");
    // If the header is missing or is not a Bearer value, the stored token is used instead.
    final String accessToken = authHeader != null && authHeader.startsWith("Bearer ")
        ? authHeader.substring("Bearer ".length()) : session.getAccessToken();

    // Only one refresh runs at a time per authenticator. Waiting threads resume after the new
    // tokens are saved or the attempt gives up.
    synchronized (this) {
      final String currentAccessToken = session.getAccessToken();
      // A request sent without an Authorization header is never refreshed, and the check below
      // never retries it either.
      if (response.request().header("Authorization") != null && session.isLoggedIn()) {
        if (accessToken.equals(currentAccessToken)) {
          Timber.i("Refresh OauthAuthenticator Proceed");
          TokenResponse tokenResponse = null;

          try {
            final RefreshTokenRequest refreshTokenRequest = RefreshTokenRequest.newBuilder()
                .refreshToken(session.getRefreshToken())
                .accessToken(accessToken)
                .tenant(tenant)
                .url(response.request().url().uri().getPath())
                .build();
            // The refresh runs on this thread while the lock is held. Its url field is the path of
            // the request that failed.
            Response<TokenResponse> callResponse = refreshTokenClient
                .refreshSync(refreshTokenRequest);
            if (callResponse.isSuccessful()) {
              tokenResponse = callResponse.body();
            } else {
              // An error reply with no body or with any other code leaves tokenResponse null, so
              // it ends at the empty-token branch below.
              if (callResponse.errorBody() != null) {
                HttpErrorSchema errorSchema = new Moshi.Builder()
                    .build().adapter(HttpErrorSchema.class)
                    .fromJson(callResponse.errorBody().string());
                if (errorSchema != null) {
                  Timber.d("Refresh OauthAuthenticator error_code %s", errorSchema.getErrorCode());
                  // error code 103 forces a logout
                  if (errorSchema.getErrorCode() == 103) {
                    logoutListener.forceLogout();
                    return null;
                  }
                }
              }
            }
          } catch (IOException e) {
            // A network failure during the refresh, or while reading the error body, abandons the
            // retry.
            Timber.i(e, "Refresh OauthAuthenticator Fail");
            return null;
          }

          // Tokens are saved only when both are non-empty; otherwise the old tokens stay and no
          // retry happens.
          if (tokenResponse != null && !StringUtils.isEmpty(tokenResponse.getAccessToken())
              && !StringUtils.isEmpty(tokenResponse.getRefreshToken())) {
            session.saveTokens(tokenResponse.getAccessToken(), tokenResponse.getRefreshToken(),
                tokenResponse.getExpiresIn());
            Timber.i("Refresh OauthAuthenticator Success");
          } else {
            Timber.w("Refresh OauthAuthenticator, authtoken empty");
            return null;
          }
        } else {
        /*
        We weren't the first ones here to refresh and so we now have a clean access token
        to be used. The following checks are done so that clients know to refresh the original
        request with correct parameters.
         */
        }
      }
    }

    // This runs both for the thread that refreshed and for threads that found a newer stored
    // token, so each retries with the current token.
    if ((StringUtils.isNotEmpty(session.getAccessToken())
        && response.request().header("Authorization") != null)) {
      final Request.Builder builder = response.request().newBuilder();
      // header() replaces the stale Authorization value instead of adding a second one.
      builder.header("Authorization", "Bearer " + session.getAccessToken());
      return OkHttp3Instrumentation.build(builder);
    }

    return null;
  }
}
