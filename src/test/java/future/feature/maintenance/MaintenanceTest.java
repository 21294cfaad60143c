package future.feature.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.Backend;

import future.Screens;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.navigation.Navigation;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

  private Backend backend;
  private Activity home;

  @Before
  public void setUp() throws Exception {
    backend = Screens.backend();
    home = Screens.signInThroughOtp(backend);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void theMaintenanceScreenHoldsBack() {
    Navigation.findNavController(home, R.id.root_nav_host_fragment).navigate(R.id.maintenanceFragment);
    Screens.untilShown(home, home.getString(R.string.onboard_maintenance));

    home.onBackPressed();
    Screens.untilShown(home, home.getString(R.string.onboard_maintenance));
  }
}
