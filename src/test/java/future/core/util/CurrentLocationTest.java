/*
 * Signs up a new customer through Screens against a local Backend and continues as a non-member to
 * the delivery-location page. The device location is then faked with Robolectric's LocationManager
 * shadow: GPS on, network off, a GPS fix at set coordinates, and fine-location permission granted.
 * Tapping detect must then list the stores the backend serves near that fix.
 */
package future.core.util;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import backend.Backend;

import future.Screens;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "Detect my area" on the delivery-location page of a new customer uses the device's location. */
@RunWith(RobolectricTestRunner.class)
public class CurrentLocationTest {

  private Backend backend;
  private Activity screen;

  @Before
  public void setUp() throws Exception {
    backend = Screens.backend();
    screen = Screens.signUp(backend, "9123456780");
    Screens.click(screen, R.id.buttonContinueAsNonMember);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void withOnlyGpsOnTheSettingsCheckPassesAndTheStoresNearTheFixAreListed() {
    LocationManager locations = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    // Network is switched off, so the only enabled source of the location is the GPS provider.
    shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    Location powai = new Location(LocationManager.GPS_PROVIDER);
    powai.setLatitude(19.12);
    powai.setLongitude(72.905);
    // Stamped with the current time so the simulated fix is recent.
    powai.setTime(System.currentTimeMillis());
    shadowOf(locations).simulateLocation(powai);
    // Granted before the tap, so the detect flow already holds the fine-location permission.
    shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

    Screens.click(screen, R.id.detect_delivery_area_textView);
    Screens.untilShown(screen, "Big Store Powai");
    Screens.untilShown(screen, "Big Store Andheri");
  }
}
