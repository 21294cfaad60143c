/*
 * Checks fashion product details reached two ways: from a product list via its View button, and
 * from a product link. The shared helper opens the list with a search term, waits for its single
 * result, taps View, and waits until the product's name is shown. The tests then check brand and
 * sizes, or open and close the size chart dialog. The screen is configured 1200dp tall to give the
 * long detail page more room to lay out.
 */
package future.feature.fashiondetail;

import static future.feature.product.ShopScreens.clickText;
import static future.feature.product.ShopScreens.idleUntil;
import static future.feature.product.ShopScreens.navigator;
import static future.feature.product.ShopScreens.shownFragment;
import static future.feature.product.ShopScreens.texts;
import static future.feature.product.ShopScreens.view;
import static future.feature.product.ShopScreens.waitForText;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.Backend;

import future.feature.home.network.model.ItemData;
import future.feature.product.ShopScreens;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Fashion product details, opened from a row of a fashion search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FashionDetailTest {

  private Backend backend;
  private Activity screen;

  @Before
  public void setUp() throws Exception {
    backend = ShopScreens.backend();
    screen = ShopScreens.signedIn(backend);
  }

  /**
   * Leaves the details open for the caller, and each step waits for the previous screen's text
   * before acting on it.
   */
  private void openFromTheList() {
    navigator(screen).openPlp(ItemData.builder().searchTerm("casual shirt").build(), "Home");
    waitForText(screen, "1 result for casual shirt");
    clickText(screen, "View");
    idleUntil("fashion details", () -> texts(screen).contains("Cotton Casual Shirt"));
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void aFashionRowOpensTheDetailsWithItsSizes() {
    openFromTheList();
    assertTrue(texts(screen).toString(), texts(screen).contains("Urban Thread"));
    // S and M are matched as whole entries of the text list, so they must be separate size labels,
    // not parts of longer text.
    assertTrue(texts(screen).toString(), texts(screen).contains("S"));
    assertTrue(texts(screen).toString(), texts(screen).contains("M"));
  }

  @Test
  public void theSizeChartLinkShowsTheChart() {
    openFromTheList();
    view(screen, R.id.pdp_fashion_size_chart).performClick();
    SizeChartDialog chart = (SizeChartDialog) shownFragment(screen, "SizeChartDialog");
    chart.getView().findViewById(R.id.size_chart_close).performClick();
    // The chart counts as closed once its fragment is no longer added.
    idleUntil("chart closed", () -> !chart.isAdded());
  }

  @Test
  public void aProductLinkToAFashionProductGoesOnToTheFashionDetails() {
    navigator(screen).openUri(android.net.Uri.parse("shopapp://view/productDetails/?sku=P3001"));
    // Requires both the destination and the product's name, so reaching the fashion details before
    // its data arrives does not pass.
    idleUntil("the fashion details", () -> future.SignedInHome.destination(screen) == R.id.PDPFashion
        && texts(screen).contains("Cotton Casual Shirt"));
  }
}
