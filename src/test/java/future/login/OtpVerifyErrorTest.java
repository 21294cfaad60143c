/*
 * Runs the real LoginRepository against a locally started backend. It requests an OTP for a
 * number, then verifies with a code chosen to differ from the one the backend sent, and expects
 * the server's rejection message and no saved login. setUp points AppConfig's base-URL system
 * property at the backend before the test builds the repository, and tearDown stops the backend.
 * Every callback pushes its result into one queue, which next() drains while pumping the main
 * looper.
 */
package future.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import backend.Backend;
import backend.LoginRoutes;

import future.auth.AuthConfig;
import future.auth.AuthPreferences;
import future.commons.AppConfig;
import future.login.callback.GenerateOtpCallback;
import future.login.callback.VerifyOtpCallback;
import future.login.generate.model.GenerateOtpModel;
import future.login.generate.model.VerifyOtpModel;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The CallX error path: the server's error body reaches the caller as the parsed HttpError's
 * message (a wrong OTP), with no tokens saved.
 */
@RunWith(RobolectricTestRunner.class)
public class OtpVerifyErrorTest {

  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = new Backend().start();
    System.setProperty(AppConfig.BASE_URL_PROPERTY, backend.url());
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void aWrongOtpComesBackAsTheServersMessage() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    LoginRepository login = new LoginRepository(new AuthConfig(app, "android-app", "bigbazaar"));
    // Capacity 1 is enough because each step waits for its single callback before the next request
    // is sent; add throws IllegalStateException if a second result arrives while the first is
    // still unread.
    BlockingQueue<Object> results = new ArrayBlockingQueue<>(1);

    login.generateOtp("9876543210", new GenerateOtpCallback() {
      @Override public void onLoginSuccess(GenerateOtpModel model) { results.add(model); }
      @Override public void onError(String message) { results.add(message); }
    }, null);
    GenerateOtpModel request = (GenerateOtpModel) next(results);
    String sent = backend.area(LoginRoutes.class).lastOtp("9876543210");
    // Uses whichever of 0000 and 1111 was not sent, so the code is always wrong: if the backend
    // sent 0000 the test sends 1111, otherwise it sends 0000.
    login.verifyOtp("0000".equals(sent) ? "1111" : "0000", request, new VerifyOtpCallback() {
      @Override public void onOtpVerified(VerifyOtpModel model) { results.add(model); }
      @Override public void onVerifyError(String message) { results.add(message); }
    }, null);

    assertEquals("OTP Invalid", next(results));
    assertFalse(new AuthPreferences(app).isLoggedIn());
  }

  /** Results are delivered on the main looper, which the test runs while it waits. */
  private static Object next(BlockingQueue<Object> results) throws InterruptedException {
    // Up to 100 rounds of 50 ms, about 5 seconds in all, with the main looper idled after each
    // sleep; the loop stops early as soon as a result is queued.
    for (int i = 0; i < 100 && results.isEmpty(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // poll with a zero wait returns null when nothing arrived, so the assertion then fails on null
    // instead of hanging.
    return results.poll(0, TimeUnit.SECONDS);
  }
}
