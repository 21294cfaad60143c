/*
 * Follows one order from the main screen and back. The app's navigator starts the payment screen
 * for a result, and the test opens that recorded intent through PaymentsScreen.open. It pays by
 * cash on delivery and hands the result back to the main activity as the system would. The main
 * screen is then expected to show the order by its returned number, with its items and delivery
 * address.
 */
package future.feature.payments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import future.Screens;
import future.feature.main.MainActivity;
import future.feature.payments.ui.epoxy.CodEpoxyModel;

import futuregroup.bigbazaar.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Paying for an order from the main screen: the order placed comes back (request 1010) and is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class PayForAnOrderTest {

  private PaymentsScreen screen;

  @Before
  public void setUp() throws Exception {
    screen = new PaymentsScreen();
  }

  @After
  public void tearDown() {
    screen.stop();
  }

  @Test
  public void thePlacedOrderComesBackToTheMainScreenAndIsShown() throws Exception {
    Activity main = Screens.launch();
    assertTrue(main instanceof MainActivity);
    // These arguments match PaymentsScreen.openForOrder, so the navigator's intent opens the same
    // checkout path the other tests use.
    Screens.navigator(main).openPaymentsActivity(PaymentsIntentFactory.PaymentSource.PLACE_ORDER,
        PaymentsIntentFactory.PaymentInitiator.DELIVERY_SLOT, 1010, false, "", false);
    // Robolectric records an activity started for a result without launching it, so the test takes
    // that intent and opens it here.
    ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
    PaymentsActivity payments = screen.open(started.intent);

    screen.tapInRow(CodEpoxyModel.class, R.id.rootLayout);
    screen.tapPay();
    screen.waitFor(payments::isFinishing);
    // The system hands the result (request 1010) back to the main screen.
    shadowOf(main).receiveResult(started.intent, shadowOf(payments).getResultCode(),
        shadowOf(payments).getResultIntent());

    // The number comes from the payment screen's result, and the main screen must then show "Order
    // Id #" followed by it.
    String number = shadowOf(payments).getResultIntent().getStringExtra("txnid");
    Screens.untilShown(main, "Order Id #" + number);
    // The order holds the cart's lines (rice by express, atta by standard), delivered home.
    Screens.untilShown(main, "Whole Wheat Atta");
    // The texts are gathered once the atta line shows and passed as the failure message, so a miss
    // prints everything on screen.
    List<String> texts = Screens.allTexts(main);
    assertTrue(texts.toString(), texts.contains("Basmati Rice"));
    assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith("Flat 12, Lakeview Residency")));
  }
}
