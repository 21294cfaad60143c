package future.auth.refreshtoken.network;

import future.auth.refreshtoken.response.TokenResponse;
import future.auth.refreshtoken.schema.RefreshTokenRequest;
import future.commons.network.model.HttpErrorSchema;
import future.commons.network.retrofit.CallX;

import retrofit2.Call;
import retrofit2.v.a;
import retrofit2.v.m_2;

public interface RefreshTokenApi {

  /**
   * Both methods share the path and request body. Only the call type and its error handling
   * differ.
   */
  @m_2("/auth/refresh")
  Call<TokenResponse> refreshTokenSynchronous(@a RefreshTokenRequest request);

  @m_2("/auth/refresh")
  CallX<TokenResponse, HttpErrorSchema> refreshTokenAsync(@a RefreshTokenRequest request);
}
