package future.auth.interceptor;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import future.auth.AuthPreferences;

import java.io.IOException;

import l.a0;
import l.c0;
import l.u;

@Instrumented
public class AuthorizationInterceptor implements u {

  private final AuthPreferences session;

  public AuthorizationInterceptor(AuthPreferences session) {
    this.session = session;
  }

  @Override
  public c0 intercept(u.a chain) throws IOException {

    a0 request = chain.request();

    // Logged-out requests go out unchanged. TokenAuthenticator only refreshes for requests that
    // carry this Bearer Authorization value.
    if (session.isLoggedIn()) {
      a0.a builder = request.f();
      builder.a("Authorization", "Bearer " + session.getAccessToken());
      request = OkHttp3Instrumentation.build(builder);
    }
    return chain.a(request);
  }
}
