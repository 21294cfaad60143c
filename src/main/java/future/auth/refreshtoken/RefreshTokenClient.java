/*
 * Reaches the refresh endpoint in two ways. refreshSync runs the call on the caller's thread and
 * returns the raw Retrofit response. refreshAsync enqueues the call and passes the result to each
 * listener returned by the inherited getItems(). RefreshTokenManager adds itself as a listener
 * when the app starts and removes itself when the app stops.
 */
package future.auth.refreshtoken;

import future.auth.refreshtoken.network.RefreshTokenApi;
import future.auth.refreshtoken.response.TokenResponse;
import future.auth.refreshtoken.schema.RefreshTokenRequest;
import future.commons.navigation.ItemRegistry;
import future.commons.network.model.HttpErrorSchema;
import future.commons.network.retrofit.CallbackX;

import java.io.IOException;

import retrofit2.Response;

public class RefreshTokenClient extends ItemRegistry<RefreshTokenClient.RefreshTokenListener> {

  private final RefreshTokenApi refreshTokenApi;

  public RefreshTokenClient(RefreshTokenApi refreshTokenApi) {
    this.refreshTokenApi = refreshTokenApi;
  }

  public Response<TokenResponse> refreshSync(RefreshTokenRequest request) throws IOException {
    // A network IOException propagates to the caller, while an HTTP error status comes back as an
    // unsuccessful Response.
    return refreshTokenApi.refreshTokenSynchronous(request).execute();
  }

  /**
   * This method is package-private and returns nothing, so results reach callers only through the
   * registered listeners.
   */
  void refreshAsync(RefreshTokenRequest request) {
    refreshTokenApi.refreshTokenAsync(request)
        .enqueue("refresh_token", new CallbackX<TokenResponse, HttpErrorSchema>() {
          @Override
          public void onResponse(TokenResponse model) {
            notifySuccess(model);
          }

          @Override
          public void onFailure(HttpErrorSchema errorSchema, Throwable throwable) {
            notifyFailure(errorSchema);
          }
        });
  }

  private void notifySuccess(TokenResponse response) {
    // Each listener gets the parsed token body. Failures get the parsed error schema instead,
    // which may be null.
    for(RefreshTokenListener item: super.getItems()){
      item.onSuccess(response);
    }
  }

  private void notifyFailure(HttpErrorSchema errorSchema) {
    for(RefreshTokenListener item: super.getItems()){
      item.onFailure2(errorSchema);
    }
  }

  interface RefreshTokenListener {
    void onSuccess(TokenResponse response);

    void onFailure2(HttpErrorSchema errorSchema);
  }
}
