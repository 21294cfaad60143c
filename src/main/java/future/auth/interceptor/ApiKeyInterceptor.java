package future.auth.interceptor;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import l.a0;
import l.c0;
import l.u;

/**
 * Every request gets the apiKey value from the constructor, with no condition and no null or empty
 * check.
 */
@Instrumented
public class ApiKeyInterceptor implements u {

  private final String apiKey;

  public ApiKeyInterceptor(String apiKey) {
    this.apiKey = apiKey;
  }

  @Override
  public c0 intercept(u.a chain) throws IOException {
    final a0.a builder = chain.request().f();
    builder.a("apiKey", apiKey);
    return chain.a(OkHttp3Instrumentation.build(builder));
  }
}
