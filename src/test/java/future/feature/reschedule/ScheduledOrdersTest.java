/*
 * Robolectric tests for the scheduled-orders screens, run against a local Backend after an OTP
 * sign-in that leaves the home activity. Most tests start from the orders that scheduledOrders
 * loads through the activity's own presenter, open the list at index 0 through the navigator, then
 * drive clicks and wait with Screens helpers until the expected text or screen appears. setUp and
 * tearDown pair each backend start with a stop, so every test gets its own server.
 */
package future.feature.reschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.Backend;

import future.Screens;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.DialogFragment;

import future.FutureApp;
import future.commons.base.BaseActivity;
import future.feature.reschedule.network.model.ScheduledOrder;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScheduledOrdersTest {

  private Backend backend;
  private Activity home;

  @Before
  public void setUp() throws Exception {
    backend = Screens.backend();
    home = Screens.signInThroughOtp(backend);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  /** The customer's scheduled orders, loaded as home loads them. */
  private List<ScheduledOrder> scheduledOrders() {
    List<ScheduledOrder> orders = new ArrayList<>();
    // The presenter is taken from the activity's component, so it is wired to the same
    // repositories and backend client that home uses.
    ScheduledOrdersPresenter presenter = ((BaseActivity) home).getComponent().createScheduledOrdersPresenter();
    // The view only collects results and drops errors, so a failed load leaves the list empty and
    // the wait below never sees its condition met.
    presenter.addItem(new ScheduledOrdersPresenter.ScheduledOrdersView() {
      @Override public void showOrders(List<ScheduledOrder> loaded) { orders.addAll(loaded); }
      @Override public void showError(String error) { }
    });
    presenter.loadOrders(FutureApp.getInstance().getAppComponent().getUserRepository().getCustomerId());
    // The list is filled only by the callback, so the method waits until it holds at least one
    // order; a customer with no scheduled orders would never satisfy this wait.
    Screens.until("the scheduled orders", () -> !orders.isEmpty());
    return orders;
  }

  @Test
  public void theLastOrdersMoreDetailsOpensItsOrder() {
    Screens.navigator(home).openScheduledOrders(scheduledOrders(), 0);
    Screens.untilShown(home, "Order placed");

    Screens.click(home, R.id.more_details);
    Screens.untilShown(home, "Order Id #300100201");
  }

  @Test
  public void rescheduleOpensTheSlotsForThatShipment() {
    Screens.navigator(home).openScheduledOrders(scheduledOrders(), 0);
    Screens.click(home, R.id.reschedule);
    // The slot screen is recognised only by the orders list being gone from the view hierarchy,
    // not by any view of its own.
    Screens.until("the slot screen", () -> Screens.find(home, R.id.scheduled_orders_recycler) == null);
  }

  @Test
  public void theRescheduleConfirmationOpensTheOrderOnCancel() {
    // The sheet is opened directly with an order id, without the list, and the wait below finds it
    // only under the tag "reschedule-confirm".
    Screens.navigator(home).showRescheduleConfirm("300100201");
    Screens.until("the confirmation", () -> ((BaseActivity) home).getSupportFragmentManager()
        .findFragmentByTag("reschedule-confirm") != null);
    // The user taps outside the sheet.
    ((DialogFragment) ((BaseActivity) home).getSupportFragmentManager()
        .findFragmentByTag("reschedule-confirm")).getDialog().cancel();
    Screens.untilShown(home, "Order Id #300100201");
  }
}
