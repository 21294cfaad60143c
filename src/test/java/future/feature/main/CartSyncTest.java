/*
 * Exercises the app's cart repository while signed in against a BasketSteps backend. It reads
 * results from two sides: the badge text on the main screen and the cart lines recorded by the
 * backend's CartRoutes. setUp builds the backend, its cart area, the Home activity and the
 * repository in that order, and tearDown stops the backend. The tests cover two quick quantity
 * changes, a stock refusal, a resync on resume, emptying the cart, and moving the cart to a new
 * preferred store. PlatformSpinner shadows a platform class for every test here.
 */
package future.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import backend.Backend;
import backend.CartRoutes;

import future.BasketSteps;
import future.FutureApp;
import future.PlatformSpinner;
import future.cart.api.CartRepository;
import future.commons.schema.PreferredStoreDetails;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The cart as the app keeps it, from the main screen's toolbar badge, as customer 1001. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformSpinner.class)
public class CartSyncTest {

  private Backend backend;
  private CartRoutes carts;
  private Activity home;
  private CartRepository cart;

  @Before
  public void setUp() throws Exception {
    backend = BasketSteps.backend();
    carts = backend.area(CartRoutes.class);
    home = BasketSteps.home(backend);
    cart = FutureApp.getInstance().getAppComponent().getCartRepository();
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  /**
   * Returns the badge as a string, so every check compares text, such as "5", not numbers.
   */
  private String badge() {
    return ((TextView) home.findViewById(R.id.tv_cart_quantity)).getText().toString();
  }

  @Test
  public void quantityChangesCountAtOnceAndReachTheCartTogether() {
    // The seeded cart starts with a badge of 3.
    assertEquals("3", badge());

    // The same product is set to 1 and then to 2 at once; only the later quantity should count.
    cart.updateItemQuantity("P1005-1", 1, "2001", null);
    cart.updateItemQuantity("P1005-1", 2, "2001", null);

    // 3 seeded items plus the final quantity 2 gives 5; adding both calls would have shown 6.
    BasketSteps.until("the badge", () -> "5".equals(badge()));
    // Checked right after the badge changes: the backend has no line yet, so the badge is updated
    // before the request reaches the cart.
    assertTrue(!carts.lines(BasketSteps.CUSTOMER).containsKey("P1005-1"));
    // The backend eventually holds a single line with quantity 2, showing the two changes arrived
    // as one.
    BasketSteps.until("the cart's line", () -> Integer.valueOf(2)
        .equals(carts.lines(BasketSteps.CUSTOMER).get("P1005-1")));
  }

  @Test
  public void aQuantityTheStoreLacksShowsItsMessage() {
    // Five units are asked for; the wait below expects the store's stock message in a toast.
    cart.updateItemQuantity("P1003-1", 5, "2001", null);

    BasketSteps.until("the message", () -> "Only 3 available".equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void resumingResyncsTheCart() throws Exception {
    // The backend's cart is changed behind the app's back, so only a resync can show it.
    carts.lines(BasketSteps.CUSTOMER).put("P1005-1", 4);

    BasketSteps.pauseAndResume(home);

    // 3 seeded items plus the 4 added on the backend gives 7 after pause and resume.
    BasketSteps.until("the badge", () -> "7".equals(badge()));
  }

  @Test
  public void emptyingClearsTheCart() {
    cart.empty();

    BasketSteps.until("an empty cart", () -> carts.lines(BasketSteps.CUSTOMER).isEmpty());
    // isShown is false once the badge or any ancestor is hidden, so no count is shown for an empty
    // cart.
    BasketSteps.until("no badge", () -> !home.findViewById(R.id.tv_cart_quantity).isShown());
  }

  @Test
  public void aNewPreferredStoreMovesTheCart() {
    // Saving a preferred store with code 2002 through the user repository is the trigger; the cart
    // itself is not touched.
    FutureApp.getInstance().getAppComponent().getUserRepository().savePreferredStore(
        new PreferredStoreDetails("2", "2002", "Hill Road Store", "active", "400002", "BB", "home"));

    BasketSteps.until("the cart at 2002", () -> "2002".equals(carts.storeCode(BasketSteps.CUSTOMER)));
  }
}
