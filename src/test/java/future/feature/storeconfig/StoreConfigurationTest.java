/*
 * Robolectric tests that start the signed-in home against the rule's backend and read the app's
 * StoreConfigRepo, whose values stay empty until the fetched settings arrive. One test checks the
 * delivery minimum and coupon flag taken from the seed. The other removes storeOrderValueLimit
 * from the seeded default config and checks that the limit stays null while the coupon flag still
 * arrives.
 */
package future.feature.storeconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import future.FutureApp;
import future.storeconfig.StoreConfigRepo;

/** Job 17: Home fetches the preferred store's settings, which the basket and product lists read. */
@RunWith(RobolectricTestRunner.class)
public class StoreConfigurationTest {

  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  @Test
  public void homeTakesTheStoresOrderLimitsAndCouponSetting() throws Exception {
    SignedInHome.start(server.backend);
    StoreConfigRepo settings = FutureApp.getInstance().getAppComponent().getStoreConfigRepo();

    // The order limit turning non-null marks the settings as loaded; 100 is then compared as a
    // floating value with zero tolerance.
    SignedInHome.idleUntil("the store settings", () -> settings.getOrderValueLimit().getValue() != null);
    assertEquals(100, settings.getOrderValueLimit().getValue().getDeliveryMin(), 0);
    assertTrue(settings.getCouponEnabled().getValue());
  }

  @Test
  public void aStoreWithoutOrderLimitsStillGivesItsSettings() throws Exception {
    server.backend.seed().getAsJsonObject("home").getAsJsonObject("storeConfig").getAsJsonObject("default")
        .remove("storeOrderValueLimit");
    SignedInHome.start(server.backend);
    StoreConfigRepo settings = FutureApp.getInstance().getAppComponent().getStoreConfigRepo();

    // With no limit to wait on in this case, the coupon flag becoming true is taken as the sign
    // the settings arrived.
    SignedInHome.idleUntil("the store settings", () -> settings.getCouponEnabled().getValue());
    assertNull(settings.getOrderValueLimit().getValue());
  }
}
