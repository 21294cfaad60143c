package future.feature.quickbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.Backend;
import backend.CartRoutes;
import backend.ProductRoutes;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import future.BasketSteps;
import future.PlatformSpinner;
import future.Screens;
import future.SignedInHome;

import futuregroup.bigbazaar.R;

import java.net.URI;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Quick buy from the bottom bar: previously bought and favourites, as customer 1001. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformSpinner.class, qualifiers = "w411dp-h2400dp")
public class QuickBuyTest {

  private static final String CHIPS = "Crunchy Bites Salted Potato Chips";
  private static final String RICE = "Golden Grain Basmati Rice";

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
    return BasketSteps.row(activity, R.id.product_name, name);
  }

  private static Activity quickBuy(Backend backend) throws Exception {
    Activity home = BasketSteps.home(backend);
    ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.quickBuyFragment);
    BasketSteps.until("the previously bought list", () -> row(home, CHIPS) != null);
    return home;
  }

  @Test
  public void aPreviouslyBoughtProductGoesIntoTheCart() throws Exception {
    Activity hub = quickBuy(backend);
    assertTrue(BasketSteps.texts(hub).toString(), BasketSteps.shows(hub, "Previously Bought")
        && BasketSteps.shows(hub, "Favourites"));
    assertEquals("Add", ((TextView) BasketSteps.find(row(hub, CHIPS), R.id.btn_add_to_cart)).getText().toString());

    BasketSteps.find(row(hub, CHIPS), R.id.btn_add_to_cart).performClick();

    BasketSteps.until("the chips in the cart", () -> Integer.valueOf(1).equals(
        backend.area(CartRoutes.class).lines(BasketSteps.CUSTOMER).get("P1004-S")));
  }

  @Test
  public void retryWhileTheBackendIsDownAsksAgainAndOnceItIsBackLoadsTheFavourites() throws Exception {
    Activity hub = BasketSteps.home(backend);
    int port = URI.create(backend.url()).getPort();
    backend.stop();
    ((BottomNavigationView) hub.findViewById(R.id.navigation)).setSelectedItemId(R.id.quickBuyFragment);
    Screens.touch(Screens.shown(hub, R.id.retry));

    View again = Screens.shown(hub, R.id.retry);
    backend.start(port);
    Screens.touch(again);

    ((TabLayout) hub.findViewById(R.id.tabs_product_list)).getTabAt(1).select();
    BasketSteps.until("the favourites", () -> row(hub, RICE) != null);
  }

  @Test
  public void aFavouriteGoesIntoTheCartAndRemovedLeavesTheWishlistEmpty() throws Exception {
    backend.area(CartRoutes.class).lines(BasketSteps.CUSTOMER).remove("P1002-1");
    Activity hub = quickBuy(backend);
    // The Offers list (a tap after the bar's debounce) and Back: the tabs' pages build their views again.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    ((BottomNavigationView) hub.findViewById(R.id.navigation)).setSelectedItemId(R.id.offersFragment);
    BasketSteps.until("the offers list", () -> SignedInHome.destination(hub) == R.id.plpFragment);
    hub.onBackPressed();
    BasketSteps.until("quick buy again", () -> row(hub, CHIPS) != null);
    // The favourites page, in place at once: a tab's slide moves on only as frames are drawn.
    ((androidx.viewpager.widget.ViewPager) hub.findViewById(R.id.viewpager_product_list)).setCurrentItem(1, false);
    BasketSteps.until("the favourites", () -> row(hub, RICE) != null);
    TextView add = (TextView) BasketSteps.find(row(hub, RICE), R.id.btn_add_to_cart);
    assertEquals("Add", add.getText().toString());
    Screens.touch(add);
    BasketSteps.until("the rice in the cart", () -> Integer.valueOf(1).equals(
        backend.area(CartRoutes.class).lines(BasketSteps.CUSTOMER).get("P1002-1")));

    BasketSteps.find(row(hub, RICE), R.id.wish_item_delete).performClick();

    BasketSteps.until("the wishlist without rice", () -> !backend.area(ProductRoutes.class)
        .wishlistSkus(BasketSteps.CUSTOMER, "Your List").contains("P1002"));
    BasketSteps.until("the empty page's line", () -> BasketSteps.shows(hub, hub.getString(R.string.wishlist_empty)));
  }

  @Test
  public void theBasketsShopFromPreviousOrderOpensQuickBuyAndItsCartGoesBack() throws Exception {
    Activity basket = BasketSteps.open(backend);

    BasketSteps.find(basket.getWindow().getDecorView(), R.id.btn_shop_from_previous_order)
        .performClick();
    BasketSteps.until("quick buy", () -> row(basket, CHIPS) != null
        && BasketSteps.find(basket.getWindow().getDecorView(), R.id.go_to_basket) != null);

    BasketSteps.find(basket.getWindow().getDecorView(), R.id.go_to_basket).performClick();
    BasketSteps.until("the basket", () -> BasketSteps.shows(basket, "My Basket"));
  }
}
