/*
 * Exercises an order's details screen reached through MyOrdersTest.openOrder. It covers the
 * header, timeline, items and bill, the invoice download, reorder, cancelling with a reason, the
 * refund list and the help form. Tests that need other data edit the backend's stored order JSON
 * for customer 1001 before order() starts the app, so the screen loads the edited order. Results
 * are checked both on screen and in the backend's recorded state, such as the order's status after
 * cancelling or the feedback list after a help query.
 */
package future.feature.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import backend.AccountRoutes;

import com.google.gson.JsonObject;

import future.BasketSteps;
import future.PlatformSpinner;
import future.Screens;
import future.SignedInHome;
import future.cart.api.CartRepository;
import future.commons.base.BaseActivity;
import future.feature.accounts.helpandsupport.HelpAndSupportFragment;

import futuregroup.bigbazaar.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 8-14: an order's details from My Orders and what the user does there. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformSpinner.class, qualifiers = "w411dp-h3000dp")
public class OrderDetailsTest {

  /**
   * A fresh backend for each test, read and edited through accounts().
   */
  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  /**
   * Starts a new signed-in activity and walks to the given order. Tests make any backend edits
   * before calling it and call it once.
   */
  private Activity order(String orderNumber) throws Exception {
    Activity home = SignedInHome.start(server.backend);
    MyOrdersTest.openOrder(home, orderNumber);
    return home;
  }

  /**
   * Shortcut to the backend's account area, whose stored orders and feedback the tests edit and
   * check.
   */
  private AccountRoutes accounts() {
    return server.backend.area(AccountRoutes.class);
  }

  @Test
  public void detailsShowTheHeaderTimelineItemsAndBill() throws Exception {
    Activity home = order("300100201");
    // Waiting for an item name makes sure the item list is bound before all texts are collected.
    Screens.untilShown(home, "Toor Dal");
    assertTrue(Screens.allTexts(home).containsAll(Arrays.asList("Order Id #300100201", "Confirmed",
        "Lake Road Store, 12 Lake Road, Indiranagar", "Basmati Rice", "₹ 320.00", "₹ 540.00",
        "Cash on delivery", "Cancel order")));
    assertTrue(Screens.allTexts(home).containsAll(Arrays.asList("Items total", "Discount", "Delivery charges", "Total",
        "Total savings", "All items", "Cancelled items", "Close")));
    // Closing the timeline hides its steps and shows the "Track order" link. Tapping the link
    // reopens the steps and hides the link, and the assertions check both directions.
    Screens.click(home, R.id.tv_close);
    assertTrue(Screens.allTexts(home).contains("Track order"));
    // anyMatch with the list's contains fails if even one of the three step names is still on
    // screen.
    assertFalse(Screens.allTexts(home).stream().anyMatch(Arrays.asList("Confirmed", "Packed", "Delivered")::contains));
    Screens.click(home, R.id.tv_track);
    assertTrue(Screens.allTexts(home).containsAll(Arrays.asList("Confirmed", "Packed", "Delivered")));
    assertFalse(Screens.allTexts(home).contains("Track order"));
  }

  @Test
  public void aTimelineEndingInTransitShowsItsSteps() throws Exception {
    JsonObject order = accounts().order("1001", "300100201");
    // deepCopy leaves the original first entry untouched. The copy, with its status set to
    // "transit", is appended so the timeline ends in that status.
    JsonObject transit = order.getAsJsonArray("orderTimeline").get(0).getAsJsonObject().deepCopy();
    transit.addProperty("status", "transit");
    order.getAsJsonArray("orderTimeline").add(transit);
    Activity home = order("300100201");
    assertTrue(Screens.allTexts(home).contains("Confirmed"));
  }

  @Test
  public void anOrderWithALakhTotalShowsItsDetails() throws Exception {
    // The total is stored as a string with Indian digit grouping, "1,00,540.00". The test passes
    // once the details screen gets as far as showing its items with that value.
    accounts().order("1001", "300100201").addProperty("totalAmount", "1,00,540.00");
    Activity home = order("300100201");
    Screens.untilShown(home, "Toor Dal");
  }

