/*
 * Drives the basket's coupon flow against a local test backend. Each test opens the basket and
 * taps the coupon row, which shows the sheet found under the "CouponPopUp" fragment tag. It then
 * submits a code and waits for the answer, both inside the sheet and in the basket's to-pay total.
 * A new backend is made before each test and stopped after it, so a coupon applied in one test
 * does not carry into the next. Removal works by reopening the sheet with a coupon applied,
 * tapping its yes button and waiting for the sheet to go.
 */
package future.feature.basket;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import backend.Backend;
import backend.CartRoutes;
import future.BasketSteps;
import future.PlatformSpinner;
import future.Screens;
import future.StartApp;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The basket's coupon row and its sheet: apply a code, see the savings, remove it again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformSpinner.class, qualifiers = "w411dp-h2400dp")
public class CouponTest {

  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = BasketSteps.backend();
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  /** Touches the coupon row where it shows and returns the coupon sheet's view once shown. */
  private static View openSheet(Activity basket) {
    // The row is looked up from the decor view, so it is found wherever the basket lays it out.
    // The sheet only appears after the touch is handled, hence the wait that follows.
    Screens.touch(BasketSteps.find(basket.getWindow().getDecorView(), R.id.containerCoupon));
    BasketSteps.until("the coupon sheet", () -> sheet(basket) != null);
    return sheet(basket).getView();
  }

  private static DialogFragment sheet(Activity basket) {
    DialogFragment sheet = (DialogFragment) ((FragmentActivity) basket)
        .getSupportFragmentManager().findFragmentByTag("CouponPopUp");
    // The sheet counts as open only when its fragment exists, has a view and that view is shown. A
    // dismissed or not yet laid out sheet gives null, which is what both the open and the closed
    // waits test.
    return sheet == null || sheet.getView() == null || !sheet.getView().isShown() ? null : sheet;
  }

  private static void submit(View sheet, String code) {
    ((EditText) sheet.findViewById(R.id.editTextEnterCoupon)).setText(code);
    // The apply button is clicked directly, and callers then poll for the success panel or the
    // error text rather than reading them at once.
    sheet.findViewById(R.id.buttonApplyCoupon).performClick();
  }

  private static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  private static String text(Activity activity, int id) {
    return text(activity.getWindow().getDecorView(), id);
  }

  @Test
  public void aCouponAppliedShowsItsSavingsAndRemovingItTakesThemOff() throws Exception {
    Activity basket = BasketSteps.open(backend);

    View sheet = openSheet(basket);
    submit(sheet, "SAVE10");
    BasketSteps.until("the success panel",
        () -> sheet.findViewById(R.id.layoutSuccessCoupon).isShown());
    // The sub-header carries only the coupon's own saving, 10% of 540.00, not the member price
    // that the total also takes off.
    assertEquals("₹54.00", text(sheet, R.id.tv_sub_header));
    // 540.00 less 10% (54.00) and the member price on the atta (10.00).
    BasketSteps.until("the discounted total", () -> "₹476.00".equals(text(basket, R.id.tv_to_pay)));

    // Dismissed so that the next openSheet waits for a newly shown sheet, instead of returning
    // this one while it is still up.
    sheet(basket).dismiss();
    View delete = openSheet(basket);
    // With a coupon applied, the reopened sheet offers removal. Once it is gone, 540.00 less only
    // the 10.00 member price leaves 530.00.
    Screens.touch(delete.findViewById(R.id.textViewYes));
    BasketSteps.until("the sheet closed", () -> sheet(basket) == null);
    BasketSteps.until("the full total", () -> "₹530.00".equals(text(basket, R.id.tv_to_pay)));
  }

  @Test
  public void anUnknownOrUnmetCouponShowsTheServersMessage() throws Exception {
    Activity basket = BasketSteps.open(backend);
    View sheet = openSheet(basket);

    submit(sheet, "NOSUCH");
    BasketSteps.until("the error", () -> sheet.findViewById(R.id.textViewError).isShown()
        && "Invalid coupon code NOSUCH".equals(text(sheet, R.id.textViewError)));

    // The second code is typed into the same sheet, and its message replaces the first in the same
    // error view. Neither refusal changes the undiscounted 530.00.
    submit(sheet, "BIGSAVE");
    BasketSteps.until("the minimum", () ->
        "Coupon BIGSAVE needs a basket of 1000 or more".equals(text(sheet, R.id.textViewError)));
    assertEquals("₹530.00", text(basket, R.id.tv_to_pay));
  }

  @Test
  public void aRemovalTheServerRefusesClosesTheSheetAndShowsItsMessage() throws Exception {
    Activity basket = BasketSteps.open(backend);
    View sheet = openSheet(basket);
    submit(sheet, "SAVE10");
    BasketSteps.until("the success panel",
        () -> sheet.findViewById(R.id.layoutSuccessCoupon).isShown());
    BasketSteps.until("the discounted total", () -> "₹476.00".equals(text(basket, R.id.tv_to_pay)));
    sheet(basket).dismiss();

    View delete = openSheet(basket);
    // Meanwhile the cart is emptied elsewhere, so the server has no coupon left to remove.
    backend.area(CartRoutes.class).clearCart("u-1001");
    // Although the server refuses the removal, the sheet still closes. The server's text shows in
    // a separate dialog, found through Robolectric's latest dialog rather than inside the sheet.
    Screens.touch(delete.findViewById(R.id.textViewYes));
    BasketSteps.until("the sheet closed", () -> sheet(basket) == null);
    BasketSteps.until("the server's message", () -> ShadowDialog.getLatestDialog() != null
        && StartApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
            .contains("No coupon applied"));
  }
}
