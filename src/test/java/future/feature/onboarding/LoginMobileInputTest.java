/*
 * Launches the app against a fresh backend, taps Start, and submits three mobile numbers in turn.
 * A number the backend refuses shows its message and leaves no loading dialog, a number containing
 * a letter shows the app's own invalid-number message, and a valid number opens the OTP screen
 * while the backend records an OTP for it.
 */
package future.feature.onboarding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import backend.Backend;
import backend.LoginRoutes;

import future.Screens;
import future.SignedInHome;
import future.commons.AppConfig;
import future.core.dialog.LoadingDialog;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginMobileInputTest {

  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = new Backend().start();
    System.setProperty(AppConfig.BASE_URL_PROPERTY, backend.url());
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void aValidNumberGetsAnOtpAndAnInvalidOneShowsItsError() throws Exception {
    Activity screen = Screens.launch();
    Screens.click(screen, R.id.start_button);

    // A number the backend refuses: its message, and the loader is closed.
    Screens.type(screen, R.id.mobile_number_editText, "5123456780");
    // The request goes to the backend, whose refusal text is expected in a toast.
    Screens.click(screen, R.id.otp_generate_button);
    Screens.until("the refusal", () -> "Please enter a valid mobile number".equals(Screens.toast()));
    // Checked once the toast appears: the loading dialog must already be closed.
    assertNull(SignedInHome.fragment(screen, LoadingDialog.class));
    // Clears Robolectric's recorded toasts, so the next wait can only match a toast from the next
    // attempt.
    ShadowToast.reset();

    // Contains a letter, so the app's own invalid-number string is expected instead of the
    // backend's text.
    Screens.type(screen, R.id.mobile_number_editText, "98765x3210");
    Screens.click(screen, R.id.otp_generate_button);
    Screens.until("the invalid-number message",
        () -> screen.getString(R.string.in_valid_mobile_number_error_text).equals(Screens.toast()));

    Screens.type(screen, R.id.mobile_number_editText, "9123456780");
    Screens.click(screen, R.id.otp_generate_button);
    // The OTP help text followed by the number shows the OTP screen opened for that number.
    Screens.untilShown(screen, screen.getString(R.string.otp_verify_help_text) + " 9123456780");
    // The backend issued an OTP for the number.
    assertNotNull(backend.area(LoginRoutes.class).lastOtp("9123456780"));
  }
}
