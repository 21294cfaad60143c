/*
 * Covers net banking and UPI. The gateway answers unpaid unless PaidPayments.answerPaid was
 * called. So the search test first checks the failure message, then switches to paid and pays
 * again on the same screen. Another test hands back an empty OK result by hand and checks that the
 * screen stays with Pay enabled. The UPI tests type an ID, tap Verify and wait for the verified or
 * invalid text, then either pay or check that Pay is disabled.
 */
package future.feature.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import android.widget.EditText;
import android.widget.TextView;

import backend.PaymentRoutes;

import com.payu.custombrowser.PaidPayments;


import future.feature.payments.ui.epoxy.InternetBankingHeaderModelBuilder;
import future.feature.payments.ui.epoxy.UpiEpoxyModel;
import future.feature.payments.ui.epoxy.UpiHeaderEpoxyModel;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Net banking and UPI payments: each is handed to PayU; an unpaid answer places no order, a paid one places it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class OnlinePaymentsTest {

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
  public void aBankFoundBySearchGoesToPayuWhereAnUnpaidAnswerPlacesNoOrderAndAPaidOnePlacesIt() {
    PaymentsActivity activity = screen.openForOrder();

    screen.tapInRow(InternetBankingHeaderModelBuilder.class, R.id.rootLayout);
    EditText search = activity.findViewById(R.id.edit_text_search_bank);
    assertEquals("Search by bank name", search.getHint().toString());
    // Lowercase partial text is typed. The list is expected to narrow to the matching bank, which
    // tap then finds by the start of its name.
    search.setText("yes");
    screen.idle();
    screen.tap("Yes Bank");
    screen.tapPay();
    screen.answerAtGateway();

    // No paid answer was set yet, and stop resets it between tests, so this first payment comes
    // back unpaid.
    screen.assertToldUnpaid();

    // The answer switches to paid only now. The chosen bank stays selected, so Pay alone is tapped
    // again.
    PaidPayments.answerPaid();
    screen.tapPay();
    screen.answerAtGateway();
    screen.assertPlaced();
  }

  @Test
  public void aGatewayAnswerWithoutItsResponseKeepsTheScreenAndPlacesNoOrder() {
    PaymentsActivity activity = screen.openForOrder();
    screen.tapInRow(InternetBankingHeaderModelBuilder.class, R.id.rootLayout);
    screen.tap("Yes Bank");
    screen.tapPay();
    // This waits only for the gateway request and does not run the gateway page, unlike
    // answerAtGateway.
    screen.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

    // An OK result with an empty intent carries no gateway response. The screen must then stay
    // open, place nothing and leave Pay enabled.
    shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
        Activity.RESULT_OK, new Intent());
    screen.idle();

    assertFalse(activity.isFinishing());
    // This is the same order number that assertToldUnpaid checks for as not placed.
    assertFalse(screen.backend.area(PaymentRoutes.class).isPlaced("700001"));
    assertTrue(activity.findViewById(R.id.buttonPay).isEnabled());
  }

  @Test
  public void aVerifiedUpiIdPaidAtPayuPlacesTheOrder() {
    PaidPayments.answerPaid();
    PaymentsActivity activity = screen.openForOrder();

    // The header's line under "UPI" says what the UPI ID needs.
    assertEquals("Your UPI ID must be registered with a UPI app.",
        screen.<TextView>inRow(UpiHeaderEpoxyModel.class, R.id.text_view_need_to_registered).getText().toString());
    screen.tapInRow(UpiHeaderEpoxyModel.class, R.id.rootLayout);
    EditText vpa = screen.inRow(UpiEpoxyModel.class, R.id.upi_input);
    assertEquals("Your UPI ID, e.g. name@bank", vpa.getHint().toString());
    assertEquals("Verify", screen.<TextView>inRow(UpiEpoxyModel.class, R.id.verify_button).getText().toString());
    vpa.setText("asha@okbank");
    screen.tapInRow(UpiEpoxyModel.class, R.id.verify_button);
    TextView state = screen.inRow(UpiEpoxyModel.class, R.id.err_upi_id);
    // The verify answer arrives later, so the row's state text is polled until it equals the
    // verified string.
    screen.waitFor(() -> activity.getString(R.string.text_upi_verified).contentEquals(state.getText()));
    screen.tapPay();
    screen.answerAtGateway();

    screen.assertPlaced();
  }

  @Test
  public void anUnknownUpiIdIsShownInvalid() {
    PaymentsActivity activity = screen.openForOrder();

    screen.tapInRow(UpiHeaderEpoxyModel.class, R.id.rootLayout);
    EditText vpa = screen.inRow(UpiEpoxyModel.class, R.id.upi_input);
    vpa.setText("nobody@okbank");
    screen.tapInRow(UpiEpoxyModel.class, R.id.verify_button);
    TextView state = screen.inRow(UpiEpoxyModel.class, R.id.err_upi_id);
    // An ID the backend does not know yields the invalid string, and Pay must then stay disabled.
    screen.waitFor(() -> activity.getString(R.string.invalid_upi).contentEquals(state.getText()));

    assertFalse(activity.findViewById(R.id.buttonPay).isEnabled());
  }
}
