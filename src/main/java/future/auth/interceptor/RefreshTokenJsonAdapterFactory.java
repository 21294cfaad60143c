/*
 * Supplies Moshi with the RefreshTokenRequest adapter, for that type and its subclasses only.
 */
package future.auth.interceptor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import future.auth.refreshtoken.schema.RefreshTokenRequest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class RefreshTokenJsonAdapterFactory extends BaseJsonAdapterFactory {

  @Override
  public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
    // Returning null tells Moshi this factory does not handle the type, so annotated types and
    // unrelated types fall through to other factories.
    if (!annotations.isEmpty()) {
      return null;
    }
    if (RefreshTokenRequest.class.isAssignableFrom(Types.getRawType(type))) {
      return RefreshTokenRequest.jsonAdapter(moshi);
    }
    return null;
  }
}
