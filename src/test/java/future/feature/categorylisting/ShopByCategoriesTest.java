/*
 * Checks the Categories tab of the signed-in home. Selecting the tab through the bottom navigation
 * loads the store's category tree, and tapping a group row opens the product list for that group.
 * The backend comes from a rule field, and each step waits on the main looper until its text or
 * destination shows.
 */
package future.feature.categorylisting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import future.SignedInHome;

import futuregroup.bigbazaar.R;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Job 13: the Categories tab lists the store's category tree; a sub-category opens its products. */
@RunWith(RobolectricTestRunner.class)
public class ShopByCategoriesTest {

  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  @Test
  public void aSubCategoryOfTheTreeOpensItsProducts() throws Exception {
    Activity home = SignedInHome.start(server.backend);
    BottomNavigationView tabs = home.findViewById(R.id.navigation);
    tabs.setSelectedItemId(R.id.categoriesFragment);
    SignedInHome.idleUntil("the category tree", () -> SignedInHome.texts(home).contains("Personal Care"));
    android.widget.TextView snacks = null;
    androidx.recyclerview.widget.RecyclerView groups = home.findViewById(R.id.rv_category_detail);
    // The last TextView reading Snacks is kept.
    for (View row : SignedInHome.views(groups, android.widget.TextView.class)) {
      if ("Snacks".contentEquals(((android.widget.TextView) row).getText())) {
        snacks = (android.widget.TextView) row;
      }
    }
    View row = snacks;
    // The click listener sits on an ancestor of the label, so the walk climbs until it reaches a
    // view that has one.
    while (!row.hasOnClickListeners()) {
      row = (View) row.getParent();
    }
    row.performClick();
    // Waits for the navigation destination first, then for the result count, which shows only once
    // the products have loaded.
    SignedInHome.idleUntil("the product list", () -> SignedInHome.destination(home) == R.id.plpFragment);
    SignedInHome.idleUntil("its products", () -> SignedInHome.texts(home).contains("2 results for Snacks"));
  }
}
