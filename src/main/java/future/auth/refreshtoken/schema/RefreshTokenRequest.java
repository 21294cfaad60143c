/*
 * The public face of a refresh request: four string properties named for their JSON keys. A static
 * builder fills them in, and a static method returns the Moshi adapter for the type. The concrete
 * class behind both is package-private.
 */
package future.auth.refreshtoken.schema;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public abstract class RefreshTokenRequest {

  public static JsonAdapter<RefreshTokenRequest> jsonAdapter(Moshi moshi) {
    return new AutoValue_RefreshTokenRequest.MoshiJsonAdapter(moshi);
  }

  /**
   * Each call returns a fresh builder with every field unset. build() throws IllegalStateException
   * until all four are given.
   */
  public static Builder newBuilder() {
    return new $AutoValue_RefreshTokenRequest.RefreshTokenRequestBuilder();
  }

  @Json(name = "access_token")
  public abstract String accessToken();

  @Json(name = "refresh_token")
  public abstract String refreshToken();

  @Json(name = "tenant")
  public abstract String tenant();

  @Json(name = "url")
  public abstract String url();

  public interface Builder {

    Builder accessToken(String value);

    Builder refreshToken(String value);

    Builder tenant(String value);

    Builder url(String value);

    RefreshTokenRequest build();
  }
}
