/*
 * Builds and caches the app's shared objects on first request: most getters are synchronized on
 * the container and fill a null field once, so every caller gets the same instance. Nested getters
 * re-enter the same monitor, which Java allows, so okHttpClient() can pull in getInterceptors(),
 * which pulls in getAuthService(), which builds a separate refresh-token Retrofit. Every Retrofit
 * API shares one OkHttp client, one Moshi and the container's CallQueue, and the push notifier and
 * the CMS GraphQL client reuse the same interceptors and authenticator. The call queue, ready
 * state, app state and deep link manager are built with the container itself.
 */
package future.commons.di;

import com.apollographql.apollo.ApolloClient;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;

import future.FutureApp;
import future.auth.AuthConfig;
import future.auth.AuthModule;
import future.auth.interceptor.ApiKeyInterceptor;
import future.auth.interceptor.AuthorizationInterceptor;
import future.auth.interceptor.BaseJsonAdapterFactory;
import future.auth.interceptor.TenantHeaderInterceptor;
import future.auth.refreshtoken.network.RefreshTokenApi;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import future.cart.CartDataSourceFactory;
import future.commons.AppConfig;
import future.cart.api.CartRepository;
import future.cart.api.CartSummary;
import future.commons.analytics.AnalyticsLogger;
import future.commons.schema.PreferredStoreDetails;
import future.commons.network.CategoryBrandMappingApi;
import future.commons.network.ConfigApi;
import future.commons.network.GzipInterceptor;
import future.commons.network.OnBoardingApi;
import future.commons.network.PaymentsApi;
import future.commons.network.ScanApi;
import future.commons.network.retrofit.CallQueue;
import future.core.deeplink.DeepLinkManager;
import future.commons.network.retrofit.FancyCallAdapterFactory;
import future.commons.network.retrofit.cache.RealCacheAdapter;
import future.commons.util.CacheStorage;
import future.feature.basket.BasketManager.BasketOwner;
import future.feature.cart.network.CartApi;
import future.feature.cart.network.DeliverySlotApi;
import future.feature.checkout.ui.checkoutmain.CheckoutView;
import future.feature.forceupgrade.ForceUpgradeManager;
import future.feature.onboarding.OtpGenerationTimeStore;
import future.feature.onboarding.UserProfileTracker;
import future.feature.userrespository.UserDataFetcher;
import future.feature.userrespository.UserRepository;
import future.feature.userrespository.UserRepositoryImpl;
import future.feature.userrespository.storage.UserStorage;
import future.login.LoginListener;
import future.login.LoginRepository;
import future.push.PushNotifier;
import future.session.LogoutHandler;
import future.storeconfig.StoreConfigRepo;
import future.tracking.auth.AuthTracker;

