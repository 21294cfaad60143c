/*
 * Signs in through the OTP flow against a BasketSteps backend, then waits until the badge reads 3,
 * the size of the signed-in customer's cart. PlatformSpinner shadows a platform class for the run.
 */
package future.feature.main;

import android.app.Activity;
import android.widget.TextView;

import backend.Backend;

import future.BasketSteps;
import future.PlatformSpinner;
import future.Screens;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cart the app made before the OTP sign-in becomes the signed-in customer's. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformSpinner.class)
public class SignInCartTest {

  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = BasketSteps.backend();
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void afterTheOtpSignInTheBadgeCountsTheCustomersCart() throws Exception {
    // The cart exists before sign-in, so the badge can only reach 3 if the customer's cart is
    // taken on after the OTP step.
    Activity home = Screens.signInThroughOtp(backend);

    BasketSteps.until("the badge of customer 1001's cart", () ->
        "3".equals(((TextView) home.findViewById(R.id.tv_cart_quantity)).getText().toString()));
  }
}
