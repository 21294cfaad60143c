/*
 * Tests a card that PayU keeps for the user. setUp adds one StoredCard to the static
 * GetPaymentRelatedDetailsTask.STORED_CARDS before the screen loads, and the payment list then has
 * a saved-card row. tearDown clears that list so later tests start without it. The tests pay with
 * the card and its CVV, check that the gateway form carries the card token and no bank code after
 * an unpaid net banking try, and open and close the cashback terms dialog.
 */
package future.feature.payments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.payu.custombrowser.PaidPayments;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.StoredCard;
import com.payu.india.Tasks.GetPaymentRelatedDetailsTask;

import future.feature.payments.ui.epoxy.InternetBankingHeaderModelBuilder;
import future.feature.payments.ui.epoxy.SavedCardEpoxyModel;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A card PayU keeps for the user: paid with its CVV, and its cashback terms. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SavedCardsTest {

  private PaymentsScreen screen;

  @Before
  public void setUp() throws Exception {
    StoredCard card = new StoredCard();
    card.setCardToken("tok-1");
    card.setMaskedCardNumber("512345XXXXXX2346");
    card.setNameOnCard("Asha Rao");
    card.setCardType("CC");
    card.setCardBrand("MASTERCARD");
    card.setCardMode("CC");
    card.setExpiryMonth("12");
    card.setExpiryYear("2030");
    // The list is static and shared, so the card is added before PaymentsScreen is built and
    // removed in tearDown.
    GetPaymentRelatedDetailsTask.STORED_CARDS.add(card);
    screen = new PaymentsScreen();
  }

  @After
  public void tearDown() {
    // The list is cleared before stop so a failing stop cannot leave the card behind for other
    // test classes.
    GetPaymentRelatedDetailsTask.STORED_CARDS.clear();
    screen.stop();
  }

  @Test
  public void aSavedCardWithItsCvvPaidAtPayuPlacesTheOrder() {
    PaidPayments.answerPaid();
    screen.openForOrder();

    chooseTheSavedCardWithItsCvv();
    screen.tapPay();
    screen.answerAtGateway();

    screen.assertPlaced();
  }

  @Test
  public void aSavedCardPaidAfterAnUnpaidNetBankingTryCarriesNoBankCode() {
    PaymentsActivity activity = screen.openForOrder();
    screen.tapInRow(InternetBankingHeaderModelBuilder.class, R.id.rootLayout);
    screen.tap("Yes Bank");
    screen.tapPay();
    screen.answerAtGateway();
    // The first try, by net banking, comes back unpaid and leaves a bank chosen on the screen
    // before the saved card is picked.
    screen.assertToldUnpaid();

    PaidPayments.answerPaid();
    chooseTheSavedCardWithItsCvv();
    screen.tapPay();
    // peek leaves the started intent in place, so answerAtGateway can still take it below.
    screen.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
    // The PayuConfig data holds the form sent to the gateway. It must name token "tok-1" and
    // contain no "bankcode=" left over from the earlier try.
    String form = shadowOf(activity).peekNextStartedActivityForResult().intent
        .<PayuConfig>getParcelableExtra("payuConfig").getData();
    assertTrue(form, form.contains("store_card_token=tok-1") && !form.contains("bankcode="));
    screen.answerAtGateway();

    screen.assertPlaced();
  }

  /** Picks the saved card and types its CVV. */
  private void chooseTheSavedCardWithItsCvv() {
    // Tapping the row's root selects the card, and the test then looks up the CVV field in that
    // same row.
    screen.tapInRow(SavedCardEpoxyModel.class, R.id.root);
    EditText cvv = screen.inRow(SavedCardEpoxyModel.class, R.id.edit_text_cvv);
    // This idle lets the screen react to the CVV before Pay is tapped.
    cvv.setText("123");
    screen.idle();
  }

  @Test
  public void theCashbackTermsOpenAndClose() {
    screen.openForOrder();

    screen.tapInRow(SavedCardEpoxyModel.class, R.id.ic_info);
    // The info icon opens the terms dialog, which is read as the latest dialog.
    Dialog terms = ShadowDialog.getLatestDialog();
    assertTrue(terms.isShowing() && terms.findViewById(R.id.tnc_text).isShown());
    assertTrue(((android.widget.TextView) terms.findViewById(R.id.tnc_text)).getText().toString().contains("terms and conditions"));
    assertTrue("OK".contentEquals(((android.widget.TextView) terms.findViewById(R.id.txt_ok)).getText()));
    // The OK text is clicked, and the dialog must then no longer be showing.
    terms.findViewById(R.id.txt_ok).performClick();

    assertFalse(terms.isShowing());
  }
}
