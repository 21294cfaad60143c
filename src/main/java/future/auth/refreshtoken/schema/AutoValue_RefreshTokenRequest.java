/*
 * The concrete refresh request type, plus the Moshi adapter that turns it into a JSON object with
 * four string keys and back. Reading maps each known key to its field and skips unknown keys. It
 * then builds the object, so any key left missing makes the constructor throw. Writing always
 * emits all four keys in a fixed order.
 */
package future.auth.refreshtoken.schema;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_RefreshTokenRequest extends $AutoValue_RefreshTokenRequest {

  AutoValue_RefreshTokenRequest(
      String accessToken,
      String refreshToken,
      String tenant,
      String url) {
    super(accessToken, refreshToken, tenant, url);
  }

  @SuppressWarnings("all")
  public static final class MoshiJsonAdapter extends JsonAdapter<RefreshTokenRequest> {

    /**
     * The order of these names fixes the index that selectName returns, which matches the switch
     * cases below.
     */
    private static final String[] NAMES = {"access_token", "refresh_token", "tenant", "url"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> accessTokenAdapter;
    private final JsonAdapter<String> refreshTokenAdapter;
    private final JsonAdapter<String> tenantAdapter;
    private final JsonAdapter<String> urlAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.accessTokenAdapter = adapter(moshi, String.class);
      this.refreshTokenAdapter = adapter(moshi, String.class);
      this.tenantAdapter = adapter(moshi, String.class);
      this.urlAdapter = adapter(moshi, String.class);
    }

    @Override
    public RefreshTokenRequest fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String accessToken = null;
      String refreshToken = null;
      String tenant = null;
      String url = null;
      while (reader.hasNext()) {
        // selectName returns -1 for a key not in OPTIONS, and that case goes to default.
        switch (reader.selectName(OPTIONS)) {
          case 0:
            accessToken = accessTokenAdapter.fromJson(reader);
            break;

          case 1:
            refreshToken = refreshTokenAdapter.fromJson(reader);
            break;

          case 2:
            tenant = tenantAdapter.fromJson(reader);
            break;

          case 3:
            url = urlAdapter.fromJson(reader);
            break;

          default:
            // The unknown name and its value are skipped together, so the reader stays lined up on
            // the next key.
            reader.skipName();
            reader.skipValue();
        }
      }
      reader.endObject();
      // A key missing from the JSON leaves its local null. For example, an object without "url"
      // throws NullPointerException("Null url").
      return new AutoValue_RefreshTokenRequest(accessToken, refreshToken, tenant, url);
    }

    @Override
    public void toJson(JsonWriter writer, RefreshTokenRequest value) throws IOException {
      writer.beginObject();
      writer.name("access_token");
      accessTokenAdapter.toJson(writer, value.accessToken());
      writer.name("refresh_token");
      refreshTokenAdapter.toJson(writer, value.refreshToken());
      writer.name("tenant");
      tenantAdapter.toJson(writer, value.tenant());
      writer.name("url");
      urlAdapter.toJson(writer, value.url());
      writer.endObject();
    }

    /**
     * This returns a raw JsonAdapter, which lets the four String fields take it without casts.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }

}
