/*
 * Pays by cash on delivery. The test opens the screen for an order, selects the COD row and taps
 * Pay. It then checks that the screen closes with result 100 and that the backend holds the
 * returned "txnid" order number as placed.
 */
package future.feature.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import backend.PaymentRoutes;

import future.feature.payments.ui.epoxy.CodEpoxyModel;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CashOnDeliveryTest {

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
  public void cashOnDeliveryPlacesTheOrder() {
    PaymentsActivity activity = screen.openForOrder();

    screen.tapInRow(CodEpoxyModel.class, R.id.rootLayout);
    screen.tapPay();
    screen.waitFor(activity::isFinishing);

    // 100 is the same result code that PaymentsScreen.assertPlaced expects for a placed order.
    assertEquals(100, shadowOf(activity).getResultCode());
    // The number is read from the result intent rather than fixed, so the order checked is
    // whichever one the backend created.
    String number = shadowOf(activity).getResultIntent().getStringExtra("txnid");
    assertTrue(screen.backend.area(PaymentRoutes.class).isPlaced(number));
  }
}
