/*
 * Checks the grocery product details, reached by tapping the atta in an "atta" search list; setUp
 * does this against a fresh backend for every test. Each test starts on those details and reads
 * the screen through ShopScreens, whose waits last until a condition holds and no HTTP call is
 * running. The tests cover the page's brand and recommendations, the backend's viewed list,
 * opening a recommended product, a link to an unknown SKU, and the image zoom dialog.
 */
package future.feature.productdetail;

import static future.feature.product.ShopScreens.clickFirstClickable;
import static future.feature.product.ShopScreens.clickText;
import static future.feature.product.ShopScreens.idleUntil;
import static future.feature.product.ShopScreens.navigator;
import static future.feature.product.ShopScreens.shownFragment;
import static future.feature.product.ShopScreens.texts;
import static future.feature.product.ShopScreens.view;
import static future.feature.product.ShopScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import backend.Backend;
import backend.ProductRoutes;

import future.feature.home.network.model.ItemData;
import future.feature.product.ShopScreens;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Grocery product details, opened from a row of the product list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ProductDetailTest {

  private Backend backend;
  private Activity screen;

  @Before
  public void setUp() throws Exception {
    backend = ShopScreens.backend();
    screen = ShopScreens.signedIn(backend);
    navigator(screen).openPlp(ItemData.builder().searchTerm("atta").build(), "Home");
    waitForText(screen, "Harvest Fields Whole Wheat Atta");
    clickText(screen, "Harvest Fields Whole Wheat Atta");
    // The details show the name without its brand, so "Whole Wheat Atta" alone marks the page as
    // open.
    idleUntil("product details", () -> texts(screen).contains("Whole Wheat Atta"));
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void aRowOpensTheDetailsWithRecommendationsAndIsRecordedAsViewed() {
    assertEquals("Harvest Fields", ((TextView) view(screen, R.id.product_brand)).getText().toString());
    waitForText(screen, "Members Also Buy");
    waitForText(screen, "Similar Products"); // the sections stand one under another
    assertTrue(texts(screen).toString(), texts(screen).contains("Salted Potato Chips"));
    assertTrue(texts(screen).toString(), texts(screen).contains("View all"));
    // Opening the details records the product's SKU P1001 first in customer "1001"'s viewed list.
    assertEquals("P1001", backend.area(ProductRoutes.class).viewedSkus("1001").get(0));
  }

  @Test
  public void aRecommendedProductOpensItsOwnDetails() {
    waitForText(screen, "Salted Potato Chips");
    clickText(screen, "Salted Potato Chips");
    idleUntil("the chips' details", () -> texts(screen).contains("Crunchy Bites"));
    assertEquals("Crunchy Bites", ((TextView) view(screen, R.id.product_brand)).getText().toString());
  }

  @Test
  public void aLinkToAnUnknownProductSaysSomethingWentWrongAndGoesBack() {
    // A details link for an SKU the backend does not know.
    navigator(screen).openUri(android.net.Uri.parse("shopapp://view/productDetails/?sku=NOPE"));
    waitForText(screen, "Something went wrong");
    clickText(screen, "OK");
    // After OK, the app returns to the atta's details.
    idleUntil("back on the atta", () -> texts(screen).contains("Whole Wheat Atta"));
  }

  @Test
  public void tappingAnImageOpensTheZoomPager() {
    androidx.viewpager.widget.ViewPager pager = view(screen, R.id.pager);
    // The pager's adapter is set only after the images arrive, so both null and an empty adapter
    // are waited out.
    idleUntil("images", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
    // instantiateItem builds the first page's view so that its clickable image can be found.
    android.view.View page = (android.view.View) pager.getAdapter().instantiateItem(pager, 0);
    assertTrue(clickFirstClickable(page));
    // The zoom opens as a fragment under the tag "product-detail" and must be resumed before it is
    // read.
    ZoomImageDialogFragment zoom = (ZoomImageDialogFragment) shownFragment(screen, "product-detail");
    assertEquals("Whole Wheat Atta", ((TextView) zoom.getView().findViewById(R.id.tv_toolbar_header)).getText().toString());
  }
}
