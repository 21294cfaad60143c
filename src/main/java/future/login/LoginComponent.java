/*
 * Builds the objects the login flow needs from one AuthConfig: an OkHttp client, a Retrofit
 * instance with a Moshi converter and a custom call adapter, and the two OTP use cases. The
 * Retrofit instance, the cache adapter and the call queue are created on first use and then kept.
 * Every LoginApi and use case made from one component therefore shares them, and the use cases
 * receive the same CallQueue that the call adapter factory wraps. AuthPreferences objects and
 * LoginApi proxies are created fresh on each request.
 */
package future.login;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import future.auth.AuthConfig;
import future.auth.AuthPreferences;
import future.auth.interceptor.ApiKeyInterceptor;
import future.auth.interceptor.BaseJsonAdapterFactory;
import future.commons.AppConfig;
import future.commons.network.CustomDns;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.FancyCallAdapterFactory;
import future.commons.network.retrofit.cache.CacheAdapter;
import future.commons.network.retrofit.cache.RealCacheAdapter;
import future.commons.util.CacheStorage;
import future.login.network.LoginApi;
import future.login.otp.GenerateOtpUseCase;
import future.login.resend.ResendOtpUseCase;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public class LoginComponent {

  /**
   * Source of the Context, API key and tenant read below; it is fixed at construction.
   */
  private final AuthConfig authDependencies;
  private CacheAdapter cacheAdapter;
  private Retrofit retrofit;
  private CallQueue callQueue;

  /**
   * Package-private, so only code in future.login, such as LoginRepository, can build a component.
   */
  LoginComponent(AuthConfig authDependencies) {
    this.authDependencies = authDependencies;
  }

  /**
   * Called only while getRetrofit builds its instance, so the factory is made once per component
   * and shares the component's single CallQueue and cache adapter.
   */
  private CallAdapter.Factory createCallAdapterFactory() {
    return FancyCallAdapterFactory.create(getCallQueue(), getCacheAdapter());
  }

  private AuthPreferences createAuthPreferences() {
    return new AuthPreferences(authDependencies.getContext());
  }

  /**
   * Created once per component; later calls return the same adapter, so all cached responses go
   * through one CacheStorage.
   */
  private CacheAdapter getCacheAdapter() {
    if (cacheAdapter == null) {
      cacheAdapter = new RealCacheAdapter<>(new CacheStorage(authDependencies.getContext()));
    }
    return cacheAdapter;
  }

  /**
   * Each call returns a new proxy, but all proxies come from the one cached Retrofit, so they
   * share its client, base URL and factories.
   */
  private LoginApi createLoginApi() {
    return getRetrofit().create(LoginApi.class);
  }

  private OkHttpClient createHttpClient() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // The 30-second limits apply separately to connecting, reading and writing.
    builder.connectTimeout(30L, TimeUnit.SECONDS);
    builder.readTimeout(30L, TimeUnit.SECONDS);
    builder.writeTimeout(30L, TimeUnit.SECONDS);
    TelephonyManager telephonyManager =
        (TelephonyManager) authDependencies.getContext().
            getSystemService(Context.TELEPHONY_SERVICE);
    String operatorName = telephonyManager.getNetworkOperatorName();
    // Vodafone networks resolve through the custom DNS
    if (!TextUtils.isEmpty(operatorName) && operatorName.toLowerCase(Locale.ENGLISH).contains("vodafone")) {
      // The operator match is a case-insensitive substring test; when it fails, the builder keeps
      // OkHttp's default DNS.
      builder.dns(new CustomDns(authDependencies.getContext().getApplicationContext()));
    }
    ApiKeyInterceptor apiKeyInterceptor = new ApiKeyInterceptor(authDependencies.getApiKey());
    // As an application interceptor it sees every request made through this client.
    builder.addInterceptor(apiKeyInterceptor);
    return builder.build();
  }

  /**
   * Moshi is built with the auth module's adapter factory; other model types use Moshi's own.
   */
  private Retrofit getRetrofit() {
    // Built only on the first call, so the client, the operator check and the base URL from
    // AppConfig are fixed at that moment; later changes to them are not picked up.
    if (retrofit == null) {
      com.squareup.moshi.Moshi.Builder builder = new com.squareup.moshi.Moshi.Builder();
      builder.add(BaseJsonAdapterFactory.createFactory());
      com.squareup.moshi.Moshi moshi = builder.build();
      Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
      retrofitBuilder.client(createHttpClient());
      retrofitBuilder.baseUrl(AppConfig.getInstance().getBaseUrl());
      retrofitBuilder.addCallAdapterFactory(createCallAdapterFactory());
      retrofitBuilder.addConverterFactory(MoshiConverterFactory.create(moshi));
      retrofit = retrofitBuilder.build();
    }
    return retrofit;
  }

  /**
   * Public so callers outside the package can reach the same queue the use cases and the call
   * adapter use; created on first call.
   */
  public CallQueue getCallQueue() {
    if (callQueue == null) {
      callQueue = new CallQueue();
    }
    return callQueue;
  }

  /**
   * Each call builds a new use case with a new LoginApi proxy, while sharing the component's
   * queue.
   */
  GenerateOtpUseCase createGenerateOtpUseCase() {
    return new GenerateOtpUseCase(authDependencies.getContext(),
        getCallQueue(),
        createLoginApi(),
        authDependencies.getTenant());
  }

  /**
   * Unlike the generate use case, this one also receives a freshly created AuthPreferences.
   */
  ResendOtpUseCase createResendOtpUseCase() {
    return new ResendOtpUseCase(authDependencies.getContext(),
        getCallQueue(),
        createLoginApi(),
        createAuthPreferences(),
        authDependencies.getTenant());
  }
}
