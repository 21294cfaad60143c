/*
 * Presses Back on the signed-in home twice against one dialog. The first time it answers No, and
 * the activity keeps running. The second time it answers Yes, and the activity finishes. The order
 * matters, since after Yes the activity is finishing.
 */
package future.feature.exit;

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

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {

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
  public void backOnHomeAsksAndYesLeavesTheApp() {
    home.onBackPressed();
    Screens.click(home, R.id.no_button);
    assertTrue(!home.isFinishing());

    home.onBackPressed();
    Screens.click(home, R.id.yes_button);
    assertTrue(home.isFinishing());
  }
}
