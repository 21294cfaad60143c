package future.feature.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import backend.PaymentRoutes;

import future.feature.payments.ui.epoxy.BbpcHeaderEpoxyModel;
import future.feature.payments.ui.epoxy.FbbWalletModelBuilder;
import future.feature.payments.ui.epoxy.FuturePayHeaderModelBuilder;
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

  private PaymentsScreen screen;
  private PaymentRoutes payments;

  @Before
  public void setUp() throws Exception {
    screen = new PaymentsScreen();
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

    assertEquals(100, shadowOf(activity).getResultCode());
    assertTrue(payments.isPlaced(shadowOf(activity).getResultIntent().getStringExtra("txnid")));
    assertEquals(new BigDecimal("960.00"), payments.balance(PaymentsScreen.MOBILE, "futurePay"));
  }

  @Test
  public void rewardCreditsPayASmallOrder() {
    payWithCredits(BbpcHeaderEpoxyModel.class);

    assertEquals(new BigDecimal("90.00"), payments.balance(PaymentsScreen.MOBILE, "bbpc"));
  }

  @Test
  public void theFbbWalletPaysASmallOrder() {
    payWithCredits(FbbWalletModelBuilder.class);

    assertEquals(new BigDecimal("140.00"), payments.balance(PaymentsScreen.MOBILE, "fbb"));
  }

  /** A cart of 160 paid wholly by "Use credits" in the row of the given balance. */
  private void payWithCredits(Class<?> row) {
    screen.cart("P1003-1", 1);
    PaymentsActivity activity = screen.openForOrder();

    screen.tapInRow(row, R.id.rootLayout);
    screen.tapInRow(row, R.id.buttonAddMoney);
    System.out.println("DEBUG " + future.feature.payments.util.PaymentHelper.getWalletStatus() + " " + future.feature.payments.util.PaymentHelper.getEmiStatus() + " cod=" + future.feature.payments.util.PaymentHelper.isCodEnabled() + " save=" + future.feature.payments.util.PaymentHelper.isCardSaveEnabled() + " offer=" + future.feature.payments.util.PaymentHelper.isOfferEnabled() + " " + future.Screens.texts(activity));
    screen.tapPay();
    screen.waitFor(activity::isFinishing);

    assertEquals(100, shadowOf(activity).getResultCode());
    assertTrue(payments.isPlaced(shadowOf(activity).getResultIntent().getStringExtra("txnid")));
  }

  @Test
  public void aMembershipOrderCarriesTheReferralCode() {
    screen.cart("SKU-MEMBER-NEW", 1);
    PaymentsActivity activity = screen.openForOrder();

    ((EditText) screen.inRow(ReferralModelBuilder.class, R.id.editTextReferral)).setText("EMP4321");
    screen.tapInRow(FuturePayHeaderModelBuilder.class, R.id.rootLayout);
    screen.tapPay();
    screen.waitFor(activity::isFinishing);

    assertEquals("EMP4321", payments.employeeId(shadowOf(activity).getResultIntent().getStringExtra("txnid")));
  }
}
