/*
 * Starts the signed-in home and checks that the app-wide category-brand mapping it fills lists the
 * store's two fashion category codes, in order.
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

import future.FutureApp;

/** Job 12: Home keeps the store's fashion categories for the product screens. */
@RunWith(RobolectricTestRunner.class)
public class CategoryBrandMappingTest {

  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  @Test
  public void homeKeepsTheFashionCategoriesOfTheStore() throws Exception {
    // Cleared first because the field is static, so afterwards only this start can have set the
    // value asserted.
    FutureApp.categoryBrandMapping = null;
    SignedInHome.start(server.backend);
    assertEquals(java.util.Arrays.asList("30-C", "31-C"), FutureApp.categoryBrandMapping.fashion());
  }
}
