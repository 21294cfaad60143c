/*
 * Adds an apiKey header carrying the key given at construction to every outgoing request, then
 * passes the rebuilt request down the chain.
 */
package future.auth.interceptor;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public class ApiKeyInterceptor implements Interceptor {

  private final String apiKey;

  public ApiKeyInterceptor(String apiKey) {
    this.apiKey = apiKey;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    final Request.Builder builder = chain.request().newBuilder();
    // addHeader appends rather than replaces, so a request that already has an apiKey header ends
    // up with two values.
    builder.addHeader("apiKey", apiKey);
    return chain.proceed(OkHttp3Instrumentation.build(builder));
  }
}
