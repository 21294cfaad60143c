/*
 * Checks under Robolectric that Home's feed shows the containers of the CMS page served by the
 * test backend. It also checks that when the page's alias is withdrawn, Home offers one Retry
 * dialog, and that Retry loads the page once the alias is back. Each test takes its backend from
 * the rule field, starts Home against it through SignedInHome, and reads on-screen text through
 * SignedInHome helpers. The feed test walks the list one position at a time because a RecyclerView
 * binds only the rows near its viewport.
 */
package future.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import future.FutureApp;
import future.Screens;
import future.SignedInHome;
import future.feature.retry.RetryDialogFragment;

import futuregroup.bigbazaar.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: Home shows the CMS page the backend serves for the preferred store. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

  /**
   * A JUnit rule on an instance field, so each test gets its own backend whose seed it may edit
   * without affecting the other test.
   */
  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  @Test
  public void homeShowsTheContainersOfTheStoresCmsPage() throws Exception {
    Activity home = SignedInHome.start(server.backend);

    RecyclerView feed = home.findViewById(R.id.home_recycler);
    // A set, because a row seen after several scrolls adds its texts again; the check only needs
    // each caption seen at least once.
    Set<String> seen = new HashSet<>();
    // The item count is read again on every pass, so rows added while the feed loads are still
    // visited.
    for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
      ((LinearLayoutManager) feed.getLayoutManager()).scrollToPositionWithOffset(i, 0);
      // Robolectric's main looper is paused, so advancing it by 100 ms runs the layout and posted
      // work the scroll queued.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      seen.addAll(SignedInHome.texts(feed));
    }
    // The set is the failure message, so a failing run lists every caption that was found.
    assertTrue(seen.toString(), seen.containsAll(Arrays.asList("Offers of the week",
        "Shop by category", "Snacks", "Personal Care")));
  }

  /** Its error path: a page the CMS does not serve offers Retry, which loads the page once served. */
  @Test
  public void aMissingPageOffersRetryWhichLoadsItOnceServed() throws Exception {
    // The alias object is edited in place in the live seed, so the next request finds no home_bb
    // page; the removed element is kept so it can be put back.
    JsonObject aliases = server.backend.seed().getAsJsonObject("home").getAsJsonObject("pageAliases");
    JsonElement page = aliases.remove("home_bb");
    Activity home = SignedInHome.start(server.backend);
    Screens.shown(home, R.id.retry);
    // Each failed call asks for the dialog: one shows, so one Retry loads the page.
    SignedInHome.idleUntil("the calls", () -> FutureApp.getInstance().getAppComponent().okHttpClient()
        .dispatcher().runningCallsCount() == 0);
    // Counts every RetryDialogFragment in the fragment manager, so a second dialog from a second
    // failed call fails this check.
    assertEquals(1, ((FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
        .filter(fragment -> fragment instanceof RetryDialogFragment).count());
    assertEquals(View.VISIBLE, home.findViewById(R.id.refresh).getVisibility());

    // Restoring the same element under the same alias makes the page served again before Retry is
    // tapped.
    aliases.add("home_bb", page);
    Screens.click(home, R.id.retry);
    SignedInHome.idleUntil("the page", () -> SignedInHome.texts(home).contains("Offers of the week"));
    // The refresh view is visible while the page is missing and must be gone once the page has
    // loaded.
    assertEquals(View.GONE, home.findViewById(R.id.refresh).getVisibility());
  }
}