  @Test
  public void theInvoiceIsDownloaded() throws Exception {
    Activity home = order("300100150");
    assertTrue(Screens.allTexts(home).contains("Download invoice"));
    Screens.click(home, R.id.order_download_invoice);
    // Robolectric's DownloadManager shadow records enqueued requests instead of downloading. The
    // test checks that exactly one was made and that its URI is the backend URL followed by
    // "invoices/<order number>.pdf".
    DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
    assertEquals(1, shadowOf(downloads).getRequestCount());
    assertEquals(server.backend.url() + "invoices/300100150.pdf",
        shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
  }

  @Test
  public void reorderPutsTheItemsBackInTheCart() throws Exception {
    Activity home = order("300100150");
    Screens.click(home, R.id.btn_reorder);
    // Reorder shows a confirmation. The loop clicks the first still-showing dialog that has a
    // positive button, skipping any other dialog recorded earlier in the test.
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing() && dialog.findViewById(R.id.dialog_positive_button) != null) {
        dialog.findViewById(R.id.dialog_positive_button).performClick();
        break;
      }
    }
    SignedInHome.idleUntil("the basket", () -> SignedInHome.destination(home) == R.id.basketFragment);
    assertEquals("3 item(s) added to your cart", Screens.toast());
    // The SKUs are read from the app's own cart repository through the activity's component, not
    // from the backend.
    CartRepository cart = ((BaseActivity) home).getComponent().getCartRepository();
    Screens.until("the items in the cart", () -> cart.getSkus().containsAll(Arrays.asList("P1004-S", "P1005-1")));
    // The order held 2 packs of peanuts: the basket shows 2.
    Screens.until("the peanuts line", () -> BasketSteps.row(home, "Crunchy Bites Masala Peanuts") != null);
    assertEquals("2", ((TextView) BasketSteps.row(home, "Crunchy Bites Masala Peanuts").findViewById(R.id.tv_quantity))
        .getText().toString());
  }

  @Test
  public void anOrderIsCancelledWithAReasonFromTheSheet() throws Exception {
    Activity home = order("300100201");
    // Tapping cancel before a reason is chosen must only raise a toast. The order is cancelled
    // after a reason row is selected and cancel is tapped again.
    Screens.click(home, R.id.order_cancel);
    Screens.untilShown(home, "[Delivery slot too late]");
    Screens.click(home, R.id.cancel);
    assertEquals("Please choose a reason to cancel", Screens.toast());
    // The reason is selected by clicking the cancel_reason view inside the row that carries its
    // bracketed label.
    Screens.rowWithText(Screens.shown(home, R.id.rv_cancel_reasons), "[Delivery slot too late]")
        .findViewById(R.id.cancel_reason).performClick();
    Screens.click(home, R.id.cancel);
    Screens.until("the cancelled order", () -> "Order 300100201 has been cancelled".equals(Screens.toast()));
    // The backend must hold status "canceled" and the reason without the brackets the sheet shows
    // around it.
    JsonObject cancelled = accounts().order("1001", "300100201");
    assertEquals("canceled", cancelled.get("orderStatus").getAsString());
    assertEquals("Delivery slot too late", cancelled.get("cancelReason").getAsString());
    SignedInHome.idleUntil("my orders", () -> SignedInHome.destination(home) == R.id.myOrdersFragment);
  }

  @Test
  public void theRefundStatusListOpensFromTheRefundBlock() throws Exception {
    Activity home = order("300100150");
    // Order 300100150 shows a refund block in place of the cancel action. Its refund status link
    // leads to the refund list, which is checked for reference ARN7788 and its column labels.
    assertFalse("a delivered order is not cancelled", Screens.allTexts(home).contains("Cancel order"));
    assertTrue(Screens.allTexts(home).containsAll(Arrays.asList("Order total", "Refund due", "Refund initiated", "Refund status")));
    Screens.click(home, R.id.tv_track_refund_status);
    SignedInHome.idleUntil("the refunds", () -> SignedInHome.destination(home) == R.id.refundListFragment);
    Screens.untilShown(home, "ARN7788");
    assertTrue(Screens.allTexts(home).containsAll(Arrays.asList("Amount", "Reference number", "Initiated on", "Expected by")));
  }

  @Test
  public void needHelpSendsAQueryAboutTheOrder() throws Exception {
    Activity home = order("300100201");
    Screens.click(home, R.id.order_need_help);
    Screens.until("the help form", () -> SignedInHome.fragment(home, HelpAndSupportFragment.class) != null);
    Screens.untilShown(home, "300100201");
    // Chooses the Payment topic, later expected as the stored query's title.
    Screens.click(home, R.id.btn_payment);
    Screens.click(home, R.id.btn_send_query);
    assertEquals("Please type your query", Screens.toast());
    // Types a 513-character string of 'a'. The send button must be disabled for that length and is
    // enabled again by the short message typed next.
    Screens.type(home, R.id.et_help, new String(new char[513]).replace('\0', 'a'));
    assertFalse(Screens.find(home, R.id.btn_send_query).isEnabled());
    Screens.type(home, R.id.et_help, "Paid twice for this order");
    Screens.click(home, R.id.btn_send_query);
    Screens.until("the query sent", () -> "Your query has been sent".equals(Screens.toast()));
    // The first feedback entry the backend recorded must carry the order number, the chosen topic
    // and the typed message.
    JsonObject query = accounts().feedback().get(0);
    assertEquals("300100201", query.get("orderNr").getAsString());
    assertEquals("Payment", query.get("title").getAsString());
    assertEquals("Paid twice for this order", query.get("message").getAsString());
  }
}
