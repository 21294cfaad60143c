/*
 * Checks that tapping home's banner at index 1 navigates to the generic CMS fragment, and that the
 * page then loads its own tile and title. The rule supplies the backend that home starts against.
 */
package future.feature.cms;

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


/** Job 15: a banner linking a CMS page opens that page with its own containers. */
@RunWith(RobolectricTestRunner.class)
public class GenericCmsPageTest {

  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  @Test
  public void theGroceryOffersBannerOpensItsCmsPage() throws Exception {
    Activity home = SignedInHome.start(server.backend);
    SignedInHome.tapBanner(home, 1);
    // Waits for the navigation first and then, separately, for the tiles, since the page's content
    // may come in after the fragment is on screen.
    SignedInHome.idleUntil("the CMS page", () -> SignedInHome.destination(home) == R.id.genericCmsFragment);
    SignedInHome.idleUntil("its tiles", () -> SignedInHome.texts(home).contains("Atta and flours"));
    assertTrue(SignedInHome.texts(home).contains("Grocery offers"));
  }
}
