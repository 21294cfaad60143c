/*
 * Has the backend require a release version before sign-in, then signs in and checks that home
 * still opens with its bottom tabs shown. The force-upgrade manager's update status is read
 * afterwards to check the app went on without an update.
 */
package future.feature.forceupgrade;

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

import backend.OnboardingRoutes;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import future.FutureApp;

@RunWith(RobolectricTestRunner.class)
public class ForceUpgradeTest {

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
  public void aRequiredVersionIsAskedOfTheStoreWhichHasNoUpdateSoTheAppGoesOn() throws Exception {
    // Set before sign-in, so the version check made while the app starts already sees the
    // requirement.
    backend.area(OnboardingRoutes.class).releaseVersion("4010200", true);
    Activity home = Screens.signInThroughOtp(backend);

    BottomNavigationView tabs = Screens.shown(home, R.id.navigation);
    assertTrue(tabs.isShown());
    // The store stand-in offers no update, so no update flow started.
    assertEquals("0", FutureApp.getInstance().getAppComponent().getForceUpgradeManager().getUpdateStatus());
  }
}
