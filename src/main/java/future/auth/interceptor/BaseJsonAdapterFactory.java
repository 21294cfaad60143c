/*
 * Hands out a RefreshTokenJsonAdapterFactory as a Moshi JsonAdapter.Factory.
 */
package future.auth.interceptor;

import com.squareup.moshi.JsonAdapter;

public abstract class BaseJsonAdapterFactory implements JsonAdapter.Factory {

  public static JsonAdapter.Factory createFactory() {
    return new RefreshTokenJsonAdapterFactory();
  }
}
