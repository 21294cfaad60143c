/*
 * Robolectric test that edits the first seeded checkout store, starts the signed-in home, checks
 * that the inactive-store sheet shows its text and that its action leads to the greetings page
 * destination; the JUnit rule runs the backend around the test.
 */
package future.feature.store;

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
import com.google.gson.JsonObject;

/** Job 5: a closed preferred store shows the inactive-store sheet, which leads to another location. */
@RunWith(RobolectricTestRunner.class)
public class InactiveStoreTest {

  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  @Test
  public void aClosedStoreAsksForAnotherLocation() throws Exception {
    JsonObject store = server.backend.seed().getAsJsonObject("checkout").getAsJsonArray("stores").get(0).getAsJsonObject();
    // The seed is changed before home starts, so the edited store is what home receives.
    store.addProperty("storeStatus", "0");
    Activity home = SignedInHome.start(server.backend);

    InactiveStoreFragment sheet = SignedInHome.fragment(home, InactiveStoreFragment.class);
    assertNotNull(sheet);
    assertTrue(SignedInHome.texts(sheet).contains(home.getString(R.string.text_inactive_store)));
    // The click goes through the sheet's dialog view, and the destination is polled rather than
    // read once after the click.
    sheet.getDialog().findViewById(R.id.tv_inactive_store).performClick();
    SignedInHome.idleUntil("the location choice", () -> SignedInHome.destination(home) == R.id.greetingsPageFragment);
  }
}
