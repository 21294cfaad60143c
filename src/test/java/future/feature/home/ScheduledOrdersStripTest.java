/*
 * Starts Home against the rule's backend and checks that the scheduled-orders strip leads with a
 * home-delivery entry. Tapping the strip's image must then navigate to the scheduled-orders
 * destination.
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

/** Job 7: Home lists the customer's scheduled orders; tapping one opens the orders' details. */
@RunWith(RobolectricTestRunner.class)
public class ScheduledOrdersStripTest {

  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  @Test
  public void aScheduledOrderOpensItsDetails() throws Exception {
    Activity home = SignedInHome.start(server.backend);
    View strip = home.findViewById(R.id.scheduled_orders_recycler);
    // get(0) throws if the strip shows no text at all; the full text list is the failure message.
    assertTrue(SignedInHome.texts(strip).toString(), SignedInHome.texts(strip).get(0).startsWith("Home delivery"));

    // findViewById returns the first view with this id inside the strip, so the first order's
    // image is tapped.
    strip.findViewById(R.id.image).performClick();
    SignedInHome.idleUntil("the order details", () -> SignedInHome.destination(home) == R.id.scheduledOrdersFragment);
  }
}
