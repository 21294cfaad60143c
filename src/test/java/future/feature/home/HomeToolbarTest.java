/*
 * Starts Home against the rule's backend and checks the toolbar: its store and address texts, the
 * hidden email-verification icon, the search box hint and the notification icon. It then taps the
 * search box and waits for navigation to reach the search destination.
 */
package future.feature.home;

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

/** Job 3: the home toolbar shows the store and address label, and its search box opens search. */
@RunWith(RobolectricTestRunner.class)
public class HomeToolbarTest {

  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  @Test
  public void toolbarShowsTheStoreAndOpensSearch() throws Exception {
    Activity home = SignedInHome.start(server.backend);
    View toolbar = home.findViewById(R.id.toolbar);
    assertTrue(SignedInHome.texts(toolbar).containsAll(java.util.Arrays.asList("Lake Road Store", "Delivering to home")));
    assertEquals(View.GONE, home.findViewById(R.id.verify_email_iv).getVisibility());
    // The search box is cast to a ViewGroup, and its first child to a TextView; a layout that
    // moves the text field away from index 0 breaks this cast.
    android.widget.TextView search = (android.widget.TextView) ((android.view.ViewGroup) home.findViewById(R.id.home_search_box)).getChildAt(0);
    assertEquals("Search for item", search.getHint().toString());
    // Only checks that a drawable is set, not which one.
    assertTrue(((android.widget.ImageView) home.findViewById(R.id.iv_notification)).getDrawable() != null);

    home.findViewById(R.id.home_search_box).performClick();
    // Compares the current navigation destination with the nav graph's search fragment id, waiting
    // because the tap navigates asynchronously.
    SignedInHome.idleUntil("search", () -> SignedInHome.destination(home) == R.id.searchFragment);
  }
}
