/*
 * Signs in through the OTP flow against a Screens backend, then opens MainActivity with VIEW
 * intents and checks where each link lands. The links tested are my orders, my account, a link
 * with no host that falls back to Home, and product listings filtered by a brand query or a brand
 * page path. open builds an https link from the deep-link host string resource and starts a fresh
 * activity for it.
 */
package future.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.Backend;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import future.Screens;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.net.Uri;

import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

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

  private Activity open(String path) {
    Intent link = new Intent(Intent.ACTION_VIEW,
        Uri.parse("https://" + home.getString(R.string.deep_link_host_url) + "/" + path));
    // Naming the class makes the intent explicit, so the activity is built for it without intent
    // resolution.
    link.setClass(home, MainActivity.class);
    // setup drives the new activity through create, start and resume before the test reads it.
    Activity opened = Robolectric.buildActivity(MainActivity.class, link).setup().get();
    return opened;
  }

  @Test
  public void linksOpenMyAccountAndMyOrders() {
    Activity orders = open("my-orders");
    Screens.untilShown(orders, "My orders");

    Activity account = open("my-account");
    // The account page shows the signed-in customer's mobile number.
    Screens.untilShown(account, "9876543210");
  }

  @Test
  public void aLinkWithNoHostOpensTheAppOnHome() {
    // An opaque URI with no host; the app must still open, on the Home tab.
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp:offers"));
    link.setClass(home, MainActivity.class);
    Activity opened = Robolectric.buildActivity(MainActivity.class, link).setup().get();
    BottomNavigationView tabs = opened.findViewById(R.id.navigation);
    assertEquals(R.id.homeFragment, tabs.getSelectedItemId());
  }

  @Test
  public void aBrandLinkListsThatBrandsProductsOnly() {
    // %20 decodes to a space, so the filter is the two-word brand name.
    Activity list = open("search?brand=Harvest%20Fields");
    androidx.recyclerview.widget.RecyclerView rows = Screens.shown(list, R.id.rv_product_listing);
    // The adapter may be null or empty until the products load, so both conditions are polled.
    Screens.until("the list", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
    // Only the two products of that brand are listed.
    assertEquals(2, rows.getAdapter().getItemCount());

    // A brand page's link: the app lower-cases its path and takes the brand after the last '-'.
    Activity brandPage = open("brand/shop-Crunchy%20Bites");
    Screens.untilShown(brandPage, "Crunchy Bites Salted Potato Chips");
    androidx.recyclerview.widget.RecyclerView brandRows = Screens.shown(brandPage, R.id.rv_product_listing);
    assertEquals(2, brandRows.getAdapter().getItemCount());
  }
}
