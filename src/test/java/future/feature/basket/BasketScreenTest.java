/*
 * Checks the basket screen for customer 1001's seeded cart: its lines, the per-line prices and the
 * bill. It also checks how a plus tap, a delete tap and a line's offers link change the backend
 * cart and the totals. Each test takes a fresh backend from BasketSteps and may edit its seed
 * before the basket opens. The tests poll with BasketSteps.until because the cart and the bill
 * change only after the backend replies. Rows are found by the product names RICE and ATTA, whose
 * cart SKUs the tests expect to be P1002-1 and P1001-5.
 */
package future.feature.basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import backend.Backend;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import backend.CartRoutes;
import future.BasketSteps;
import future.PlatformSpinner;
import future.SignedInHome;

import futuregroup.bigbazaar.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The basket screen ("My Basket") from the toolbar's cart icon, on customer 1001's cart. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformSpinner.class, qualifiers = "w411dp-h2400dp")
public class BasketScreenTest {

  /**
   * Row lookups go by these display names, so they must match the shown product names exactly.
   */
  private static final String RICE = "Golden Grain Basmati Rice";
  private static final String ATTA = "Harvest Fields Whole Wheat Atta";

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

  @Test
  public void theBasketShowsItsLinesByShipmentWithTheBill() throws Exception {
    // The rice is sold at its MRP (no discount); the atta below its MRP of 260.
    backend.seed().getAsJsonObject("product").getAsJsonArray("catalog").get(1).getAsJsonObject()
        .getAsJsonArray("simples").get(0).getAsJsonObject().addProperty("price", "150");
    // Sets price "150" on the first variant of the seed's second catalog product before the basket
    // opens, and the assertions below expect the rice at ₹150.00.
    Activity basket = BasketSteps.open(backend);

    List<String> texts = BasketSteps.texts(basket);
    assertTrue(texts.toString(), texts.contains(RICE) && texts.contains(ATTA));
    TextView toPay = basket.findViewById(R.id.tv_to_pay);
    // Customer 1001 is a member: 2 x 150.00 rice + the atta at its member price 230.00 (not 240.00).
    assertEquals(texts.toString(), "₹530.00", toPay.getText().toString());
    assertEquals("₹150.00", text(BasketSteps.row(basket, RICE), R.id.tv_price));
    // The rice row has no original-price view because it sells at its MRP.
    assertEquals(null, BasketSteps.find(BasketSteps.row(basket, RICE), R.id.tv_price_original));
    assertEquals("₹260.00", text(BasketSteps.row(basket, ATTA), R.id.tv_price_original));
  }

  /**
   * Reads the text of the TextView with the given id inside a row.
   */
  private static String text(android.view.View row, int id) {
    return ((TextView) BasketSteps.find(row, id)).getText().toString();
  }

  @Test
  public void aPlusTapRaisesTheLineInTheCart() throws Exception {
    Activity basket = BasketSteps.open(backend);

    // Raises the rice from 2 to 3 in the backend. The amount to pay rises by 150.00, from 530.00
    // to 680.00.
    BasketSteps.find(BasketSteps.row(basket, RICE), R.id.iv_cart_plus).performClick();

    BasketSteps.until("three rice", () -> Integer.valueOf(3)
        .equals(backend.area(CartRoutes.class).lines(BasketSteps.CUSTOMER).get("P1002-1")));
    BasketSteps.until("the new total", () -> "₹680.00".equals(
        ((TextView) basket.findViewById(R.id.tv_to_pay)).getText().toString()));
  }

  @Test
  public void theDeleteTapRemovesTheLineAndTheBillFollows() throws Exception {
    Activity basket = BasketSteps.open(backend);

    BasketSteps.find(BasketSteps.row(basket, ATTA), R.id.iv_delete).performClick();

    BasketSteps.until("the atta line gone", () -> BasketSteps.row(basket, ATTA) == null);
    // Deleting the atta must remove its SKU line from the backend cart.
    assertFalse(backend.area(CartRoutes.class).lines(BasketSteps.CUSTOMER).containsKey("P1001-5"));
    // 300.00 of rice is under the free-delivery threshold (40.00 delivery): the bill's items
    // total stays 300.00.
    BasketSteps.until("the bill's items total", () -> "₹300.00".equals(
        ((TextView) basket.findViewById(R.id.tv_non_fashion_total_text)).getText().toString()));
    // The 200.00 named here is what brings the 300.00 of rice up to 500.00.
    assertEquals("Add items worth ₹200.00 more to save the ₹40.00 delivery charge",
        ((TextView) basket.findViewById(R.id.tv_disclaimer)).getText().toString());
  }

  @Test
  public void aLinesOffersLinkListsItsOffers() throws Exception {
    Activity basket = BasketSteps.open(backend);
    // Both texts lists are checked before the link is tapped, so the screen is fully bound.
    assertEquals("Offers", ((TextView) BasketSteps.find(BasketSteps.row(basket, ATTA), R.id.tv_offers)).getText().toString());
    assertTrue(BasketSteps.texts(basket).containsAll(java.util.Arrays.asList("Super-store items", "Items total", "Total",
        "[Shop from previous orders]", "Select delivery")));

    BasketSteps.find(BasketSteps.row(basket, ATTA), R.id.tv_offers).performClick();

    // Polls until the fragment tagged "offers-dialog" has a view that shows the atta's offer text.
    BasketSteps.until("the offers", () -> {
      DialogFragment offers = (DialogFragment) ((FragmentActivity) basket)
          .getSupportFragmentManager().findFragmentByTag("offers-dialog");
      return offers != null && offers.getView() != null
          && SignedInHome.texts(offers).contains("Buy 2 and save 5%");
    });
  }
}
