/*
 * Checks the basket extras that add products: a "Did you forget?" tab, the product of the day and
 * the membership slider shown to a non-member. setUp takes a fresh backend from BasketSteps, and a
 * test may change its data before opening the basket. Each test then taps an add control and polls
 * the backend's cart lines for the customer until the expected SKU holds quantity 1. tearDown
 * stops the backend after each test.
 */
package future.feature.basket;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.Backend;
import backend.CartRoutes;
import backend.OnboardingRoutes;

import future.BasketSteps;
import future.PlatformSpinner;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What the basket offers besides its lines: "Did you forget?" tabs and the product of the day. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformSpinner.class, qualifiers = "w411dp-h2400dp")
public class BasketContentTest {

  /**
   * Created in setUp and stopped in tearDown for every test.
   */
  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = BasketSteps.backend();
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  /**
   * Waits for the named product row and taps its add button. It then polls until the backend cart
   * for BasketSteps.CUSTOMER holds the SKU at exactly 1. Comparing with Integer.valueOf(1).equals
   * treats a missing line, which is null, as not yet added.
   */
  private void addsToTheCart(Activity basket, String product, String sku) {
    BasketSteps.until(product, () -> BasketSteps.row(basket, R.id.item_product_name, product) != null);
    BasketSteps.find(BasketSteps.row(basket, R.id.item_product_name, product), R.id.btn_add_to_cart)
        .performClick();
    BasketSteps.until(sku + " in the cart", () -> Integer.valueOf(1)
        .equals(backend.area(CartRoutes.class).lines(BasketSteps.CUSTOMER).get(sku)));
  }

  @Test
  public void aDidYouForgetProductUnder99GoesIntoTheCart() throws Exception {
    Activity basket = BasketSteps.open(backend);
    BasketSteps.until("the tabs", () -> BasketSteps.shows(basket, "Under 99"));
    // The failure message lists the screen's texts, so a missing tab shows what was on screen.
    assertTrue(BasketSteps.texts(basket).toString(),
        BasketSteps.shows(basket, "Offers") && BasketSteps.shows(basket, "Recently viewed"));

    addsToTheCart(basket, "Crunchy Bites Salted Potato Chips", "P1004-S");
  }

  @Test
  public void theProductOfTheDayGoesIntoTheCart() throws Exception {
    Activity basket = BasketSteps.open(backend);
    BasketSteps.until("the product of the day", () -> BasketSteps.shows(basket, "Product of the Day"));

    // The product of the day adds the same SKU as the Under 99 test, found here by its shorter
    // name.
    addsToTheCart(basket, "Salted Potato Chips", "P1004-S");
  }

  @Test
  public void aNonMemberJoinsFromTheMembershipSlider() throws Exception {
    // Setting isLoyalMember to false on the customer's profile before the basket opens makes it a
    // non-member. The slider is then found by R.id.root anywhere in the window.
    backend.area(OnboardingRoutes.class).profileOf(BasketSteps.CUSTOMER).addProperty("isLoyalMember", false);
    Activity basket = BasketSteps.open(backend);
    BasketSteps.until("the slider", () -> BasketSteps.find(basket.getWindow().getDecorView(), R.id.root) != null);

    BasketSteps.find(basket.getWindow().getDecorView(), R.id.root).performClick();

    BasketSteps.until("the new membership in the cart", () -> Integer.valueOf(1).equals(
        backend.area(CartRoutes.class).lines(BasketSteps.CUSTOMER).get("SKU-MEMBER-NEW")));
  }
}
