/*
 * Exercises gift vouchers. Before each test, setUp sets the backend cart to a single line.
 * addVoucher opens the voucher section and then its dialog, fills in a number and PIN and taps
 * Add. One voucher pays the order with nothing else chosen, one is removed by tapping its line,
 * and one gets an expiry error shown inside the dialog.
 */
package future.feature.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import backend.PaymentRoutes;

import future.feature.payments.ui.epoxy.EgvHeaderModelBuilder;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Gift vouchers (EGV): added in their dialog (validated, then taken by the user), used to pay, removed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class GiftVouchersTest {

  private PaymentsScreen screen;

  @Before
  public void setUp() throws Exception {
    screen = new PaymentsScreen();
    // PaymentsScreen.cart clears the customer's lines first, so this is the only line the order
    // holds.
    screen.cart("P1003-1", 1);
  }

  @After
  public void tearDown() {
    screen.stop();
  }

  @Test
  public void anAddedVoucherPaysTheOrder() {
    PaymentsActivity activity = screen.openForOrder();

    addVoucher("10000000000001", "123456");
    // The voucher line appears only after the add succeeds. Matching on the start leaves room for
    // the amount that follows.
    screen.waitFor(() -> screen.text("Gift Voucher of amount") != null);
    screen.tapPay();
    screen.waitFor(activity::isFinishing);

    assertEquals(100, shadowOf(activity).getResultCode());
    assertTrue(screen.backend.area(PaymentRoutes.class)
        .isPlaced(shadowOf(activity).getResultIntent().getStringExtra("txnid")));
  }

  @Test
  public void anAddedVoucherCanBeRemoved() {
    screen.openForOrder();

    addVoucher("10000000000002", "654321");
    screen.waitFor(() -> screen.text("Gift Voucher of amount") != null);
    // tap clicks the nearest clickable parent of the line. The test expects that click to remove
    // the voucher, so the line then disappears.
    screen.tap("Gift Voucher of amount");

    screen.waitFor(() -> screen.text("Gift Voucher of amount") == null);
  }

  @Test
  public void anExpiredVoucherIsRefused() {
    screen.openForOrder();

    // This number and PIN get the expired answer. The dialog stays open, so its hints and error
    // can be read from the returned view.
    Dialog dialog = addVoucher("10000000000003", "111111");
    assertEquals("Gift voucher number", ((TextView) dialog.findViewById(R.id.card_form_voucher_number)).getHint().toString());
    assertEquals("PIN", ((TextView) dialog.findViewById(R.id.card_form_pin)).getHint().toString());
    assertEquals("Add", ((TextView) dialog.findViewById(R.id.buttonAddEgv)).getText().toString());
    TextView error = dialog.findViewById(R.id.eGvErrorTextView);
    // The error arrives after the backend answers, so the test waits rather than asserting at
    // once.
    screen.waitFor(() -> "This voucher is expired".contentEquals(error.getText()));
  }

  private Dialog addVoucher(String number, String pin) {
    // The first tap opens the voucher section, and that shows the add-details button the second
    // tap reaches in the same header row.
    screen.tapInRow(EgvHeaderModelBuilder.class, R.id.rootLayout);
    screen.tapInRow(EgvHeaderModelBuilder.class, R.id.buttonAddEgvDetails);
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((TextView) dialog.findViewById(R.id.card_form_voucher_number)).setText(number);
    ((TextView) dialog.findViewById(R.id.card_form_pin)).setText(pin);
    // This idle lets the dialog react to the entered text before Add is clicked.
    screen.idle();
    dialog.findViewById(R.id.buttonAddEgv).performClick();
    screen.idle();
    // The dialog is returned so callers can read its fields and error.
    return dialog;
  }
}
