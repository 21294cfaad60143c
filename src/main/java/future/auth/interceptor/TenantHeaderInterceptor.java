/*
 * Adds the tenant given at construction to each request as X-Tenant. When the session holds a
 * non-empty user id, it also adds that id as X-User-Id, then forwards the rebuilt request.
 */
package future.auth.interceptor;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import future.auth.AuthPreferences;
import future.commons.util.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public class TenantHeaderInterceptor implements Interceptor {

  private final AuthPreferences session;
  private final String tenant;

  public TenantHeaderInterceptor(AuthPreferences session, String tenant) {
    this.session = session;
    this.tenant = tenant;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    final Request.Builder builder = chain.request().newBuilder();
    builder.addHeader("X-Tenant", tenant);

    // The user id is read on every request, so the header follows the current session. An empty id
    // leaves X-User-Id out instead of sending a blank value.
    final String userId = session.getUserId();
    if (StringUtils.isNotEmpty(userId)) {
      builder.addHeader("X-User-Id", userId);
    }
    return chain.proceed(OkHttp3Instrumentation.build(builder));
  }
}
