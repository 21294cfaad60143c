/*
 * Holds the JSON reply from the refresh endpoint, with its fields mapped from snake_case keys. The
 * refresh code reads both tokens and expiresIn.
 */
package future.auth.refreshtoken.response;

import com.squareup.moshi.Json;

import future.auth.AuthRaveValidatorFactory;

@com.uber.rave.annotation.Validated(factory = AuthRaveValidatorFactory.class)
public class TokenResponse {

  @Json(name = "access_token")
  private String accessToken;
  @Json(name = "refresh_token")
  private String refreshToken;
  /**
   * This is the token lifetime that RefreshTokenManager adds to the save time; it stays 0 when the
   * key is missing.
   */
  @Json(name = "expires_in")
  private int expiresIn;
  @Json(name = "token_type")
  private String tokenType;

  public String getAccessToken() {
    return accessToken;
  }

  public int getExpiresIn() {
    return expiresIn;
  }

  public String getRefreshToken() {
    return refreshToken;
  }

  public String getTokenType() {
    return tokenType;
  }
}
