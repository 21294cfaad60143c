/*
 * Drives quick buy from the bottom navigation against a backend that BasketSteps provides and
 * tearDown stops. The quickBuy helper selects the quick buy item and waits until the chips row
 * shows. Tests then tap add, delete or offer links and poll the backend's cart and wishlist for
 * BasketSteps.CUSTOMER with BasketSteps.until. One test stops the backend and restarts it on the
 * same port to exercise the retry view. Another changes the seed data and posts wishlist additions
 * over HTTP before the screen opens.
 */
package future.feature.quickbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;

import backend.Backend;
import backend.CartRoutes;
import backend.ProductRoutes;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import future.BasketSteps;
import future.PlatformSpinner;
import future.Screens;
import future.SignedInHome;
import future.StartApp;

import futuregroup.bigbazaar.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Quick buy from the bottom bar: previously bought and favourites, as customer 1001. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformSpinner.class, qualifiers = "w411dp-h2400dp")
public class QuickBuyTest {

  /**
   * Product names as rows show them in their product_name view.
   */
  private static final String CHIPS = "Crunchy Bites Salted Potato Chips";
  private static final String RICE = "Golden Grain Basmati Rice";
  private static final String PEANUTS = "Crunchy Bites Masala Peanuts";

  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = BasketSteps.backend();
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  private static View row(Activity activity, String name) {
    // The row whose product_name shows this name, or null; the waits below use null to mean the
    // row is not there yet.
    return BasketSteps.row(activity, R.id.product_name, name);
  }

