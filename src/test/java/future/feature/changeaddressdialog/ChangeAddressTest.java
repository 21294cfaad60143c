/*
 * Checks that choosing a saved address served by another store, with items already in the cart,
 * asks for confirmation and then moves the cart. The test goes from the store address bar through
 * the saved addresses, the delivery-store sheet and the update button. It then accepts the
 * change-address sheet and polls the backend for the cart's store code. Sheets are found by
 * fragment tag and count as present only while shown.
 */
package future.feature.changeaddressdialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import backend.Backend;
import backend.CartRoutes;

import future.BasketSteps;
import future.PlatformSpinner;
import future.StartApp;

import futuregroup.bigbazaar.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** With items in the cart, moving to an address served by another store asks first. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformSpinner.class, qualifiers = "w411dp-h2400dp")
public class ChangeAddressTest {

  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = BasketSteps.backend();
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  private static View sheetView(Activity activity, String tag) {
    DialogFragment sheet = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
        .findFragmentByTag(tag);
    // Gives null when the sheet is absent, has no view yet or is hidden, so waits can test both
    // its arrival and its dismissal.
    return sheet == null || sheet.getView() == null || !sheet.getView().isShown() ? null : sheet.getView();
  }

  private static View rowOf(View root, String text) {
    for (View view : future.SignedInHome.views(root, android.widget.TextView.class)) {
      if (text.equals(((android.widget.TextView) view).getText().toString())) {
        View row = view;
        // Climbs from the label to its enclosing R.id.root row. If the top of the hierarchy comes
        // first, null is returned instead of some other view.
        while (row.getId() != R.id.root && row.getParent() instanceof View) {
          row = (View) row.getParent();
        }
        return row.getId() == R.id.root ? row : null;
      }
    }
    return null;
  }

  @Test
  public void confirmingTheNewAddressMovesTheCartToItsStore() throws Exception {
    Activity home = BasketSteps.home(backend);
    View decor = home.getWindow().getDecorView();
    BasketSteps.find(decor, R.id.store_address_lay).performClick();
    BasketSteps.until("the saved addresses", () -> BasketSteps.row(home, R.id.addressTag, "Work") != null);

    BasketSteps.find(BasketSteps.row(home, R.id.addressTag, "Work"), R.id.clickableLayout).performClick();
    BasketSteps.until("the stores", () -> sheetView(home, "delivery-store") != null
        && rowOf(sheetView(home, "delivery-store"), "Market Street Store") != null);
    rowOf(sheetView(home, "delivery-store"), "Market Street Store").performClick();
    // The update button is awaited together with the store sheet closing, so the tap lands after
    // the store choice has been taken.
    BasketSteps.until("the update button", () -> BasketSteps.find(decor, R.id.updateAddressButton) != null
        && sheetView(home, "delivery-store") == null);
    BasketSteps.find(decor, R.id.updateAddressButton).performClick();

    BasketSteps.until("the change-address sheet", () -> sheetView(home, "change-address") != null);
    // The sheet's texts in order: the title, the app's store-change message, then its two buttons
    // in brackets.
    assertEquals(Arrays.asList("Change your store?", home.getString(R.string.change_store_message), "[Change]", "[Cancel]"),
        StartApp.texts(sheetView(home, "change-address")));
    sheetView(home, "change-address").findViewById(R.id.dialog_positive_button).performClick();
    // Polled, because the backend records the cart's new store code only after the Change tap is
    // handled.
    BasketSteps.until("the cart at 2002", () -> "2002".equals(
        backend.area(CartRoutes.class).storeCode(BasketSteps.CUSTOMER)));
  }
}
