/*
 * Signs in through OTP against a fresh backend before each test, then edits the profile from the
 * account screen and checks what the backend stores. The name is typed, the birthday is picked
 * through the date dialog, and Update sends both. The backend's profile for the user's customer id
 * is polled until the new name appears. The form's closing is checked twice: after saving, and
 * after reopening it and pressing the toolbar's Back.
 */
package future.feature.editprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.ImageButton;

import backend.Backend;

import future.Screens;
import future.SignedInHome;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.LoginRoutes;
import backend.OnboardingRoutes;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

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
  public void anUpdatedNameAndBirthdayAreSavedAtTheBackend() {
    Screens.navigator(home).openEditProfile(FromScreen.ACCOUNT);
    Screens.type(home, R.id.et_first_name, "Meera");
    Screens.click(home, R.id.et_birthday);
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePicker months count from 0, so month 6 is July, and the stored value expected below is
    // 09-07-1992.
    picker.updateDate(1992, 6, 9);
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Screens.click(home, R.id.btn_update_profile);

    // The profile is keyed by customer id, so the id is read first from the login routes' record
    // for the signed-in user.
    String customerId = backend.area(LoginRoutes.class).user("9876543210").get("customerId").getAsString();
    // The birthday goes as dd-MM-yyyy, as the picker reads it back and the backend keeps it.
    Screens.until("the profile saved", () -> "Meera".equals(
        backend.area(OnboardingRoutes.class).profile(customerId).get("firstName").getAsString()));
    assertEquals("09-07-1992", backend.area(OnboardingRoutes.class).profile(customerId).get("dateOfBirth").getAsString());
    // Saved from the account, the form closes; its Back closes it too.
    Screens.until("the form closed", () -> Screens.find(home, R.id.et_first_name) == null);
    Screens.navigator(home).openEditProfile(FromScreen.ACCOUNT);
    // The first ImageButton in the toolbar is used as the Back control.
    SignedInHome.views(Screens.shown(home, R.id.layout_toolbar), ImageButton.class).get(0).performClick();
    Screens.until("the form closed by Back", () -> Screens.find(home, R.id.et_first_name) == null);
  }
}
