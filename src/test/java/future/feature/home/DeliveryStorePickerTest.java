/*
 * Covers Home for member 1001 without a preferred store, in two cases. With a saved address, Home
 * shows the delivery-store sheet, and tapping a store saves its id at the backend, puts its name
 * on the toolbar and loads that store's home page. With the addresses cleared as well, Home goes
 * to the greetings page instead.
 */
package future.feature.home;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;

import backend.AccountRoutes;
import backend.OnboardingRoutes;

import future.Screens;
import future.SignedInHome;
import future.feature.deliverystore.DeliveryStoreFragment;

import futuregroup.bigbazaar.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: without a preferred store Home asks for one near the saved address, then loads it. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryStorePickerTest {

  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  @Test
  public void thePickedStoreIsSavedAndHomeShowsIt() throws Exception {
    OnboardingRoutes onboarding = server.backend.area(OnboardingRoutes.class);
    onboarding.forgetPreferredStore("1001");
    Activity home = SignedInHome.start(server.backend);

    SignedInHome.idleUntil("the store sheet", () -> SignedInHome.fragment(home, DeliveryStoreFragment.class) != null);
    DeliveryStoreFragment sheet = SignedInHome.fragment(home, DeliveryStoreFragment.class);
    SignedInHome.idleUntil("the stores near home", () -> SignedInHome.texts(sheet).contains("Market Street Store"));
    // The rows live in the sheet's dialog window, not the activity, so the recycler is looked up
    // there.
    RecyclerView stores = sheet.getDialog().findViewById(R.id.store_recycler);
    Screens.rowWithText(stores, "Market Street Store").findViewById(R.id.root).performClick();
    // The waits run in sequence: first the backend has the store, then the toolbar names it, then
    // the store's content appears.
    SignedInHome.idleUntil("the store saved", () -> "2002".equals(onboarding.preferredStoreOf("1001")));
    SignedInHome.idleUntil("the store on the toolbar",
        () -> SignedInHome.texts(home.findViewById(R.id.toolbar)).contains("Market Street Store"));
    SignedInHome.idleUntil("the store's home page", () -> SignedInHome.texts(home).contains("Fashion for you"));
  }

  @Test
  public void withNeitherStoreNorAddressHomeAsksForALocation() throws Exception {
    server.backend.area(OnboardingRoutes.class).forgetPreferredStore("1001");
    // Clearing the addresses on top of forgetting the store leaves Home no address to search near.
    server.backend.area(AccountRoutes.class).addresses("1001").clear();
    Activity home = SignedInHome.start(server.backend);

    SignedInHome.idleUntil("the location choice", () -> SignedInHome.destination(home) == R.id.greetingsPageFragment);
  }
}
