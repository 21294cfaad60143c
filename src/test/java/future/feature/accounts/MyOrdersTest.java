/*
 * Drives the Accounts tab into the orders list under Robolectric against a rule-managed test
 * backend. It checks the list, its empty state and the retry offered when the backend has stopped.
 * openMyOrders and openOrder are static so other tests can reuse them to reach an order. openOrder
 * goes through openMyOrders and then tapOrder, which waits for the order-details destination and
 * its header text. Each test starts a fresh signed-in home from the same rule's backend.
 */
package future.feature.accounts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import backend.AccountRoutes;

import future.Screens;
import future.SignedInHome;
import future.feature.retry.RetryDialogFragment;

import futuregroup.bigbazaar.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 7: My Orders from the Accounts tab: current and previous orders, the empty state, a failed load. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class MyOrdersTest {

  /**
   * The rule supplies a backend for each test. Tests change its data or stop it before or after
   * the app starts, and that order decides what the app loads.
   */
  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  /** Accounts tab, then My orders; answers the list once it is shown. */
  static ViewGroup openMyOrders(Activity home) {
    Screens.rowWithText(AccountsHubTest.openAccounts(home), "My orders").performClick();
    // Advancing the main looper by one second lets the tapped navigation and the orders request
    // run before the wait for the heading.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // The heading is waited for before the recycler is looked up, so callers get the list only
    // after the loaded orders are on screen.
    Screens.untilShown(home, "Previous orders");
    return Screens.shown(home, R.id.order_recycler);
  }

  /** From My Orders, the order's row; answers once its details are loaded. */
  static void openOrder(Activity home, String orderNumber) {
    tapOrder(home, openMyOrders(home), orderNumber);
  }

  private static void tapOrder(Activity home, ViewGroup orders, String orderNumber) {
    // Rows are matched by their "Order ID: " label, while the details screen shows the same number
    // as "Order Id #", which the last wait checks.
    Screens.rowWithText(orders, "Order ID: " + orderNumber).performClick();
    // Waits first for the details destination and then for its header, so the caller gets a screen
    // that holds the order's data.
    SignedInHome.idleUntil("the order details", () -> SignedInHome.destination(home) == R.id.orderDetailFragment);
    Screens.untilShown(home, "Order Id #" + orderNumber);
  }

  @Test
  public void myOrdersListsCurrentAndPreviousOrdersAndOpensOne() throws Exception {
    Activity home = SignedInHome.start(server.backend);
    ViewGroup orders = openMyOrders(home);
    assertTrue(Screens.allTexts(home).containsAll(Arrays.asList("Current orders", "Order ID: 300100201",
        "Order ID: 300100150", "Total", "₹815.50")));
    // The same list instance returned by openMyOrders is reused to open the first order shown.
    tapOrder(home, orders, "300100201");
  }

  @Test
  public void aCustomerWithoutOrdersSeesTheEmptyState() throws Exception {
    // Clearing customer 1001's stored orders before start makes the first load return none.
    // openMyOrders is not used because it waits for the "Previous orders" heading, and this case
    // waits for the empty-state text instead.
    server.backend.area(AccountRoutes.class).ordersOf("1001").clear();
    Activity home = SignedInHome.start(server.backend);
    Screens.rowWithText(AccountsHubTest.openAccounts(home), "My orders").performClick();
    Screens.untilShown(home, "You have no orders yet");
  }

  @Test
  public void ordersThatCannotBeLoadedOfferARetry() throws Exception {
    Activity home = SignedInHome.start(server.backend);
    ViewGroup accounts = AccountsHubTest.openAccounts(home);
    // The backend stops only after the Accounts screen has loaded, so only the orders request
    // fails and the retry dialog answers it.
    server.backend.stop();
    Screens.rowWithText(accounts, "My orders").performClick();
    Screens.until("the retry", () -> SignedInHome.fragment(home, RetryDialogFragment.class) != null);
    Screens.untilShown(home, "Could not load your orders");
  }
}
