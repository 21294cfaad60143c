/*
 * Both tests clear member 1001's preferred store before home starts, so home opens a bottom sheet
 * listing the stores near the saved address. The first test taps a store and waits for the backend
 * to record its id and for the sheet to close. The second expands and then collapses the sheet,
 * and checks that it stays on screen while no store is chosen.
 */
package future.feature.deliverystore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import backend.Backend;
import backend.OnboardingRoutes;

import future.BasketSteps;
import future.Screens;
import future.StartApp;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: a member with an address but no preferred store picks one from the delivery-store sheet. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryStoreSheetTest {

  private Backend backend;

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void theStoreTappedBecomesThePreferredStore() throws Exception {
    backend = BasketSteps.backend();
    OnboardingRoutes onboarding = backend.area(OnboardingRoutes.class);
    // Must run before home starts, because the sheet is only expected when the member has no
    // preferred store.
    onboarding.forgetPreferredStore("1001");
    Activity home = BasketSteps.home(backend);

    // Home opens the sheet with the stores near the saved address, nearest first.
    RecyclerView stores = Screens.shown(home, R.id.store_recycler);
    Screens.until("the stores near the address", () -> stores.getChildCount() == 2);
    // The first row is the nearest store, and its texts read as name, street, distance 0.0 and
    // unit km.
    assertEquals("[Lake Road Store, 12 Lake Road, 0.0, km]", StartApp.texts(stores.getChildAt(0)).toString());
    // Tapping the second store rather than the first shows that the saved id follows the row
    // tapped, not the list order.
    Screens.rowWithText(stores, "Market Street Store").findViewById(R.id.root).performClick();

    Screens.until("the store saved", () -> "2002".equals(onboarding.preferredStoreOf("1001")));
    // The sheet counts as closed once its recycler can no longer be found.
    Screens.until("the sheet closed", () -> Screens.find(home, R.id.store_recycler) == null);
  }

  @Test
  public void draggingTheSheetDownDoesNotCloseItWhileNoStoreIsChosen() throws Exception {
    backend = BasketSteps.backend();
    backend.area(OnboardingRoutes.class).forgetPreferredStore("1001");
    Activity home = BasketSteps.home(backend);
    RecyclerView stores = Screens.shown(home, R.id.store_recycler);
    Screens.until("the stores near the address", () -> stores.getChildCount() == 2);

    // The user pulls the sheet up and drags it down again.
    BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(
        Screens.find(home, com.google.android.material.R.id.design_bottom_sheet));
    // Expanding and then collapsing stands for the drag, and each state is waited for before the
    // next step.
    sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    Screens.until("the sheet expanded", () -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
    sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    Screens.until("the sheet collapsed", () -> sheet.getState() == BottomSheetBehavior.STATE_COLLAPSED);
    // Collapsed is not hidden: the recycler must still be on screen because no store has been
    // picked.
    assertNotNull("the sheet still shown", Screens.find(home, R.id.store_recycler));
  }
}
