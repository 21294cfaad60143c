/*
 * Drives the payments screen under Robolectric against a backend and checks what the backend
 * records after each wallet-style payment. Each test fills the cart if it needs to, opens the
 * screen for an order, picks payment rows through the screen helper and taps pay. It then waits
 * for the activity to finish or asserts the order placed. Where the result intent carries a
 * "txnid" extra, that id is used to query the backend's payment routes for placement and the
 * stored employee id. Balances are read per mobile number and wallet name from the same backend
 * the screen uses.
 */
package future.feature.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import backend.PaymentRoutes;

import com.payu.custombrowser.PaidPayments;

import future.feature.payments.ui.epoxy.BbpcHeaderEpoxyModel;
import future.feature.payments.ui.epoxy.FbbWalletModelBuilder;
import future.feature.payments.ui.epoxy.FuturePayHeaderModelBuilder;
import future.feature.payments.ui.epoxy.InternetBankingHeaderModelBuilder;
import future.feature.payments.ui.epoxy.model.PaymentBillSectionModel;
import future.feature.payments.ui.epoxy.model.ReferralModelBuilder;

import futuregroup.bigbazaar.R;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Paying with the balances the backend keeps: FuturePay wallet, reward credits, FBB wallet; a referral code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class WalletPaymentsTest {

  /**
   * A fresh screen helper per test; its backend is the one the payment routes below are taken
   * from, and stop() in tearDown ends it.
   */
  private PaymentsScreen screen;
  private PaymentRoutes payments;

  @Before
  public void setUp() throws Exception {
    screen = new PaymentsScreen();
    // Taken from the screen's own backend, so the balances and transactions read here are the ones
    // this test's payment changed.
    payments = screen.backend.area(PaymentRoutes.class);
  }

  @After
  public void tearDown() {
    screen.stop();
  }

  @Test
  public void theFuturePayWalletPaysTheOrder() {
    PaymentsActivity activity = screen.openForOrder();

    screen.tapInRow(FuturePayHeaderModelBuilder.class, R.id.rootLayout);
    screen.tapPay();
    screen.waitFor(activity::isFinishing);

    // Result code 100 is what these tests accept as a paid order; the txnid extra in the result
    // intent then names the transaction the backend must hold as placed.
    assertEquals(100, shadowOf(activity).getResultCode());
    assertTrue(payments.isPlaced(shadowOf(activity).getResultIntent().getStringExtra("txnid")));
    // 1500.00 less the cart's 530.00 (540.00 of items, the atta at its member price).
    assertEquals(new BigDecimal("970.00"), payments.balance(PaymentsScreen.MOBILE, "futurePay"));
  }

  @Test
  public void rewardCreditsPayASmallOrder() {
    screen.cart("P1003-1", 1);
    PaymentsActivity activity = screen.openForOrder();

    // The reward row opens by itself when credits cover the order.
    screen.tapInRow(BbpcHeaderEpoxyModel.class, R.id.buttonAddMoney);
    // The remove link and the credit amount share a parent row; the link's right edge must lie
    // left of the amount's left edge, so at this screen width the two do not overlap.
    View remove = screen.inRow(PaymentBillSectionModel.class, R.id.tv_remove);
    assertTrue(remove.getRight() < ((View) remove.getParent()).findViewById(R.id.tv_bbpc_amount).getLeft());
    screen.tapPay();
    screen.waitFor(activity::isFinishing);

    assertEquals(100, shadowOf(activity).getResultCode());
    assertTrue(payments.isPlaced(shadowOf(activity).getResultIntent().getStringExtra("txnid")));
    // The reward credits left after this one-item order.
    assertEquals(new BigDecimal("65.00"), payments.balance(PaymentsScreen.MOBILE, "bbpc"));
  }

  @Test
  public void rewardCreditsEqualToTheOrderPayIt() {
    // 2 x 105.00 and 40.00 of delivery: 250.00, the customer's reward credits.
    screen.cart("P4015-1", 2);
    screen.openForOrder();

    screen.tapInRow(BbpcHeaderEpoxyModel.class, R.id.buttonAddMoney);
    screen.tapPay();

    screen.assertPlaced();
    // With credits equal to the 250.00 total, the whole balance is spent: 250.00 - 250.00 = 0.00.
    assertEquals(new BigDecimal("0.00"), payments.balance(PaymentsScreen.MOBILE, "bbpc"));
  }

  @Test
  public void theFbbWalletPaysTheFashionPartAndPayuTheRest() {
    // Set before the screen opens so that the gateway step after paying is answered as paid.
    PaidPayments.answerPaid();
    screen.cart("P3001-S", 1);
    screen.openForOrder();

    // First tap selects the FBB wallet row; the second taps that row's add-money button.
    screen.tapInRow(FbbWalletModelBuilder.class, R.id.rootLayout);
    screen.tapInRow(FbbWalletModelBuilder.class, R.id.buttonAddMoney);
    // Internet banking pays whatever the FBB wallet leaves, through the bank chosen by its text.
    screen.tapInRow(InternetBankingHeaderModelBuilder.class, R.id.rootLayout);
    screen.tap("Yes Bank");
    screen.tapPay();
    screen.answerAtGateway();

    screen.assertPlaced();
    // The FBB wallet ends at 0.00 once it has paid the fashion part.
    assertEquals(new BigDecimal("0.00"), payments.balance(PaymentsScreen.MOBILE, "fbb"));
  }

  @Test
  public void aMembershipOrderCarriesTheReferralCode() {
    screen.cart("SKU-MEMBER-NEW", 1);
    PaymentsActivity activity = screen.openForOrder();

    ((EditText) screen.inRow(ReferralModelBuilder.class, R.id.editTextReferral)).setText("EMP4321");
    screen.tapInRow(FuturePayHeaderModelBuilder.class, R.id.rootLayout);
    screen.tapPay();
    screen.waitFor(activity::isFinishing);

    // The referral text typed before paying comes back from the backend as the employee id of this
    // transaction.
    assertEquals("EMP4321", payments.employeeId(shadowOf(activity).getResultIntent().getStringExtra("txnid")));
  }
}
