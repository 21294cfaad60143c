/*
 * Drives a reschedule end to end against a local backend: from home, the scheduled order's image
 * opens its details, Reschedule opens the slot page, and confirming the preselected slot books it.
 * The backend's checkout routes are read before and after the sheet's positive button, which shows
 * the booking is sent only on confirmation. The backend is started inside the test and stopped
 * after each run.
 */
package future.feature.checkout;

import static future.feature.checkout.CheckoutSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import backend.Backend;
import backend.CheckoutRoutes;

import future.Screens;
import future.commons.AppConfig;

import futuregroup.bigbazaar.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: a scheduled order's delivery slot, rescheduled from its details reached from home. */
@RunWith(RobolectricTestRunner.class)
public class RescheduleTest {

  /**
   * Built with the test instance, and its checkout routes are taken from it at once, before start;
   * they are read later to see what the app booked.
   */
  private final Backend backend = new Backend();
  private final CheckoutRoutes checkout = backend.area(CheckoutRoutes.class);

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void theSlotChosenIsBookedForTheShipmentOnceConfirmed() throws Exception {
    backend.start();
    // Set before the app starts, so the app's calls reach this backend.
    System.setProperty(AppConfig.BASE_URL_PROPERTY, backend.url());
    AppCompatActivity home = CheckoutSteps.start(backend);
    home.findViewById(R.id.scheduled_orders_recycler).findViewById(R.id.image).performClick();
    Screens.click(home, R.id.reschedule);
    Screens.until("the slots", () -> home.getSupportFragmentManager()
        .findFragmentByTag("CheckoutSlotFragment") != null);

    // A reschedule has no cart: the page shows no bill.
    assertEquals(null, Screens.find(home, R.id.cl_bill_total));
    // The page starts on the first day's first slot; the sheet asks to confirm it.
    tap(Screens.find(home, R.id.continue_button));
    Dialog sheet = ShadowDialog.getLatestDialog();
    assertTrue(CheckoutSteps.text(sheet.getWindow().getDecorView(), R.id.dialogTextViewTitle)
        .endsWith("09:00 AM to 12:00 PM?"));
    // Nothing is booked for shipment 2 while the sheet is still open.
    assertEquals(null, checkout.shipmentSlot("2"));
    tap(sheet.findViewById(R.id.dialog_positive_button));

    Screens.until("the rescheduled order", () -> home.getSupportFragmentManager()
        .findFragmentByTag("reschedule-confirm") != null);
    Screens.untilShown(home, "Your delivery has been rescheduled");
    // The first day offered is one day (24 × 3600 × 1000 ms) after now, formatted day-month-year
    // in English, and it sits between the fixed parts of the booked value.
    String firstDay = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        .format(System.currentTimeMillis() + 24 * 3600 * 1000L);
    assertEquals("2001:" + firstDay + ":1:2", checkout.shipmentSlot("2"));
  }
}
