/*
 * setUp launches the app against a fresh backend, taps Start, submits a number the backend has not
 * seen, and waits for the OTP field, so each test begins on the OTP screen. One test enters a
 * wrong code and then the code the backend issued. It follows the next activity to MainActivity,
 * where the signed-in customer id must match the backend's and the membership choice is shown. The
 * other test waits for resend, checks its message, and uses the edit icon to return to number
 * input.
 */
package future.feature.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import backend.Backend;
import backend.LoginRoutes;

import future.FutureApp;
import future.Screens;
import future.SignedInHome;
import future.commons.AppConfig;
import future.core.dialog.LoadingDialog;
import future.feature.main.MainActivity;

import futuregroup.bigbazaar.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtpVerifyTest {

  /**
   * Not in the backend's users before sign-up, so verifying creates a new customer.
   */
  private static final String NEW_MOBILE = "9123456780";

  private Backend backend;
  private Activity screen;

  @Before
  public void setUp() throws Exception {
    backend = new Backend().start();
    System.setProperty(AppConfig.BASE_URL_PROPERTY, backend.url());
    screen = Screens.launch();
    Screens.click(screen, R.id.start_button);
    Screens.type(screen, R.id.mobile_number_editText, NEW_MOBILE);
    Screens.click(screen, R.id.otp_generate_button);
    Screens.shown(screen, R.id.otp_edittext);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void aNewUserVerifiesTheOtpAndIsOfferedMembershipAtHome() {
    assertFalse(Screens.texts(screen).contains("Enter your mobile number"));
    assertTrue(Screens.texts(screen).contains("Enter the OTP sent to " + NEW_MOBILE));
    String otp = backend.area(LoginRoutes.class).lastOtp(NEW_MOBILE);
    // Picks a code certain to differ from the real one: "1111" when the real code is "0000",
    // otherwise "0000".
    String wrong = otp.equals("0000") ? "1111" : "0000";
    Screens.type(screen, R.id.otp_edittext, wrong);
    Screens.click(screen, R.id.otp_verify_button);
    Screens.until("the wrong-code message",
        () -> Screens.texts(screen).contains("OTP Invalid"));
    // After the wrong-code message, no loading dialog may remain over the OTP screen.
    assertNull(SignedInHome.fragment(screen, LoadingDialog.class));

    Screens.type(screen, R.id.otp_edittext, otp);
    Screens.click(screen, R.id.otp_verify_button);
    // The correct code starts another activity, which follow returns for the checks below.
    Activity home = Screens.follow(screen);

    assertTrue(home instanceof MainActivity);
    String customerId = backend.area(LoginRoutes.class).user(NEW_MOBILE).get("customerId").getAsString();
    // The app's user repository holds the same customer id the backend assigned to the number.
    assertEquals(customerId, FutureApp.getInstance().getAppComponent().getUserRepository().getCustomerId());
    // A new customer is not a member yet: home sends them to the membership offer.
    Screens.shown(home, R.id.buttonContinueAsNonMember);
  }

  @Test
  public void resendSendsANewCodeAndEditNumberGoesBackToTheNumber() {
    // Moves the main looper's clock on by 31 seconds so the resend link, which the wait below
    // expects, can appear.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
    Screens.untilShown(screen, screen.getString(R.string.resend_otp_text));
    Screens.click(screen, R.id.resend_otp_TextView);
    // The toast must name the same number the OTP was first sent to.
    Screens.until("the resent message", () -> ("OTP sent again to " + NEW_MOBILE).equals(Screens.toast()));

    // The edit icon returns to the mobile-number input.
    Screens.click(screen, R.id.edit_phone_number_image);
    Screens.shown(screen, R.id.mobile_number_editText);
  }
}
