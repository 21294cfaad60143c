package future.auth.interceptor;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import future.auth.AuthPreferences;
import future.commons.util.StringUtils;

import java.io.IOException;

import l.a0;
import l.c0;
import l.u;

@Instrumented
public class TenantHeaderInterceptor implements u {

  private final AuthPreferences session;
  private final String tenant;

  public TenantHeaderInterceptor(AuthPreferences session, String tenant) {
    this.session = session;
    this.tenant = tenant;
  }

  @Override
  public c0 intercept(u.a chain) throws IOException {
    final a0.a builder = chain.request().f();
    // X-Tenant is set on every request, even before login.
    builder.a("X-Tenant", tenant);

    final String userId = session.getUserId();
    // X-User-Id is added only when a non-empty user id is stored, so logged-out requests carry the
    // tenant alone.
    if (StringUtils.isNotEmpty(userId)) {
      builder.a("X-User-Id", userId);
    }
    return chain.a(OkHttp3Instrumentation.build(builder));
  }
}
