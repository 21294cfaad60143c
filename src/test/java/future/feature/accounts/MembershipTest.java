package future.feature.accounts;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import backend.CartRoutes;
import backend.OnboardingRoutes;

import future.Screens;
import future.SignedInHome;
import future.core.dialog.LoadingDialog;

import futuregroup.bigbazaar.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 22: the membership card and its transactions; renewing puts the renewal in the cart. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  @Test
  public void aMemberSeesTheCardAndTransactions() throws Exception {
    Activity home = SignedInHome.start(server.backend);
    AccountsMenu.open(home, "Membership");
    AccountsMenu.untilShown(home, "₹1200.0");
    AccountsMenu.untilShown(home, home.getString(R.string.text_membership_balance_is_low));
    RecyclerView transactions = Screens.shown(home, R.id.transaction_list);
    SignedInHome.idleUntil("the transactions", () -> transactions.getAdapter().getItemCount() == 3);
    assertEquals(null, Screens.find(home, R.id.add_money_btn)); // not yet due for renewal
  }

  @Test
  public void renewingPutsTheRenewalInTheCart() throws Exception {
    server.backend.area(OnboardingRoutes.class).profileOf("1001").addProperty("eligibleForRenew", true);
    Activity home = SignedInHome.start(server.backend);
    AccountsMenu.open(home, "Membership");
    AccountsMenu.untilShown(home, "[" + home.getString(R.string.renew_membership) + "]");
    Screens.click(home, R.id.add_money_btn);

    SignedInHome.idleUntil("the renewal in the cart",
        () -> server.backend.area(CartRoutes.class).lines("1001").containsKey("SKU-MEMBER-RENEW"));
    SignedInHome.idleUntil("the loading closed", () -> SignedInHome.fragment(home, LoadingDialog.class) == null);
  }
}
