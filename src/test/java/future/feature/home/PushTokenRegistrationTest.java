/*
 * Drives device registration by hand. A MessagingTokenListener built with an already-finished
 * installation-id task is completed with a token. It hands both to a TokenRegistrationListener
 * tied to the HomeFragment and to store 2001 and customer 1001. The test then waits until the
 * backend's notification area records the installation under that store.
 */
package future.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import future.SignedInHome;

import futuregroup.bigbazaar.R;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import backend.NotificationRoutes;

import com.google.android.gms.tasks.Tasks;

/**
 * Job 10: with the installation id and messaging token (which Google Play services hand out on a
 * device), Home registers the device for the customer's store.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTokenRegistrationTest {

  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  @Test
  public void theDeviceIsRegisteredForTheStore() throws Exception {
    Activity home = SignedInHome.start(server.backend);
    // The registration listener needs the live HomeFragment, so Home must be started first.
    HomeFragment fragment = SignedInHome.fragment(home, HomeFragment.class);

    // Tasks.forResult yields tasks that have already succeeded, so the listener chain runs at once
    // without any device service.
    new MessagingTokenListener(new TokenRegistrationListener(fragment, "2001", "1001"),
        Tasks.forResult("installation-1")).onComplete(Tasks.forResult("token-1"));
    // Registration goes out as a network call, so the test polls the backend until the
    // installation id appears.
    SignedInHome.idleUntil("the registration",
        () -> server.backend.area(NotificationRoutes.class).device("installation-1") != null);
    // The store id passed to the listener is the one recorded for the device.
    assertEquals("2001", server.backend.area(NotificationRoutes.class).device("installation-1").get("storeId").getAsString());
  }
}
