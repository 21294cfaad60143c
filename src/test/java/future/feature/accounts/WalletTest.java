package future.feature.accounts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import future.Screens;
import future.SignedInHome;
import future.feature.payments.PaymentsActivity;
import future.feature.payments.PaymentsIntentFactory;

import futuregroup.bigbazaar.R;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Jobs 20-21: the FuturePay and reward-credit wallets with their transactions; add money. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  @Test
  @Config(qualifiers = "h1000dp") // a phone tall enough to show a few transactions
  public void futurePayShowsItsBalanceAndPagedHistoryAndAddsMoney() throws Exception {
    Activity home = SignedInHome.start(server.backend);
    AccountsMenu.open(home, "FuturePay");
    AccountsMenu.untilShown(home, "₹1500.00");
    Screens.click(home, R.id.btn_wallet_history);
    RecyclerView history = Screens.shown(home, R.id.transaction_list);
    // Five rows fit, so a list laid out after the first page may already hold the second.
    SignedInHome.idleUntil("the first page", () -> history.getAdapter() != null
        && history.getAdapter().getItemCount() >= 5);
    // A tapped row shows its details; so does a second one while the first stays open.
    Screens.rowWithText(history, "₹101.00").findViewById(R.id.parent_layout).performClick();
    AccountsMenu.untilShown(home, "T-1");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the tap debounce
    Screens.rowWithText(history, "₹102.00").findViewById(R.id.parent_layout).performClick();
    AccountsMenu.untilShown(home, "T-2");
    // Scrolled to its end, the list asks for the next page (7 transactions, 5 a page).
    SignedInHome.idleUntil("the second page", () -> {
      history.scrollBy(0, 300);
      return history.getAdapter().getItemCount() == 7;
    });

    Screens.click(home, R.id.add_money_btn);
    Intent payments = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(PaymentsActivity.class.getName(), payments.getComponent().getClassName());
    assertEquals(PaymentsIntentFactory.PaymentSource.TOP_UP, payments.getSerializableExtra("payment_source"));
    assertEquals(PaymentsIntentFactory.PaymentInitiator.ADD_MONEY, payments.getSerializableExtra("initiated_from"));
  }

  @Test
  public void rewardCreditsShowTheirBalanceAndHistory() throws Exception {
    Activity home = SignedInHome.start(server.backend);
    AccountsMenu.open(home, "Reward credits");
    AccountsMenu.untilShown(home, "₹250.00");
    // Their history shows at once, without the FuturePay tabs.
    AccountsMenu.untilShown(home, "01/12/2026");
    assertEquals(null, Screens.find(home, R.id.add_money_btn));
  }
}
