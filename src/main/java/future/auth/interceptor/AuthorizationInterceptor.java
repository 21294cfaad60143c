/*
 * Adds a bearer Authorization header built from the stored access token, but only while the
 * session reports a login; otherwise the original request goes on unchanged.
 */
package future.auth.interceptor;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import future.auth.AuthPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public class AuthorizationInterceptor implements Interceptor {

  private final AuthPreferences session;

  public AuthorizationInterceptor(AuthPreferences session) {
    this.session = session;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {

    Request request = chain.request();

    // The session is checked on every request, so a login or logout takes effect on the next call
    // without rebuilding the client.
    if (session.isLoggedIn()) {
      Request.Builder builder = request.newBuilder();
      builder.addHeader("Authorization", "Bearer " + session.getAccessToken());
      request = OkHttp3Instrumentation.build(builder);
    }
    return chain.proceed(request);
  }
}