  private static Activity quickBuy(Backend backend) throws Exception {
    Activity home = BasketSteps.home(backend);
    ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.quickBuyFragment);
    // The chips row is the sign that the previously bought list has loaded.
    BasketSteps.until("the previously bought list", () -> row(home, CHIPS) != null);
    return home;
  }

  @Test
  public void aPreviouslyBoughtProductGoesIntoTheCart() throws Exception {
    Activity hub = quickBuy(backend);
    assertTrue(BasketSteps.texts(hub).toString(), BasketSteps.shows(hub, "Previously Bought")
        && BasketSteps.shows(hub, "Favourites"));
    // Before the tap the chips row offers "Add"; afterwards the cart must hold the chips' line
    // P1004-S with quantity 1.
    assertEquals("Add", ((TextView) BasketSteps.find(row(hub, CHIPS), R.id.btn_add_to_cart)).getText().toString());

    BasketSteps.find(row(hub, CHIPS), R.id.btn_add_to_cart).performClick();

    BasketSteps.until("the chips in the cart", () -> Integer.valueOf(1).equals(
        backend.area(CartRoutes.class).lines(BasketSteps.CUSTOMER).get("P1004-S")));
  }

  @Test
  public void retryWhileTheBackendIsDownAsksAgainAndOnceItIsBackLoadsTheFavourites() throws Exception {
    Activity hub = BasketSteps.home(backend);
    // The port is kept so the backend can start again at the address the app already uses.
    int port = URI.create(backend.url()).getPort();
    // Stopped before quick buy opens, so its first load fails and the retry view shows.
    backend.stop();
    ((BottomNavigationView) hub.findViewById(R.id.navigation)).setSelectedItemId(R.id.quickBuyFragment);
    Screens.touch(Screens.shown(hub, R.id.retry));

    // The retry touched while the backend is still down must show the retry view again.
    View again = Screens.shown(hub, R.id.retry);
    // Back on the same port; the second retry then reaches it.
    backend.start(port);
    Screens.touch(again);

    ((TabLayout) hub.findViewById(R.id.tabs_product_list)).getTabAt(1).select();
    // Tab 1 is the favourites, where the rice must appear.
    BasketSteps.until("the favourites", () -> row(hub, RICE) != null);
  }

  @Test
  public void aFavouriteGoesIntoTheCartAndRemovedLeavesTheWishlistEmpty() throws Exception {
    // The rice is taken out of the cart first so that its favourites row offers "Add" instead of a
    // stepper.
    backend.area(CartRoutes.class).lines(BasketSteps.CUSTOMER).remove("P1002-1");
    Activity hub = quickBuy(backend);
    // The Offers list (a tap after the bar's debounce) and Back: the tabs' pages build their views again.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    ((BottomNavigationView) hub.findViewById(R.id.navigation)).setSelectedItemId(R.id.offersFragment);
    // Leaves quick buy for the offers list; Back then returns and the tabs' pages are built again.
    BasketSteps.until("the offers list", () -> SignedInHome.destination(hub) == R.id.plpFragment);
    hub.onBackPressed();
    BasketSteps.until("quick buy again", () -> row(hub, CHIPS) != null);
    // The favourites page, in place at once: a tab's slide moves on only as frames are drawn.
    ((androidx.viewpager.widget.ViewPager) hub.findViewById(R.id.viewpager_product_list)).setCurrentItem(1, false);
    BasketSteps.until("the favourites", () -> row(hub, RICE) != null);
    // The rice row's add button on the favourites page.
    TextView add = (TextView) BasketSteps.find(row(hub, RICE), R.id.btn_add_to_cart);
    assertEquals("Add", add.getText().toString());
    Screens.touch(add);
    BasketSteps.until("the rice in the cart", () -> Integer.valueOf(1).equals(
        backend.area(CartRoutes.class).lines(BasketSteps.CUSTOMER).get("P1002-1")));

    // The delete icon on the rice row removes P1002 from the "Your List" wishlist.
    BasketSteps.find(row(hub, RICE), R.id.wish_item_delete).performClick();

    BasketSteps.until("the wishlist without rice", () -> !backend.area(ProductRoutes.class)
        .wishlistSkus(BasketSteps.CUSTOMER, "Your List").contains("P1002"));
    // The empty line then shows, which requires the rice to have been the only favourite left.
    BasketSteps.until("the empty page's line", () -> BasketSteps.shows(hub, hub.getString(R.string.wishlist_empty)));
  }

  @Test
  public void aFavouritesOffersLinkListsTheOffersAndOneWithNoVariantSaysOutOfStock() throws Exception {
    // The chips have two offers; the peanuts (the catalog's fifth), left with no variant, are out
    // of stock. The stand-in's product search can't price a product without variants, so this
    // test goes no further than quick buy.
    backend.seed().getAsJsonObject("product").getAsJsonArray("catalog").get(4).getAsJsonObject()
        .add("simples", new JsonArray());
    // Both favourites are added before quick buy opens so that its first load lists them.
    addFavourite("P1004");
    addFavourite("P1005");
    Activity hub = quickBuy(backend);
    ((androidx.viewpager.widget.ViewPager) hub.findViewById(R.id.viewpager_product_list)).setCurrentItem(1, false);
    // The peanuts row is the sign the favourites page has loaded.
    BasketSteps.until("the favourites", () -> favourite(hub, PEANUTS) != null);

    // The rice is in the cart (2): its stepper shows.
    assertTrue(BasketSteps.find(favourite(hub, RICE), R.id.wish_add_product) != null);
    // The peanuts have no variant left after the seed change, so their row shows "Out of stock".
    View peanuts = favourite(hub, PEANUTS);
    assertEquals("Out of stock",
        ((TextView) BasketSteps.find(peanuts, R.id.btn_out_of_stock)).getText().toString());
    // None of the stepper's three controls may exist on the out-of-stock row.
    for (int id : new int[] {R.id.wish_remove_product, R.id.wish_product_count, R.id.wish_add_product}) {
      assertEquals(null, BasketSteps.find(peanuts, id));
    }

    // The chips have two offers, so their row offers "More offers".
    TextView more = (TextView) BasketSteps.find(favourite(hub, CHIPS), R.id.product_more);
    assertEquals("More offers", more.getText().toString());
    Screens.touch(more);
    BasketSteps.until("the offers list", () -> ShadowDialog.getLatestDialog() != null
        && StartApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
            .contains("Extra 5% for members"));
  }

  /** The favourites page's row that shows this product (the previously bought page may show it too), or null. */
  private static View favourite(Activity hub, String product) {
    // proceed_wishlist marks the favourites page; its parent is searched so that the previously
    // bought page's row is not picked. When the page is missing, the result is null.
    View page = hub.findViewById(R.id.proceed_wishlist);
    return page == null ? null : BasketSteps.row((View) page.getParent(), R.id.product_name, product);
  }

  /** The heart's request: the product goes into customer 1001's favourites. */
  private void addFavourite(String sku) throws Exception {
    // Posts the same body the heart sends, naming the SKU and BasketSteps.CUSTOMER.
    HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "api/v1/wishlist/add").openConnection();
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = connection.getOutputStream()) {
      out.write(("{\"sku\":\"" + sku + "\",\"customerId\":\"" + BasketSteps.CUSTOMER + "\"}")
          .getBytes(StandardCharsets.UTF_8));
    }
    // Only a 200 answer counts as added; getResponseCode also completes the request before the
    // connection is closed.
    assertEquals(200, connection.getResponseCode());
    connection.disconnect();
  }

  @Test
  public void theBasketsShopFromPreviousOrderOpensQuickBuyAndItsCartGoesBack() throws Exception {
    Activity basket = BasketSteps.open(backend);

    // The basket's "shop from previous order" button opens quick buy inside the same activity.
    BasketSteps.find(basket.getWindow().getDecorView(), R.id.btn_shop_from_previous_order)
        .performClick();
    // Quick buy counts as open when the chips row and the go-to-basket button both show.
    BasketSteps.until("quick buy", () -> row(basket, CHIPS) != null
        && BasketSteps.find(basket.getWindow().getDecorView(), R.id.go_to_basket) != null);

    BasketSteps.find(basket.getWindow().getDecorView(), R.id.go_to_basket).performClick();
    // The go-to-basket button returns to "My Basket".
    BasketSteps.until("the basket", () -> BasketSteps.shows(basket, "My Basket"));
  }
}
