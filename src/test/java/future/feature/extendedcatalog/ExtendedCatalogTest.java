/*
 * Opens the extended catalog through home's banner at index 3 and waits for the served cards. The
 * second test first appends a card with only a title and image URL to the backend's seeded home
 * data, which has to happen before home starts. It then checks that a served card shows while the
 * new one does not.
 */
package future.feature.extendedcatalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;

import future.SignedInHome;

import futuregroup.bigbazaar.R;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Job 16: a banner with the catalog link opens the extended catalog pager with the served cards. */
@RunWith(RobolectricTestRunner.class)
public class ExtendedCatalogTest {

  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  @Test
  public void theCatalogBannerOpensTheCatalogPager() throws Exception {
    Activity home = SignedInHome.start(server.backend);
    SignedInHome.tapBanner(home, 3);
    SignedInHome.idleUntil("the catalog", () -> SignedInHome.destination(home) == R.id.ExtendedCatalogFragment);
    SignedInHome.idleUntil("its cards", () -> SignedInHome.texts(home).contains("Winter essentials"));

  }

  @Test
  public void aCardServedWithoutADescriptionIsLeftOut() throws Exception {
    // The card has a title and image but no description, and that missing field is why it should
    // be left out.
    JsonObject card = new JsonObject();
    card.addProperty("title", "Summer wear");
    card.addProperty("imageURL", "catalog/summer.png");
    server.backend.seed().getAsJsonObject("home").getAsJsonArray("extendedCatalog").add(card);
    Activity home = SignedInHome.start(server.backend);
    SignedInHome.tapBanner(home, 3);
    SignedInHome.idleUntil("the catalog", () -> SignedInHome.destination(home) == R.id.ExtendedCatalogFragment);
    // Waiting for a card that is shown proves the list has loaded, so the absence asserted next is
    // not just a screen still empty.
    SignedInHome.idleUntil("its cards", () -> SignedInHome.texts(home).contains("Winter essentials"));
    // The full text list is the failure message, so a failing run shows what was on screen.
    assertFalse(SignedInHome.texts(home).toString(), SignedInHome.texts(home).contains("Summer wear"));
  }
}
