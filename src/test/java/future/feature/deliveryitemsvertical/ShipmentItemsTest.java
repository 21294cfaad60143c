/*
 * Opens a scheduled order's details from home, then the order's own details, and checks its
 * shipment group's strip of items. View all then opens the full list, whose first row must be the
 * expected product. Each step waits until its rows are present before it reads them.
 */
package future.feature.deliveryitemsvertical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import future.BasketSteps;
import future.Screens;
import future.StartApp;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: an order's shipment group shows its items' strip, and "View all" lists them. */
@RunWith(RobolectricTestRunner.class)
public class ShipmentItemsTest {

  /**
   * Assigned inside the test rather than at construction, so tearDown stops whichever backend the
   * test created.
   */
  private Backend backend;

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void theOrdersInStoreGroupShowsItsItemsAndViewAllListsThem() throws Exception {
    backend = BasketSteps.backend();
    Activity home = BasketSteps.home(backend);
    // The scheduled order on home, its details, then the order's own details.
    home.findViewById(R.id.scheduled_orders_recycler).findViewById(R.id.image).performClick();
    Screens.click(home, R.id.more_details);
    RecyclerView strip = Screens.shown(home, R.id.delivery_item_list);
    // The order's in-store group holds two items, so the strip is ready once it has two rows.
    Screens.until("the strip of the 2 in-store items", () -> strip.getChildCount() == 2);

    Screens.click(home, R.id.delivery_view_all_btn);
    RecyclerView items = Screens.shown(home, R.id.item_recycler);
    // The adapter count shows two items are bound, but only a laid-out child can be read below, so
    // both conditions must hold before getChildAt(0).
    Screens.until("the listed items", () -> items.getAdapter().getItemCount() == 2 && items.getChildCount() > 0);
    assertTrue(Screens.allTexts(home).contains("In-store items"));
    assertEquals("Basmati Rice", StartApp.texts(items.getChildAt(0)).get(0));
  }
}
