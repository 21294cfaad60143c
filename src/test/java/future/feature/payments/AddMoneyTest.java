/*
 * Checks a wallet top-up from start to end. The payment screen is opened with a top-up intent, and
 * the preset add-money button is tapped. Net banking and a bank are chosen, Pay is tapped, and the
 * gateway's answer is handed back. PaidPayments.answerPaid runs before the screen opens, so the
 * gateway answers paid. The backend held by the shared PaymentsScreen is then asked for the wallet
 * balance.
 */
package future.feature.payments;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import backend.PaymentRoutes;

import com.payu.custombrowser.PaidPayments;

import future.feature.payments.ui.epoxy.AddMoneyEpoxyModel;
import future.feature.payments.ui.epoxy.InternetBankingHeaderModelBuilder;

import futuregroup.bigbazaar.R;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Adding money to the FuturePay wallet, as Accounts opens the payment screen (top-up, add money). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class AddMoneyTest {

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
  public void moneyPaidAtPayuIsAddedToTheWallet() {
    // This is set before anything is tapped so the gateway page answers paid. tearDown's stop puts
    // the unpaid answer back for the next test.
    PaidPayments.answerPaid();
    PaymentsActivity activity = screen.open(PaymentsIntentFactory.createIntent(RuntimeEnvironment.getApplication(),
        PaymentsIntentFactory.PaymentSource.TOP_UP, PaymentsIntentFactory.PaymentInitiator.ADD_MONEY,
        1010, false, "", false));

    assertEquals("+ ₹1000", ((TextView) screen.inRow(AddMoneyEpoxyModel.class, R.id.button_add_money_1000)).getText().toString());
    assertEquals("Enter amount", ((TextView) screen.inRow(AddMoneyEpoxyModel.class, R.id.editTextAddMoney)).getHint().toString());
    screen.tapInRow(AddMoneyEpoxyModel.class, R.id.button_add_money_1000);
    // The bank choices show only after the amount is chosen, so the test waits for their label
    // before tapping the net banking header.
    screen.waitFor(() -> screen.text("NetBanking") != null);
    screen.tapInRow(InternetBankingHeaderModelBuilder.class, R.id.rootLayout);
    screen.tap("Yes Bank");
    screen.tapPay();
    screen.answerAtGateway();
    // The balance is read only once the screen is closing, which follows its handling of the
    // gateway result.
    screen.waitFor(activity::isFinishing);

    // BigDecimal.equals also compares scale, so the backend must return the value with two
    // decimals; 2500 at scale 0 would not match "2500.00".
    assertEquals(new BigDecimal("2500.00"),
        screen.backend.area(PaymentRoutes.class).balance(PaymentsScreen.MOBILE, "futurePay"));
  }
}
