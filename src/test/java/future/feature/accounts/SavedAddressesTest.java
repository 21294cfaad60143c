/*
 * Covers the saved-addresses list from two entry points. From the store address on home, choosing
 * another address and one of its stores changes the delivery. From the Accounts menu, a
 * non-default address can be removed. Rows are found by their full address text. The two removal
 * tests differ only in whether the backend is stopped before confirming, which decides between a
 * shorter stored list and a "Something went wrong" toast with the row kept.
 */
package future.feature.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import backend.AccountRoutes;

import future.Screens;
import future.SignedInHome;
import future.core.dialog.LoadingDialog;

import futuregroup.bigbazaar.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 15-16: the saved addresses, choosing the delivery address and its store, removing one. */
@RunWith(RobolectricTestRunner.class)
public class SavedAddressesTest {

  /**
   * Must match the row's text exactly, including the space before each comma and the line breaks,
   * because rows are looked up by this text.
   */
  private static final String WORK = "Tech Park ,\nTower B ,\nKoramangala, Bengaluru";

  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  @Test
  public void fromHomeAnotherAddressAndItsStoreBecomeTheDelivery() throws Exception {
    Activity home = SignedInHome.start(server.backend);
    // Tapping the store address on home opens the address change screen, whose list also shows the
    // current store.
    home.findViewById(R.id.store_address_lay).performClick();
    Screens.untilShown(home, "Change address");
    Screens.untilShown(home, "Lake Road Store");
    // Picking the work address fills store_recycler with that address's stores.
    AccountsMenu.row(Screens.shown(home, R.id.addressList), WORK).findViewById(R.id.clickableLayout).performClick();
    ViewGroup stores = Screens.shown(home, R.id.store_recycler);
    Screens.untilShown(home, "Market Street Store");
    Screens.rowWithText(stores, "Market Street Store").findViewById(R.id.root).performClick();
    // No LoadingDialog fragment may remain once the stores are listed and one is tapped.
    assertNull("the loading closed once the stores came", SignedInHome.fragment(home, LoadingDialog.class));
    Screens.click(home, R.id.updateAddressButton);
    // The cart has items and the store changes: the user confirms.
    Screens.click(home, R.id.dialog_positive_button);

    // After the confirmation the app returns to the main destination, and the work address label
    // appears first.
    SignedInHome.idleUntil("back home", () -> SignedInHome.destination(home) == R.id.mainFragment);
    Screens.untilShown(home, "Delivering to work");
    // The label shows the new address at once and the new store when its save is answered.
    SignedInHome.idleUntil("the new store in the toolbar",
        () -> SignedInHome.texts(home.findViewById(R.id.toolbar)).contains("Market Street Store"));
    // The second stored address of customer 1001 must now be marked default shipping, stored as
    // the string "1".
    assertEquals("1", server.backend.area(AccountRoutes.class).addresses("1001").get(1).get("isDefaultShipping").getAsString());
  }

  @Test
  public void fromAccountsAnAddressIsRemovedButNotTheDefault() throws Exception {
    Activity home = SignedInHome.start(server.backend);
    AccountsMenu.open(home, "Saved addresses");
    RecyclerView list = Screens.shown(home, R.id.addressList);
    assertTrue(Screens.allTexts(home).contains("[Add new address]"));
    // The default address's row hides its remove button, so only other addresses can be removed
    // here.
    assertEquals(View.GONE, AccountsMenu.row(list, "Home").findViewById(R.id.removeAddressBtn).getVisibility());

    View work = AccountsMenu.row(list, WORK);
    // The more button is tapped first, and then remove, which asks for confirmation in the latest
    // dialog.
    work.findViewById(R.id.address_more).performClick();
    work.findViewById(R.id.removeAddressBtn).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();

    SignedInHome.idleUntil("the row gone", () -> !Screens.allTexts(home).contains(WORK));
    // Customer 1001 is left with one stored address.
    assertEquals(1, server.backend.area(AccountRoutes.class).addresses("1001").size());
  }

  @Test
  public void aRemovalThatCannotReachTheServerEndsItsLoading() throws Exception {
    Activity home = SignedInHome.start(server.backend);
    AccountsMenu.open(home, "Saved addresses");
    View work = AccountsMenu.row(Screens.shown(home, R.id.addressList), WORK);
    work.findViewById(R.id.address_more).performClick();
    work.findViewById(R.id.removeAddressBtn).performClick();
    // Stopping the backend after the confirmation is shown but before it is accepted makes only
    // the delete request fail.
    server.backend.stop();
    ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();

    Screens.until("the failure told", () -> "Something went wrong".equals(Screens.toast()));
    // On that failure the loading dialog must be closed and the work row must stay in the list.
    assertNull("the loading closed", SignedInHome.fragment(home, LoadingDialog.class));
    assertTrue(Screens.allTexts(home).contains(WORK));
  }
}
