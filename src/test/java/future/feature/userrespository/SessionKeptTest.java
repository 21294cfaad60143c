/*
 * Checks that a user signed in through OTP comes back to the home screen, with the same customer
 * id, after the app's container is dropped as a process restart would drop it. Each test gets a
 * backend from Screens in setUp and stops it in tearDown.
 */
package future.feature.userrespository;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import backend.Backend;
import backend.LoginRoutes;

import future.FutureApp;
import future.Screens;
import future.feature.main.MainActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionKeptTest {

  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = Screens.backend();
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void aSignedInUserComesBackToHomeAfterARestart() throws Exception {
    Screens.signInThroughOtp(backend);
    // A new process: the app container, and every copy of the session it holds in memory, is gone.
    Field container = FutureApp.class.getDeclaredField("appComponent");
    // getDeclaredField finds the field whatever its access modifier, but set on a non-public field
    // throws IllegalAccessException unless setAccessible is called first.
    container.setAccessible(true);
    container.set(FutureApp.getInstance(), null);

    // A fresh launch must go straight to MainActivity and not back into the login flow.
    Activity again = Screens.launch();
    assertEquals(MainActivity.class, again.getClass());
    Screens.untilShown(again, "Lake Road Store");
    // The repository in the rebuilt container must report the customer id that the backend's login
    // area holds for the number used to sign in.
    assertEquals(backend.area(LoginRoutes.class).user("9876543210").get("customerId").getAsString(),
        FutureApp.getInstance().getAppComponent().getUserRepository().getCustomerId());
  }
}
