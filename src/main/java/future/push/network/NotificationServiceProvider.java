/*
 * Builds the objects PushNotifier needs: a NotificationManagerCompat on the application context,
 * the notification SharedPreferences, and a NotificationUseCase backed by a Retrofit
 * NotificationApi. Nothing is cached; each create call returns a new instance, and every
 * createUseCase call builds a new OkHttp client and Retrofit.
 */
package future.push.network;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import future.notification.network.NotificationApi;
import future.notification.network.NotificationUseCase;

import java.util.List;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NotificationServiceProvider {
  private final Context context;
  private final String baseUrl;
  private final List<Interceptor> interceptors;
  private final Authenticator authenticator;

  public NotificationServiceProvider(Context context, String baseUrl, List<? extends Interceptor> interceptors, Authenticator authenticator) {
    this.context = context;
    this.baseUrl = baseUrl;
    this.interceptors = (List<Interceptor>) interceptors;
    this.authenticator = authenticator;
  }

  private final NotificationApi createNotificationApi() {
    return createRetrofit().create(NotificationApi.class);
  }

  private final Retrofit createRetrofit() {
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    // BODY level logs full headers and bodies of requests and responses.
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    // Added first, so it logs each request as it arrives, before the caller's interceptors further
    // down the chain can change it.
    clientBuilder.addInterceptor(loggingInterceptor);
    // interceptors() exposes the builder's own list, so addAll appends the caller's interceptors
    // in their given order.
    clientBuilder.interceptors().addAll(this.interceptors);
    // OkHttp consults the authenticator when a response asks for authentication, such as HTTP 401.
    clientBuilder.authenticator(this.authenticator);
    OkHttpClient client = clientBuilder.build();
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    retrofitBuilder.baseUrl(this.baseUrl);
    retrofitBuilder.client(client);
    // Uses a default Moshi, unlike the login client's customized one, and RxJava 2 adapters so
    // NotificationApi methods can return Rx types.
    retrofitBuilder.addConverterFactory(MoshiConverterFactory.create());
    retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    return retrofitBuilder.build();
  }

  public final NotificationManagerCompat createNotificationManager() {
    // Uses the application context, so the manager does not depend on the lifetime of the Context
    // passed in.
    return NotificationManagerCompat.from(this.context.getApplicationContext());
  }

  public final NotificationUseCase createUseCase() {
    // The use case gets its own SharedPreferences handle to the same file that
    // createSharedPreferences opens.
    return new NotificationUseCase(createNotificationApi(), createSharedPreferences());
  }

  public final SharedPreferences createSharedPreferences() {
    // The use case and PushNotifier's registered flag both read this same file name.
    return this.context.getSharedPreferences("future.notification.token", Context.MODE_PRIVATE);
  }
}
