/*
 * Exercises bank offers and the new-card dialog. applyOffer opens the offers sheet from its row
 * and taps Apply on the offer with the given title, after which the row's label switches between
 * the remove and view-offers strings. The card tests open the dialog from the credit card header
 * and type into its fields through type, so the form's listeners see each key. They read the
 * dialog's offer line as the card number changes. setUp builds a fresh PaymentsScreen for each
 * test and tearDown stops it.
 */
package future.feature.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.payu.custombrowser.PaidPayments;

import future.feature.payments.ui.epoxy.CreditCardHeaderEpoxyModel;
import future.feature.payments.ui.epoxy.PaymentBankOffersModelBuilder;

import futuregroup.bigbazaar.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Bank offers browsed and applied, and a new card checked against the applied offer and paid by PayU. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CardAndBankOffersTest {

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
  public void anAppliedOfferIsShownAndCanBeRemoved() {
    screen.openForOrder();
    // Each label is waited for in turn because the rows fill in after backend calls. A label that
    // never shows makes waitFor fail at its deadline.
    for (String label : new String[] {"Items total", "Delivery charges", "Total", "FuturePay wallet", "View Offers"}) {
      screen.waitFor(() -> screen.text(label) != null);
    }

    applyOffer("HDFC Bank 10% cashback");
    // The same view is kept and read again, because its text is expected to change from
    // view-offers to remove and back.
    TextView label = screen.inRow(PaymentBankOffersModelBuilder.class, R.id.textViewOffers);
    screen.waitFor(() -> screen.activity().getString(R.string.text_remove).contentEquals(label.getText()));
    // The label is clicked directly rather than through tapInRow, and idle lets the removal run
    // before the wait below.
    label.performClick();
    screen.idle();

    screen.waitFor(() -> screen.activity().getString(R.string.text_view_offers).contentEquals(label.getText()));
  }

  @Test
  public void aNewCardIsCheckedForTheOfferAndPaidAtPayu() {
    PaidPayments.answerPaid();
    screen.openForOrder();
    applyOffer("HDFC Bank 10% cashback");

    screen.tapInRow(CreditCardHeaderEpoxyModel.class, R.id.rootLayout);
    Dialog card = ShadowDialog.getLatestDialog();
    TextView offer = card.findViewById(R.id.txt_offer);
    // The hints are collected in field order and compared as one list string, so a field with no
    // hint shows up as "null" in the failure message.
    assertEquals("[Card number, Expiry (MM/YY), CVV, Name on card]", IntStream.of(R.id.bt_card_form_card_number,
        R.id.card_form_expiration, R.id.bt_card_form_cvv, R.id.card_form_cardholder_name)
        .mapToObj(id -> String.valueOf(((TextView) card.findViewById(id)).getHint())).collect(Collectors.toList()).toString());
    assertEquals("Save this card for faster payments",
        ((TextView) card.findViewById(R.id.bt_card_form_save_card_checkbox)).getText().toString());
    type(card.findViewById(R.id.bt_card_form_card_number), "4111111111111111");
    // The first number is expected to fail the applied offer's card check. The line is matched by
    // its end because its start holds the offer text.
    screen.waitFor(() -> offer.getText().toString().endsWith("(Not eligible)"));
    ((EditText) card.findViewById(R.id.bt_card_form_card_number)).setText("");
    type(card.findViewById(R.id.bt_card_form_card_number), "5123456789012346");
    screen.waitFor(() -> offer.getText().toString().startsWith("Offer applicable"));
    // Four digits are typed with no slash, in the MM/YY order the hint names. Any formatting the
    // form applies runs on each key as type appends.
    type(card.findViewById(R.id.card_form_expiration), "1230");
    type(card.findViewById(R.id.bt_card_form_cvv), "123");
    type(card.findViewById(R.id.card_form_cardholder_name), "Asha Rao");
    // This is the dialog's own Pay button, not screen.tapPay, which clicks the screen's button.
    card.findViewById(R.id.buttonPay).performClick();
    screen.idle();
    screen.answerAtGateway();

    screen.assertPlaced();
  }

  @Test
  public void aCardExpiringThisMonthCanPay() {
    screen.openForOrder();

    screen.tapInRow(CreditCardHeaderEpoxyModel.class, R.id.rootLayout);
    Dialog card = ShadowDialog.getLatestDialog();
    type(card.findViewById(R.id.bt_card_form_card_number), "5123456789012346");
    // The expiry is built from the current date as two-digit month then two-digit year, so the
    // card expires this month. The test expects such a card to still enable Pay.
    type(card.findViewById(R.id.card_form_expiration), new SimpleDateFormat("MMyy", Locale.ENGLISH).format(new Date()));
    type(card.findViewById(R.id.bt_card_form_cvv), "123");
    type(card.findViewById(R.id.card_form_cardholder_name), "Asha Rao");

    assertTrue(card.findViewById(R.id.buttonPay).isEnabled());
  }

  /** Opens the offers sheet from its row and applies the offer with the title. */
  private void applyOffer(String title) {
    // The sheet opened by this tap is the latest dialog, so it is read right after.
    screen.tapInRow(PaymentBankOffersModelBuilder.class, R.id.textViewOffers);
    Dialog sheet = ShadowDialog.getLatestDialog();
    // The search runs on the sheet's window rather than the activity's, since the offers are in a
    // dialog. find skips views that are not shown.
    screen.waitFor(() -> PaymentsScreen.find(sheet.getWindow().getDecorView(), title) != null);
    // The title's direct parent is taken as the offer's row, which is where its Apply button is
    // looked up.
    View row = (View) PaymentsScreen.find(sheet.getWindow().getDecorView(), title).getParent();
    assertEquals("Apply", ((TextView) row.findViewById(R.id.buttonApply)).getText().toString());
    row.findViewById(R.id.buttonApply).performClick();
    screen.idle();
  }

  /** Types the text one key at a time, as the card form formats it while typing. */
  private void type(EditText field, String text) {
    // Each character is appended on its own so that text watchers fire per key. append keeps any
    // existing text, so callers clear a field before typing into it again.
    for (char c : text.toCharArray()) {
      field.append(String.valueOf(c));
    }
    // One idle after the last key lets the form's checks run before callers read the result.
    screen.idle();
  }
}
