/*
 * Marks the profile's e-mail unverified before home starts, then checks that home shows a visible
 * verify icon with an image and opens the verification dialog. Typing an address and pressing
 * Verify must make the backend record a verification request for member 1001 to that same address,
 * which is polled until it appears.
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
import android.widget.EditText;

import backend.HomeRoutes;
import backend.OnboardingRoutes;

import future.emailverify.EmailVerificationDialog;

/** Job 11: Home asks a customer with an unverified e-mail to verify it, and sends the request. */
@RunWith(RobolectricTestRunner.class)
public class EmailVerificationTest {

  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  @Test
  public void anUnverifiedEmailIsSentForVerification() throws Exception {
    // Set as a boolean false on the profile before start, since home reads it while loading.
    server.backend.area(OnboardingRoutes.class).profileOf("1001").addProperty("emailVerify", false);
    Activity home = SignedInHome.start(server.backend);

    assertEquals(View.VISIBLE, home.findViewById(R.id.verify_email_iv).getVisibility());
    assertNotNull(((android.widget.ImageView) home.findViewById(R.id.verify_email_iv)).getDrawable());
    EmailVerificationDialog prompt = SignedInHome.fragment(home, EmailVerificationDialog.class);
    assertNotNull(prompt);
    // The dialog's fields are found through its window's decor view because they are not in the
    // activity's layout.
    View sheet = prompt.getDialog().getWindow().getDecorView();
    ((EditText) sheet.findViewById(R.id.editTextEnterEmail)).setText("asha.rao@mail.example");
    sheet.findViewById(R.id.buttonVerifyEmail).performClick();
    SignedInHome.idleUntil("the verification", () -> "asha.rao@mail.example".equals(
        server.backend.area(HomeRoutes.class).verificationSentTo("1001")));
  }
}