import state.AppState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The app-wide container, built once by {@link FutureApp#getAppComponent()}: one OkHttp client
 * with the app's interceptors and the token authenticator, one Retrofit (Moshi + CallX adapter)
 * with the API interfaces, and the app-scoped repositories and services. Everything is built on
 * first use.
 *
 * <p>Base URL: every API and image URL comes from the one setting read by {@link AppConfig}
 * (system property {@value AppConfig#BASE_URL_PROPERTY}).
 */
public class AppContainer {

  /**
   * Fixed values passed to AuthConfig and to the header interceptors; the main client and the
   * refresh client send the same API key.
   */
  private static final String API_KEY = "android-app";
  private static final String TENANT = "bigbazaar";

  private final FutureApp app;
  /**
   * One queue is handed to every Retrofit this container builds, main and refresh-token, so a
   * cancel by tag reaches calls from either.
   */
  private final CallQueue callQueue = new CallQueue();
  /**
   * Starts as true, so shouldRegisterEvents() returns true until some code stores another value.
   */
  private final MutableLiveData<Boolean> readyState = new MutableLiveData<>(true);
  private final AppState appState = new AppState();
  private final DeepLinkManager deeplinkManager = new DeepLinkManager();

  /**
   * Each field below stays null until its getter first runs, and is then kept for the container's
   * lifetime.
   */
  private AuthConfig authConfig;
  private AuthModule authModule;
  private List<Interceptor> interceptors;
  private OkHttpClient okHttpClient;
  private Moshi moshi;
  private Retrofit retrofit;
  private ConfigApi configApi;
  private OnBoardingApi onBoardingApi;
  private PaymentsApi paymentsApi;
  private ScanApi scanApi;
  private CategoryBrandMappingApi categoryBrandApi;
  private CartApi cartApi;
  private DeliverySlotApi deliverySlotApi;
  private AnalyticsLogger analyticsLogger;
  private UserRepository userRepository;
  private CartDataSourceFactory cartDataSourceFactory;
  private PushNotifier pushNotifier;
  private ForceUpgradeManager forceUpgradeManager;
  private StoreConfigRepo storeConfigRepo;
  private OtpGenerationTimeStore otpGenerationTimeStore;
  private LoginListener loginService;
  private AuthTracker authTracker;
  private CheckoutView checkOutMainView;
  private ApolloClient cmsClient;

  public AppContainer(FutureApp app) {
    this.app = app;
  }

  /**
   * Called from getAuthService() and getLoginService(), both synchronized, so the config is built
   * once under the container lock and both share it.
   */
  private AuthConfig getAuthSettings() {
    if (authConfig == null) {
      authConfig = new AuthConfig(app, API_KEY, TENANT);
    }
    return authConfig;
  }

  public synchronized AuthModule getAuthService() {
    if (authModule == null) {
      authModule = new AuthModule(getAuthSettings(), createRefreshTokenApi(),
          new LogoutHandler(app, this));
    }
    return authModule;
  }

  /**
   * The refresh call goes through its own client without the authenticator, so a failing refresh
   * never re-enters it.
   */
  private RefreshTokenApi createRefreshTokenApi() {
    // Carries only the API key interceptor, with no tenant, authorization or gzip interceptor and
    // no authenticator, unlike okHttpClient(); its timeouts match the main client at 30 seconds
    // each.
    OkHttpClient client = new OkHttpClient.Builder()
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS)
        .addInterceptor(new ApiKeyInterceptor(API_KEY))
        .build();
    // Goes through createRetrofit, so it shares the base URL, Moshi and CallQueue with the main
    // Retrofit but gets its own cache adapter and CacheStorage.
    return createRetrofit(client).create(RefreshTokenApi.class);
  }

  public synchronized List<Interceptor> getInterceptors() {
    if (interceptors == null) {
      // Order matters: OkHttp runs application interceptors in list order, so the API key, tenant
      // and authorization headers are on the request before GzipInterceptor sees it. The same list
      // object goes to okHttpClient() and pushNotifier().
      interceptors = new ArrayList<>();
      interceptors.add(new ApiKeyInterceptor(API_KEY));
      interceptors.add(new TenantHeaderInterceptor(getAuthService().getPreferences(), TENANT));
      interceptors.add(new AuthorizationInterceptor(getAuthService().getPreferences()));
      interceptors.add(new GzipInterceptor());
    }
    return interceptors;
  }

  /** The authenticator that refreshes the token on 401. */
  public Authenticator getAuthenticator() {
    // Not synchronized, but it only delegates, and on first use the auth service is built through
    // the synchronized getAuthService().
    return getAuthService().getAuthenticator();
  }

  public synchronized OkHttpClient okHttpClient() {
    if (okHttpClient == null) {
      OkHttpClient.Builder builder = new OkHttpClient.Builder()
          .connectTimeout(30L, TimeUnit.SECONDS)
          .readTimeout(30L, TimeUnit.SECONDS)
          .writeTimeout(30L, TimeUnit.SECONDS);
      builder.interceptors().addAll(getInterceptors());
      // On a 401, OkHttp asks this authenticator for a retried request. It comes from the auth
      // module, whose refresh-token API runs on the client above, which has no authenticator.
      builder.authenticator(getAuthenticator());
      okHttpClient = builder.build();
    }
    return okHttpClient;
  }

  private synchronized Moshi getMoshi() {
    if (moshi == null) {
      moshi = new Moshi.Builder().add(BaseJsonAdapterFactory.createFactory()).build();
    }
    return moshi;
  }

  /**
   * Not cached: each call builds a new Retrofit with a new RealCacheAdapter over a new
   * CacheStorage, and only getRetrofit() keeps its result. Moshi decodes the bodies, and
   * FancyCallAdapterFactory turns CallX return types into calls tagged in callQueue.
   */
  private Retrofit createRetrofit(OkHttpClient client) {
    return new Retrofit.Builder()
        .baseUrl(AppConfig.getInstance().getBaseUrl())
        .client(client)
        .addCallAdapterFactory(FancyCallAdapterFactory.create(callQueue,
            new RealCacheAdapter<>(new CacheStorage(app))))
        .addConverterFactory(MoshiConverterFactory.create(getMoshi()))
        .build();
  }

  /**
   * The main Retrofit, over the authenticated client; every API getter below creates its interface
   * from this one instance.
   */
  private synchronized Retrofit getRetrofit() {
    if (retrofit == null) {
      retrofit = createRetrofit(okHttpClient());
    }
    return retrofit;
  }

  /** The GraphQL client of the CMS pages, served by the same host under graphql. */
  public synchronized ApolloClient getCmsClient() {
    if (cmsClient == null) {
      cmsClient = ApolloClient.builder()
          .serverUrl(AppConfig.getInstance().getBaseUrl() + "graphql")
          .okHttpClient(okHttpClient())
          .addApplicationInterceptor(new future.cms.MainThreadInterceptor())
          .build();
    }
    return cmsClient;
  }

  public CallQueue getCallQueue() {
    return callQueue;
  }

  public synchronized ConfigApi getConfigApi() {
    if (configApi == null) {
      configApi = getRetrofit().create(ConfigApi.class);
    }
    return configApi;
  }

  public synchronized OnBoardingApi getOnBoardingApi() {
    if (onBoardingApi == null) {
      onBoardingApi = getRetrofit().create(OnBoardingApi.class);
    }
    return onBoardingApi;
  }

  public synchronized PaymentsApi getPaymentsApi() {
    if (paymentsApi == null) {
      paymentsApi = getRetrofit().create(PaymentsApi.class);
    }
    return paymentsApi;
  }

  public synchronized ScanApi getScanApi() {
    if (scanApi == null) {
      scanApi = getRetrofit().create(ScanApi.class);
    }
    return scanApi;
  }

  public synchronized CategoryBrandMappingApi getCategoryBrandApi() {
    if (categoryBrandApi == null) {
      categoryBrandApi = getRetrofit().create(CategoryBrandMappingApi.class);
    }
    return categoryBrandApi;
  }

  /**
   * Private: outside code reaches cart calls only through the cart data source factory built
   * below.
   */
  private synchronized CartApi getCartApi() {
    if (cartApi == null) {
      cartApi = getRetrofit().create(CartApi.class);
    }
    return cartApi;
  }

  public synchronized DeliverySlotApi getDeliverySlotApi() {
    if (deliverySlotApi == null) {
      deliverySlotApi = getRetrofit().create(DeliverySlotApi.class);
    }
    return deliverySlotApi;
  }

  /** Analytics (Firebase + MoEngage). */
  public synchronized AnalyticsLogger getAnalyticsLogger() {
    if (analyticsLogger == null) {
      analyticsLogger = new AnalyticsLogger(app);
    }
    return analyticsLogger;
  }

  public synchronized UserRepository getUserRepository() {
    // getOnBoardingApi() and getConfigApi() return the cached instances, so the repository and its
    // fetcher share the same API objects.
    if (userRepository == null) {
      userRepository = new UserRepositoryImpl(getOnBoardingApi(), getConfigApi(),
          new UserStorage(app), new UserProfileTracker(getAnalyticsLogger()),
          new UserDataFetcher(getOnBoardingApi(), getConfigApi()));
    }
    return userRepository;
  }

  public boolean isUserLoggedIn() {
    // Reading login state builds the auth service on first use, together with its refresh client.
    return getAuthService().getPreferences().isLoggedIn();
  }

  public synchronized CartDataSourceFactory getCartDataSourceFactory() {
    if (cartDataSourceFactory == null) {
      // The cart is the logged-in customer's, at the preferred store (followed as it changes).
      PreferredStoreDetails store = getUserRepository().getPreferredStore();
      // The customer id and the starting store code are read once, when the factory is first
      // built. With no preferred store, the store code passed is null.
      cartDataSourceFactory = new CartDataSourceFactory(getUserRepository().getCustomerId(),
          store == null ? null : store.getStoreCode(), getCartApi(),
          getUserRepository().getPreferredStoreLiveData(),
          new MutableLiveData<CartSummary>());
    }
    return cartDataSourceFactory;
  }

  /** The customer's cart. */
  public CartRepository getCartRepository() {
    // Asks the cached factory for a customer-owned data source on every call; whether that is a
    // new object each time is up to the factory.
    return getCartDataSourceFactory().createDataSource(BasketOwner.CUSTOMER);
  }

  public FirebaseRemoteConfig getRemoteConfig() {
    // Not cached here; Firebase keeps its own default instance.
    return FirebaseRemoteConfig.getInstance();
  }

  /** Emits true once the app is ready: OTP requests then go through the login service. */
  public LiveData<Boolean> getReadyState() {
    return readyState;
  }

  /** The first value of the ready state, for screens that read it before observing. */
  public boolean shouldRegisterEvents() {
    // Null and false both give false; only a stored Boolean.TRUE gives true.
    return Boolean.TRUE.equals(readyState.getValue());
  }

  public synchronized OtpGenerationTimeStore getOtpGenerationTimeStore() {
    if (otpGenerationTimeStore == null) {
      otpGenerationTimeStore = new OtpGenerationTimeStore(app);
    }
    return otpGenerationTimeStore;
  }

  public synchronized LoginListener getLoginService() {
    if (loginService == null) {
      // Shares the same AuthConfig instance as the auth module.
      loginService = new LoginRepository(getAuthSettings());
    }
    return loginService;
  }

  public synchronized AuthTracker getAuthTracker() {
    if (authTracker == null) {
      authTracker = new AuthTracker(getAnalyticsLogger());
    }
    return authTracker;
  }

  public synchronized PushNotifier pushNotifier() {
    if (pushNotifier == null) {
      // Given the base URL, the shared interceptor list and the authenticator rather than the
      // built client.
      pushNotifier = new PushNotifier(app, AppConfig.getInstance().getBaseUrl(), getInterceptors(), getAuthenticator());
    }
    return pushNotifier;
  }

  public synchronized ForceUpgradeManager getForceUpgradeManager() {
    if (forceUpgradeManager == null) {
      forceUpgradeManager = new ForceUpgradeManager(app);
    }
    return forceUpgradeManager;
  }

  public synchronized StoreConfigRepo getStoreConfigRepo() {
    if (storeConfigRepo == null) {
      storeConfigRepo = new StoreConfigRepo(app);
    }
    return storeConfigRepo;
  }

  public AppState getAppState() {
    return appState;
  }

  public DeepLinkManager getDeeplinkManager() {
    return deeplinkManager;
  }

  /** A new Places autocomplete session, one per search screen. */
  public AutocompleteSessionToken createPlacesSessionToken() {
    // Not cached: each call returns a new token.
    return AutocompleteSessionToken.newInstance();
  }

  public CheckoutView getCheckOutMainView() {
    // Plain field, not synchronized: null until setCheckOutMainView runs, then whatever view was
    // set last.
    return checkOutMainView;
  }

  public void setCheckOutMainView(CheckoutView checkOutMainView) {
    this.checkOutMainView = checkOutMainView;
  }
}
