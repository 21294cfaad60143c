/*
 * Taps Home feed tiles by their caption and checks where each one leads: a category tile to its
 * product list, a request-type tile to the new-in-store list, and the categories link to the
 * category tree. tile scrolls the feed one position at a time and searches each bound state with
 * find for a TextView holding the caption. It returns that view's parent as the tile to click, and
 * the tests then wait through SignedInHome for the destination and its texts.
 */
package future.feature.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import future.SignedInHome;

import futuregroup.bigbazaar.R;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2 (and 14 from Home): a tapped home tile opens what its link names. */
@RunWith(RobolectricTestRunner.class)
public class HomeWidgetTapTest {

  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  /** The tile whose caption is this text, in the home feed. */
  static View tile(Activity home, String caption) {
    RecyclerView feed = home.findViewById(R.id.home_recycler);
    // After each scroll the whole recycler is searched, so a match in any laid-out row returns,
    // not only one at position i.
    for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
      ((LinearLayoutManager) feed.getLayoutManager()).scrollToPositionWithOffset(i, 0);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      View found = find(feed, caption);
      if (found != null) {
        // The caption's direct parent is taken as the clickable tile.
        return (View) found.getParent();
      }
    }
    // Reached only when no bound row held the caption after any scroll.
    throw new AssertionError("No tile " + caption);
  }

  /**
   * Depth-first, parent before children, returning the first match in child order, or null when
   * the tree holds none.
   */
  private static View find(View view, String text) {
    // contentEquals compares characters, so a styled CharSequence from getText matches plain text
    // with the same characters.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test
  public void aCategoryTileOpensItsProductList() throws Exception {
    Activity home = SignedInHome.start(server.backend);

    tile(home, "Snacks").performClick();
    SignedInHome.idleUntil("the product list", () -> SignedInHome.destination(home) == R.id.plpFragment);
    // The list's result line confirms that the products of the tapped category loaded, not just
    // that the destination changed.
    SignedInHome.idleUntil("the category's products",
        () -> SignedInHome.texts(home).contains("2 results for All"));
    assertTrue(SignedInHome.texts(home).contains("Snacks"));
  }

  /** Job 14: a tile linking a list by its request type opens that list (new in store). */
  @Test
  public void aRequestTypeTileOpensThatList() throws Exception {
    Activity home = SignedInHome.start(server.backend);

    tile(home, "New in store").performClick();
    SignedInHome.idleUntil("the new products", () -> SignedInHome.texts(home).contains("Golden Grain Basmati Rice"));
    assertTrue(SignedInHome.texts(home).contains(home.getString(R.string.new_in_store)));
    // This product's absence shows the list holds only what its request type returns, not every
    // product.
    assertFalse(SignedInHome.texts(home).contains("Harvest Fields Whole Wheat Atta"));
  }

  @Test
  public void theCategoriesLinkOpensTheCategoriesTab() throws Exception {
    Activity home = SignedInHome.start(server.backend);

    tile(home, "All categories").performClick();
    // find returns null until the level-one category list exists, so this waits for the categories
    // tab to be built.
    SignedInHome.idleUntil("the category tree", () -> future.Screens.find(home, R.id.rv_category_l1) != null);
  }
}
