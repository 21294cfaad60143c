/*
 * Drives the basket's "Select delivery" button through what it shows before checkout. proceed
 * clears recorded dialogs, taps the button and returns the renewal reminder AlertDialog. From
 * there, tests follow its buttons to checkout, a renewal line in the cart, the delivery-type sheet
 * or the choice of adding to an open order. sheet and dialog find fragments by tag and return them
 * only once they have a view, and dialog also requires that view to be shown, so polls do not act
 * on half-built or hidden fragments. Cart lines are rewritten in the backend before the basket
 * opens to set the amounts.
 */
package future.feature.basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import backend.AccountRoutes;
import backend.Backend;
import backend.CartRoutes;

import future.BasketSteps;
import future.PlatformSpinner;
import future.Screens;
import future.SignedInHome;
import future.feature.payments.PaymentsActivity;

import com.google.gson.JsonObject;

import futuregroup.bigbazaar.R;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The basket's "Select delivery": customer 1001 is a member whose balance does not cover the
 * basket, so a renewal reminder comes first; then the order limits decide between checkout and
 * the delivery-type sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformSpinner.class, qualifiers = "w411dp-h2400dp")
public class BasketProceedTest {

  /**
   * Created in setUp and stopped in tearDown for every test.
   */
  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = BasketSteps.backend();
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  /** Taps "Select delivery" and answers the renewal reminder it shows. */
  private static AlertDialog proceed(Activity basket) {
    // Resetting the shadow's dialog record first means getLatestDialog can only return a dialog
    // shown after this tap.
    ShadowDialog.reset();
    BasketSteps.find(basket.getWindow().getDecorView(), R.id.btn_select_delivery).performClick();
    BasketSteps.until("the renewal reminder", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  @Test
  public void cancellingTheReminderGoesToCheckoutAndTheReminderWaitsUntilItIsDue() throws Exception {
    Activity basket = BasketSteps.open(backend);

    proceed(basket).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    // Checkout counts as reached only once its destination is current and the slot page fragment
    // tagged "in_store_fragment" exists.
    BasketSteps.until("checkout and its slot page", () -> SignedInHome.destination(basket) == R.id.checkoutFragment
        && ((FragmentActivity) basket).getSupportFragmentManager().findFragmentByTag("in_store_fragment") != null);

    // Back returns to the basket. Waiting for tv_basket_product makes sure its views are in place
    // before the button is tapped again.
    basket.onBackPressed();
    BasketSteps.until("the basket", () -> SignedInHome.destination(basket) == R.id.basketFragment
        && BasketSteps.find(basket.getWindow().getDecorView(), R.id.tv_basket_product) != null);
    // After Cancel has been pressed once, a second tap must go straight to checkout with no
    // AlertDialog recorded.
    ShadowDialog.reset();
    BasketSteps.find(basket.getWindow().getDecorView(), R.id.btn_select_delivery).performClick();
    BasketSteps.until("checkout again", () -> SignedInHome.destination(basket) == R.id.checkoutFragment);
    assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
  }

  @Test
  public void renewingPutsTheRenewalMembershipInTheCart() throws Exception {
    Activity basket = BasketSteps.open(backend);

    // Renew Now must add SKU-MEMBER-RENEW to the customer's cart with quantity 1.
    proceed(basket).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    BasketSteps.until("the renewal in the cart", () -> Integer.valueOf(1).equals(
        backend.area(CartRoutes.class).lines(BasketSteps.CUSTOMER).get("SKU-MEMBER-RENEW")));
  }

  @Test
  public void theReminderAsksForTheFinalPriceLessTheBalance() throws Exception {
    // Replaces the customer's cart lines with one each of two products before the basket opens, so
    // the reminder's amount comes from these alone.
    Map<String, Integer> lines = backend.area(CartRoutes.class).lines(BasketSteps.CUSTOMER);
    lines.clear();
    lines.put("P1003-1", 1);
    lines.put("P2001-4", 1);
    Activity basket = BasketSteps.open(backend);

    // Items 244.00 with the 40.00 delivery charge: 284.00 against the balance of 250.00.
    TextView message = proceed(basket).findViewById(android.R.id.message);
    // 284.00 - 250.00 = 34.00, the amount quoted in both sentences of the message.
    assertEquals("Your basket is ₹34.00 over your membership balance. Renew Now adds a membership renewal to your"
        + " basket. Cancel goes on with ₹34.00 over the balance.", message.getText().toString());
  }

  @Test
  public void aBasketUnderTheDeliveryMinimumOffersTheDeliveryTypes() throws Exception {
    Map<String, Integer> lines = backend.area(CartRoutes.class).lines(BasketSteps.CUSTOMER);
    lines.clear();
    lines.put("P1005-1", 1);
    // Starts on home and opens the basket from the toolbar's cart icon, then waits for the single
    // peanuts line.
    Activity basket = BasketSteps.home(backend);
    basket.findViewById(R.id.iv_cart).performClick();
    BasketSteps.until("the basket line", () -> BasketSteps.row(basket, "Crunchy Bites Masala Peanuts") != null);

    // The membership balance (250.00) covers a 50.00 basket: no renewal reminder.
    ShadowDialog.reset();
    BasketSteps.find(basket.getWindow().getDecorView(), R.id.btn_select_delivery).performClick();

    BasketSteps.until("the delivery types", () -> sheet(basket) != null);
    assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    // With the minimum not met, the sheet's home-delivery line reports the amount still needed.
    assertEquals("Add items worth ₹50.00 more to continue",
        ((TextView) sheet(basket).getView().findViewById(R.id.home_delivery_charge)).getText().toString());
  }

  /**
   * Finds the delivery-type sheet by its "checkoutTypePopUp" tag.
   */
  private static DialogFragment sheet(Activity basket) {
    DialogFragment sheet = (DialogFragment) ((FragmentActivity) basket).getSupportFragmentManager()
        .findFragmentByTag("checkoutTypePopUp");
    // A sheet without a view is treated as absent, so a poll keeps waiting.
    return sheet == null || sheet.getView() == null ? null : sheet;
  }

  @Test
  public void withAnOpenOrderTheBasketOffersToAddToItOrToPlaceANewOne() throws Exception {
    // Builds an open COD order marked eligible to merge and records it as placed for the customer,
    // so the basket offers to add to it.
    JsonObject open = new JsonObject();
    open.addProperty("orderId", "9100");
    open.addProperty("orderNumber", "300100300");
    open.addProperty("orderStatus", "confirmed");
    open.addProperty("paymentType", "COD");
    open.addProperty("isEligibleToMerge", true);
    backend.area(AccountRoutes.class).orderPlaced(BasketSteps.CUSTOMER, open);
    Activity basket = BasketSteps.open(backend);

    // Pressing Cancel on the reminder leads to the "OrderModificationPopUp" choice instead of
    // checkout.
    proceed(basket).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    BasketSteps.until("the choice", () -> dialog(basket, "OrderModificationPopUp") != null);
    View choice = dialog(basket, "OrderModificationPopUp").getView();
    assertEquals("Add to order 300100300?", ((TextView) choice.findViewById(R.id.tv_header)).getText().toString());
    TextView newOrder = choice.findViewById(R.id.button_normal_place_order);
    assertEquals("No, I want to place a new order", newOrder.getText().toString());
    Screens.touch(newOrder);
    BasketSteps.until("the delivery types", () -> sheet(basket) != null);

    // Dismissing the sheet returns to the basket, so the choice can be opened a second time to
    // test its other button.
    sheet(basket).dismiss();
    BasketSteps.find(basket.getWindow().getDecorView(), R.id.btn_select_delivery).performClick();
    BasketSteps.until("the choice again", () -> dialog(basket, "OrderModificationPopUp") != null);
    TextView addToOrder = dialog(basket, "OrderModificationPopUp").getView().findViewById(R.id.button_order_merging);
    assertEquals("Yes, add these items", addToOrder.getText().toString());
    Screens.touch(addToOrder);
    // peekNextStartedActivity reads the next started intent without consuming it. The poll ends
    // once that intent targets PaymentsActivity.
    BasketSteps.until("payment for the open order", () -> {
      Intent next = shadowOf(basket).peekNextStartedActivity();
      return next != null && PaymentsActivity.class.getName().equals(next.getComponent().getClassName());
    });
  }

  /**
   * Finds a dialog fragment by tag.
   */
  private static DialogFragment dialog(Activity basket, String tag) {
    DialogFragment dialog = (DialogFragment) ((FragmentActivity) basket).getSupportFragmentManager()
        .findFragmentByTag(tag);
    // Null unless the fragment exists, has a view and that view is shown.
    return dialog == null || dialog.getView() == null || !dialog.getView().isShown() ? null : dialog;
  }
}
