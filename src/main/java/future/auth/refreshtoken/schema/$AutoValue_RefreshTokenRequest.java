/*
 * Holds the four strings of a refresh request and gives it value semantics: equality, a hash code
 * and toString over all four fields. Its nested builder takes fields one at a time, rejecting null
 * at each setter. build() then checks that all four were set before it constructs the concrete
 * subclass.
 */
package future.auth.refreshtoken.schema;

import com.squareup.moshi.Json;

abstract class $AutoValue_RefreshTokenRequest extends RefreshTokenRequest {

  private final String accessToken;
  private final String refreshToken;
  private final String tenant;
  private final String url;

  /**
   * Each field is checked in declaration order, and the NullPointerException names the first null
   * field it finds.
   */
  $AutoValue_RefreshTokenRequest(
      String accessToken,
      String refreshToken,
      String tenant,
      String url) {
    if (accessToken == null) {
      throw new NullPointerException("Null accessToken");
    }
    this.accessToken = accessToken;
    if (refreshToken == null) {
      throw new NullPointerException("Null refreshToken");
    }
    this.refreshToken = refreshToken;
    if (tenant == null) {
      throw new NullPointerException("Null tenant");
    }
    this.tenant = tenant;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @Json(
      name = "access_token"
  )
  @Override
  public String accessToken() {
    return accessToken;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any RefreshTokenRequest compares through its accessors, so instances of different subclasses
    // are equal when all four strings match.
    if (o instanceof RefreshTokenRequest) {
      RefreshTokenRequest that = (RefreshTokenRequest) o;
      return (this.accessToken.equals(that.accessToken()))
          && (this.refreshToken.equals(that.refreshToken()))
          && (this.tenant.equals(that.tenant()))
          && (this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The running value is multiplied by 1000003 before each field's hash is XORed in, so field
    // order matters. Overflow simply wraps around in int arithmetic.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.accessToken.hashCode();
    h$ *= 1000003;
    h$ ^= this.refreshToken.hashCode();
    h$ *= 1000003;
    h$ ^= this.tenant.hashCode();
    h$ *= 1000003;
    h$ ^= this.url.hashCode();
    return h$;
  }

  @Json(
      name = "refresh_token"
  )
  @Override
  public String refreshToken() {
    return refreshToken;
  }

  @Json(
      name = "tenant"
  )
  @Override
  public String tenant() {
    return tenant;
  }

  @Override
  public String toString() {
    return "RefreshTokenRequest{"
        + "accessToken=" + accessToken + ", "
        + "refreshToken=" + refreshToken + ", "
        + "tenant=" + tenant + ", "
        + "url=" + url
        + "}";
  }

  @Json(
      name = "url"
  )
  @Override
  public String url() {
    return url;
  }

  /**
   * Since each setter throws on null, a field stays null only if its setter was never called.
   */
  static final class RefreshTokenRequestBuilder implements Builder {
    private String accessToken;
    private String refreshToken;
    private String tenant;
    private String url;
    @Override
    public Builder accessToken(String accessToken) {
      if (accessToken == null) {
        throw new NullPointerException("Null accessToken");
      }
      this.accessToken = accessToken;
      return this;
    }
    @Override
    public RefreshTokenRequest build() {
      // Every missing property is gathered into one message. For example, setting only accessToken
      // and tenant gives "Missing required properties: refreshToken url".
      String missing = "";
      if (this.accessToken == null) {
        missing += " accessToken";
      }
      if (this.refreshToken == null) {
        missing += " refreshToken";
      }
      if (this.tenant == null) {
        missing += " tenant";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RefreshTokenRequest(
          this.accessToken,
          this.refreshToken,
          this.tenant,
          this.url);
    }
    @Override
    public Builder refreshToken(String refreshToken) {
      if (refreshToken == null) {
        throw new NullPointerException("Null refreshToken");
      }
      this.refreshToken = refreshToken;
      return this;
    }
    @Override
    public Builder tenant(String tenant) {
      if (tenant == null) {
        throw new NullPointerException("Null tenant");
      }
      this.tenant = tenant;
      return this;
    }
    @Override
    public Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }
  }

}
