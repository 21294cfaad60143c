package future.push.network;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.n_2;

import future.notification.network.NotificationApi;
import future.notification.network.NotificationUseCase;

import java.util.List;

import l.u;
import l.x;

import retrofit2.adapter.rxjava2.g_2;
import retrofit2.r_2;

/**
 * Every create method builds a new instance and nothing is cached. createUseCase builds a fresh
 * Retrofit and client on each call.
 */
public final class NotificationServiceProvider {
  private final Context context;
  private final String baseUrl;
  private final List<u> interceptors;
  private final l.b authenticator;

  public NotificationServiceProvider(Context context, String baseUrl, List<? extends u> interceptors, l.b authenticator) {
    this.context = context;
    this.baseUrl = baseUrl;
    this.interceptors = (List<u>) interceptors;
    this.authenticator = authenticator;
  }

  private final NotificationApi createNotificationApi() {
    Object api = createRetrofit().a(NotificationApi.class);
    return (NotificationApi) api;
  }

  private final r_2 createRetrofit() {
    x.b clientBuilder = new x.b();
    l.i0.a loggingInterceptor = new l.i0.a();
    loggingInterceptor.a(l.i0.a.a_2.BODY);
    clientBuilder.a(loggingInterceptor);
    clientBuilder.b().addAll(this.interceptors);
    clientBuilder.a(this.authenticator);
    x client = clientBuilder.a();
    r_2.b retrofitBuilder = new r_2.b();
    retrofitBuilder.a(this.baseUrl);
    retrofitBuilder.a(client);
    retrofitBuilder.a(retrofit2.u.a.a.a());
    retrofitBuilder.a(g_2.a());
    r_2 retrofit = retrofitBuilder.a();
    return retrofit;
  }

  public final n_2 createNotificationManager() {
    n_2 notificationManager = n_2.a(this.context.getApplicationContext());
    return notificationManager;
  }

  public final NotificationUseCase createUseCase() {
    return new NotificationUseCase(createNotificationApi(), createSharedPreferences());
  }

  public final SharedPreferences createSharedPreferences() {
    // Mode 0 is MODE_PRIVATE. The use case and PushNotifier's registered flag both read this same
    // file name.
    SharedPreferences sharedPreferences = this.context.getSharedPreferences("future.notification.token", 0);
    return sharedPreferences;
  }
}
