/*
 * Wires the auth pieces by hand against a local Backend and checks how a 401 is handled. The
 * AuthModule's refresh calls go through a Retrofit client carrying only the API-key interceptor,
 * while the PushNotifier's client adds tenant and bearer headers and uses the module's
 * authenticator. setUp opens a backend session and stores its tokens and user id in the module's
 * preferences, so each test starts signed in. Tests then expire or end the backend's sessions and
 * watch for a changed stored token, a device registered at the backend, or a call to the logout
 * callback, which only counts into forcedLogouts.
 */
package future.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.squareup.moshi.Moshi;

import backend.Backend;
import backend.NotificationRoutes;

import future.auth.interceptor.ApiKeyInterceptor;
import future.auth.interceptor.AuthorizationInterceptor;
import future.auth.interceptor.BaseJsonAdapterFactory;
import future.auth.interceptor.TenantHeaderInterceptor;
import future.auth.refreshtoken.network.RefreshTokenApi;
import future.commons.AppConfig;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.FancyCallAdapterFactory;
import future.commons.network.retrofit.cache.RealCacheAdapter;
import future.commons.util.CacheStorage;
import future.push.PushNotifier;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The app's auth stack (wired as AppContainer wires it) against stubs/backend: a request that gets
 * 401 refreshes the token and is retried; a refresh refused with error code 103 logs out.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

  /**
   * Incremented by the logout callback handed to AuthModule; zero means no forced logout happened.
   */
  private final AtomicInteger forcedLogouts = new AtomicInteger();
  private Backend backend;
  private AuthModule auth;
  private PushNotifier pushNotifier;

  @Before
  public void setUp() throws Exception {
    backend = new Backend().start();
    System.setProperty(AppConfig.BASE_URL_PROPERTY, backend.url());
    Application app = RuntimeEnvironment.getApplication();
    AuthConfig config = new AuthConfig(app, "android-app", "bigbazaar");
    // The refresh client has only the API-key interceptor: it sends no bearer token and has no
    // authenticator of its own.
    Retrofit refreshRetrofit = new Retrofit.Builder()
        .baseUrl(AppConfig.getInstance().getBaseUrl())
        .client(new OkHttpClient.Builder().addInterceptor(new ApiKeyInterceptor("android-app")).build())
        .addCallAdapterFactory(FancyCallAdapterFactory.create(new CallQueue(),
            new RealCacheAdapter<>(new CacheStorage(app))))
        .addConverterFactory(MoshiConverterFactory.create(
            new Moshi.Builder().add(BaseJsonAdapterFactory.createFactory()).build()))
        .build();
    auth = new AuthModule(config, refreshRetrofit.create(RefreshTokenApi.class),
        forcedLogouts::incrementAndGet);
    // Both header interceptors read the same preferences object that setUp writes the tokens into
    // and that the authenticator belongs with.
    pushNotifier = new PushNotifier(app, AppConfig.getInstance().getBaseUrl(), Arrays.asList(
        new ApiKeyInterceptor("android-app"),
        new TenantHeaderInterceptor(auth.getPreferences(), "bigbazaar"),
        new AuthorizationInterceptor(auth.getPreferences())), auth.getAuthenticator());
    // The session's three token fields are stored as they come from the backend, with expires_in
    // read as an int.
    JsonObject tokens = backend.auth().openSession("u-1001");
    auth.getPreferences().saveTokens(tokens.get("access_token").getAsString(),
        tokens.get("refresh_token").getAsString(), tokens.get("expires_in").getAsInt());
    auth.getPreferences().saveUserId("u-1001");
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void aRequestAnswered401RefreshesTheTokenAndGoesThrough() throws Exception {
    String expired = auth.getPreferences().getAccessToken();
    // Only the backend forgets the token; the stored one stays the same, so the next push request
    // is answered 401.
    backend.auth().expireAccessTokens();

    pushNotifier.registerDevice("device-1", "push-token-1", "2001", "1001");

    NotificationRoutes devices = backend.area(NotificationRoutes.class);
    // Registration is awaited by polling, since only a request that got past the 401 can have
    // stored the device.
    waitFor(() -> devices.device("device-1") != null);
    String refreshed = auth.getPreferences().getAccessToken();
    assertNotEquals(expired, refreshed);
    assertTrue(backend.auth().isCurrentAccessToken(refreshed));
    assertEquals(0, forcedLogouts.get());
  }

  @Test
  public void aRefreshRefusedWithCode103LogsOut() throws Exception {
    // With the sessions ended the refresh fails as well, so the test waits on the logout counter
    // rather than the device, then checks device-2 was never stored.
    backend.auth().endSessions();

    pushNotifier.registerDevice("device-2", "push-token-2", "2001", "1001");

    waitFor(() -> forcedLogouts.get() > 0);
    assertNull(backend.area(NotificationRoutes.class).device("device-2"));
  }

  @Test
  public void a401ForATokenAlreadyRefreshedRetriesWithoutRefreshingAgain() {
    String expired = auth.getPreferences().getAccessToken();
    backend.auth().expireAccessTokens();

    // Both calls pass a 401 whose request carried the old token. The assertions check that both
    // retried requests carry the new token and that the stored token is still current at the
    // backend, so the second call did not refresh again.
    Request first = auth.getAuthenticator().authenticate(null, unauthorized(expired));
    String refreshed = auth.getPreferences().getAccessToken();
    Request second = auth.getAuthenticator().authenticate(null, unauthorized(expired));

    assertEquals("Bearer " + refreshed, first.header("Authorization"));
    assertEquals("Bearer " + refreshed, second.header("Authorization"));
    assertEquals(refreshed, auth.getPreferences().getAccessToken());
    assertTrue(backend.auth().isCurrentAccessToken(refreshed));
  }

  /**
   * Builds a bare 401 around a request to the backend URL with the given bearer token; the tests
   * pass this with a null route.
   */
  private Response unauthorized(String accessToken) {
    return new Response.Builder()
        .request(new Request.Builder().url(backend.url())
            .header("Authorization", "Bearer " + accessToken).build())
        .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build();
  }

  /**
   * Polls up to 100 times with 50 ms sleeps, about 5 seconds, idling the main looper each round so
   * posted callbacks run; the final assert fails the test if the condition never held.
   */
  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(condition.getAsBoolean());
  }
}
