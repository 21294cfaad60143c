package future.login;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import future.auth.AuthConfig;
import future.auth.AuthPreferences;
import future.auth.interceptor.ApiKeyInterceptor;
import future.commons.network.CustomDns;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.FancyCallAdapterFactory;
import future.commons.network.retrofit.cache.CacheAdapter;
import future.commons.network.retrofit.cache.RealCacheAdapter;
import future.commons.util.CacheStorage;
import future.login.network.LibsMoshiAdapterFactory;
import future.login.network.LoginApi;
import future.login.otp.GenerateOtpUseCase;
import future.login.resend.ResendOtpUseCase;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import l.x;

import retrofit2.r_2;

/**
 * cacheAdapter, retrofit and callQueue are each created lazily once per component. Everything
 * built from one component shares them.
 */
public class LoginComponent {

  private final AuthConfig authDependencies;
  private CacheAdapter cacheAdapter;
  private r_2 retrofit;
  private CallQueue callQueue;

  LoginComponent(AuthConfig authDependencies) {
    this.authDependencies = authDependencies;
  }

  /**
   * The adapter receives the same CallQueue that the use cases are given, so both see the same
   * queued calls.
   */
  private retrofit2.c.a createCallAdapterFactory() {
    return FancyCallAdapterFactory.create(getCallQueue(), getCacheAdapter());
  }

  private AuthPreferences createAuthClient() {
    return new AuthPreferences(authDependencies.getContext());
  }

  private CacheAdapter getCacheAdapter() {
    if (cacheAdapter == null) {
      cacheAdapter = new RealCacheAdapter<>(new CacheStorage(authDependencies.getContext()));
    }
    return cacheAdapter;
  }

  /**
   * Each call creates a new LoginApi, but every one is backed by the single cached Retrofit.
   */
  private LoginApi createLoginApi() {
    return getRetrofit().a(LoginApi.class);
  }

  /**
   * Only called on the first getRetrofit, so the operator check reflects the network at that
   * moment and is not repeated.
   */
  private x createHttpClient() {
    x.b builder = new x.b();
    builder.b(30L, TimeUnit.SECONDS);
    builder.c(30L, TimeUnit.SECONDS);
    builder.d(30L, TimeUnit.SECONDS);
    TelephonyManager telephonyManager =
        (TelephonyManager) authDependencies.getContext().
            getSystemService(Context.TELEPHONY_SERVICE);
    String operatorName = telephonyManager.getNetworkOperatorName();
    // Vodafone networks resolve through the custom DNS
    if (!TextUtils.isEmpty(operatorName) && operatorName.toLowerCase(Locale.ENGLISH).contains("vodafone")) {
      builder.a(new CustomDns(authDependencies.getContext().getApplicationContext()));
    }
    ApiKeyInterceptor apiKeyInterceptor = new ApiKeyInterceptor(authDependencies.getApiKey());
    builder.a(apiKeyInterceptor);
    return builder.a();
  }

  /**
   * Moshi is built with LibsMoshiAdapterFactory, so model types need adapters from that factory.
   */
  private r_2 getRetrofit() {
    if (retrofit == null) {
      com.squareup.moshi.r_2.a builder = new com.squareup.moshi.r_2.a();
      builder.a(LibsMoshiAdapterFactory.create());
      com.squareup.moshi.r_2 moshi = builder.a();
      r_2.b builder1 = new r_2.b();
      builder1.a(createHttpClient());
      builder1.a("https://auth.service.example");
      builder1.a(createCallAdapterFactory());
      builder1.a(retrofit2.u.a.a.a(moshi));
      retrofit = builder1.a();
    }
    return retrofit;
  }

  public CallQueue getCallQueue() {
    if (callQueue == null) {
      callQueue = new CallQueue();
    }
    return callQueue;
  }

  /**
   * Both use cases get the one queue from getCallQueue.
   */
  GenerateOtpUseCase createGenerateOtpUseCase() {
    return new GenerateOtpUseCase(authDependencies.getContext(),
        getCallQueue(),
        createLoginApi(),
        authDependencies.getTenant());
  }

  /**
   * Unlike generate, resend also receives a new AuthPreferences.
   */
  ResendOtpUseCase createResendOtpUseCase() {
    return new ResendOtpUseCase(authDependencies.getContext(),
        getCallQueue(),
        createLoginApi(),
        createAuthClient(),
        authDependencies.getTenant());
  }
}
