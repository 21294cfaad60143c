/*
 * Binds the same POST to /auth/refresh twice, each sending the request as its JSON body. A plain
 * Call is run synchronously by the authenticator, and a CallX is enqueued by the client's
 * asynchronous path.
 */
package future.auth.refreshtoken.network;

import future.auth.refreshtoken.response.TokenResponse;
import future.auth.refreshtoken.schema.RefreshTokenRequest;
import future.commons.network.model.HttpErrorSchema;
import future.commons.network.retrofit.CallX;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RefreshTokenApi {

  @POST("/auth/refresh")
  Call<TokenResponse> refreshTokenSynchronous(@Body RefreshTokenRequest request);

  @POST("/auth/refresh")
  CallX<TokenResponse, HttpErrorSchema> refreshTokenAsync(@Body RefreshTokenRequest request);
}
