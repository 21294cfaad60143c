/*
 * Marks customer 1001's profile as blocked in the backend before home starts, then expects an
 * alert dialog with the blocked-customer text. Pressing its positive button must start the
 * onboarding activity, which is read from the activity's shadow as the next started intent.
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
import android.content.Intent;
import android.widget.Button;

import backend.OnboardingRoutes;

import future.feature.onboarding.OnBoardingActivity;

import org.robolectric.shadows.ShadowAlertDialog;

/** Job 8: a blocked customer is told so and, on OK, logged out to onboarding. */
@RunWith(RobolectricTestRunner.class)
public class BlockedCustomerTest {

  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  @Test
  public void aBlockedCustomerIsLoggedOut() throws Exception {
    // The flag is the string "1", and it is set before start because the check runs while home
    // loads.
    server.backend.area(OnboardingRoutes.class).profileOf("1001").addProperty("isBlock", "1");
    Activity home = SignedInHome.start(server.backend);

    android.app.Dialog dialog = ShadowAlertDialog.getLatestDialog();
    assertNotNull(dialog);
    assertTrue(SignedInHome.texts(dialog.getWindow().getDecorView()).contains(home.getString(R.string.text_blocked_customer)));
    ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    // Runs the main looper's pending work, so whatever the click posted has started the next
    // activity before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    Intent next = shadowOf(home).getNextStartedActivity();
    assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
  }
}
