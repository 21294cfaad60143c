/*
 * Drives the Accounts tab of the signed-in home, started through SignedInHome with the backend
 * from the BackendRule, and checks its header and menu rows. hub starts the home and opens the
 * tab, which waits for the profile header before any row is tapped. tap clicks a row and moves the
 * main looper on a second so delayed work runs. Tests seed the backend first where they need a
 * changed profile or address, then assert on the navigation destination, started intents, dialogs
 * shown as fragments, or session and cart state.
 */
package future.feature.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import backend.AccountRoutes;
import backend.OnboardingRoutes;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import future.Screens;
import future.SignedInHome;
import future.commons.base.BaseActivity;
import future.commons.di.ControllerFactory;
import future.core.dialog.LoadingDialog;
import future.emailverify.EmailVerificationDialog;
import future.feature.onboarding.OnBoardingActivity;
import future.feature.userrespository.UserSessionCache;

import futuregroup.bigbazaar.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Jobs 1-6: the Accounts tab's profile header and menu rows, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class AccountsHubTest {

  /**
   * Each test reaches its backend through this rule's field.
   */
  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  private Activity home;

  /** The accounts tab from the signed-in start; answers its list once the profile is shown. */
  static ViewGroup openAccounts(Activity home) {
    BottomNavigationView tabs = Screens.shown(home, R.id.navigation);
    tabs.setSelectedItemId(R.id.accountsFragment);
    // Waiting for the profile name means the header has loaded before the list is returned.
    Screens.untilShown(home, "Asha Rao");
    return Screens.shown(home, R.id.epoxy_recycler);
  }

  private void tap(ViewGroup list, String row) {
    Screens.rowWithText(list, row).performClick();
    // One second of looper time lets debounced clicks and posted navigation run before the test
    // looks at the result.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  private ViewGroup hub() throws Exception {
    home = SignedInHome.start(server.backend);
    return openAccounts(home);
  }

  @Test
  public void theHeaderShowsTheProfileAndTheRowsOpenTheirScreens() throws Exception {
    ViewGroup list = hub();
    assertTrue(Screens.allTexts(home).containsAll(Arrays.asList("9876543210", "asha@mail.example",
        "My orders", "Saved addresses", "Call customer care", "Help & support", "Terms & conditions",
        "Version 4.1.1", "Sign out")));
    tap(list, "My orders");
    SignedInHome.idleUntil("my orders", () -> SignedInHome.destination(home) == R.id.myOrdersFragment);
  }

  @Test
  public void theHeaderEditsTheProfileAndVerifiesTheEmail() throws Exception {
    // The profile is marked unverified at the backend before the hub opens, so the header offers
    // e-mail verification.
    server.backend.area(OnboardingRoutes.class).profileOf("1001").addProperty("emailVerify", false);
    hub();
    Screens.click(home, R.id.header_edit_verify);
    Screens.until("the e-mail verification", () -> SignedInHome.fragment(home, EmailVerificationDialog.class) != null);
    // The dialog is dismissed so the edit button behind it can be clicked.
    SignedInHome.fragment(home, EmailVerificationDialog.class).dismiss();

    Screens.click(home, R.id.header_edit_btn);
    SignedInHome.idleUntil("edit profile", () -> SignedInHome.destination(home) == R.id.editProfileFragment);
  }

  @Test
  public void callCustomerCareDialsTheServedNumber() throws Exception {
    ViewGroup list = hub();
    // Without the permission, the first tap asks for it and dials nothing.
    tap(list, "Call customer care");
    // The only started activity recorded is the permission request itself, and nothing follows it,
    // so no call was placed.
    assertEquals(Manifest.permission.CALL_PHONE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
    assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
    assertNull(shadowOf(home).getNextStartedActivity());
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    tap(list, "Call customer care");
    Intent[] call = new Intent[1];
    // The intent is captured inside the condition, because Robolectric's getNextStartedActivity
    // removes what it returns.
    Screens.until("the call", () -> (call[0] = shadowOf(home).getNextStartedActivity()) != null);
    assertEquals(Intent.ACTION_CALL, call[0].getAction());
    assertEquals("tel:18001234567", call[0].getDataString());
  }

  @Test
  public void callCustomerCareForAnAddressWithoutCoordinatesClosesItsLoading() throws Exception {
    // Removing lat from the first saved address sets up the case with no coordinates; the test
    // expects the loading dialog closed and no call started.
    server.backend.area(AccountRoutes.class).addresses("1001").get(0).remove("lat");
    ViewGroup list = hub();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    tap(list, "Call customer care");
    assertNull("the loading closed", SignedInHome.fragment(home, LoadingDialog.class));
    assertNull(shadowOf(home).getNextStartedActivity());
  }

  @Test
  public void helpAndTermsOpenTheirPages() throws Exception {
    ViewGroup list = hub();
    tap(list, "Help & support");
    Screens.shown(home, R.id.help_widget_web_view);
    SignedInHome.nav(home).navigateUp();
    // The list is looked up again after navigating back instead of reusing the earlier reference.
    list = Screens.shown(home, R.id.epoxy_recycler);
    tap(list, "Terms & conditions");
    SignedInHome.idleUntil("the terms", () -> SignedInHome.destination(home) == R.id.termsAndCondition);
  }

  @Test
  public void signOutClearsTheSessionAndCartAndGoesToOnboarding() throws Exception {
    ViewGroup list = hub();
    // The component is kept from before sign-out so the same repositories can be checked once
    // onboarding is showing; the cart must not be empty first, or its emptiness afterwards would
    // prove nothing.
    ControllerFactory app = ((BaseActivity) home).getComponent();
    assertFalse(app.getCartRepository().getSkus().isEmpty());
    tap(list, "Sign out");
    Activity next = Screens.follow(home);
    assertTrue(next instanceof OnBoardingActivity);
    assertEquals(UserSessionCache.UserState.NOT_LOGGED_IN, app.getUserRepository().getUserState());
    assertTrue(app.getCartRepository().getSkus().isEmpty());
  }
}
