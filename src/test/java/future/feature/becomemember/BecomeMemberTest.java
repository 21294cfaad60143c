package future.feature.becomemember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.Backend;
import backend.CartRoutes;
import backend.LoginRoutes;

import future.FutureApp;
import future.Screens;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BecomeMemberTest {

  private static final String MOBILE = "9123456780";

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
  public void payingAddsTheMembershipToTheCartAndAsksForTheStore() throws Exception {
    Activity home = Screens.signUp(backend, MOBILE);
    assertEquals("Pay ₹499", ((android.widget.TextView) Screens.shown(home, R.id.btn_pay)).getText().toString());
    Screens.click(home, R.id.btn_pay);

    String customerId = backend.area(LoginRoutes.class).user(MOBILE).get("customerId").getAsString();
    Screens.until("the membership in the cart", () -> !backend.area(CartRoutes.class).lines(customerId).isEmpty());
    // A new customer has no store yet: the store is asked for before checkout.
    Screens.shown(home, R.id.enter_pincode_edittext);
  }

  @Test
  public void theSuccessScreenAfterPaymentMakesTheUserAMember() throws Exception {
    Activity onboarding = Screens.launch();
    // The payment screen answers request 1010 with result 100 once the membership is paid.
    shadowOf(onboarding).callOnActivityResult(1010, 100, new Intent().putExtra("txnid", "T1"));
    Screens.click(onboarding, R.id.btn_member_success_continue);

    assertTrue(FutureApp.getInstance().getAppComponent().getUserRepository().getUserProfile().isIsLoyalMember());
    assertTrue(onboarding.isFinishing());
  }
}
