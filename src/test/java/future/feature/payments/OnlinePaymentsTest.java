package future.feature.payments;

import static org.junit.Assert.assertFalse;


import android.widget.EditText;
import android.widget.TextView;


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

/** Card, net banking and UPI payments: each is handed to PayU, whose stand-in answers unpaid. */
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
  public void aBankFoundBySearchGoesToPayuAndAnUnpaidAnswerPlacesNoOrder() {
    PaymentsActivity activity = screen.openForOrder();

    screen.tapInRow(InternetBankingHeaderModelBuilder.class, R.id.rootLayout);
    ((EditText) activity.findViewById(R.id.edit_text_search_bank)).setText("yes");
    screen.idle();
    screen.tap("Yes Bank");
    screen.tapPay();
    screen.answerAtGateway();

    screen.assertToldUnpaid();
  }

  @Test
  public void aVerifiedUpiIdGoesToPayuAndAnUnpaidAnswerPlacesNoOrder() {
    PaymentsActivity activity = screen.openForOrder();

    screen.tapInRow(UpiHeaderEpoxyModel.class, R.id.rootLayout);
    EditText vpa = screen.inRow(UpiEpoxyModel.class, R.id.upi_input);
    vpa.setText("asha@okbank");
    screen.tapInRow(UpiEpoxyModel.class, R.id.verify_button);
    TextView state = screen.inRow(UpiEpoxyModel.class, R.id.err_upi_id);
    screen.waitFor(() -> activity.getString(R.string.text_upi_verified).contentEquals(state.getText()));
    screen.tapPay();
    screen.answerAtGateway();

    screen.assertToldUnpaid();
  }

  @Test
  public void anUnknownUpiIdIsShownInvalid() {
    PaymentsActivity activity = screen.openForOrder();

    screen.tapInRow(UpiHeaderEpoxyModel.class, R.id.rootLayout);
    EditText vpa = screen.inRow(UpiEpoxyModel.class, R.id.upi_input);
    vpa.setText("nobody@okbank");
    screen.tapInRow(UpiEpoxyModel.class, R.id.verify_button);
    TextView state = screen.inRow(UpiEpoxyModel.class, R.id.err_upi_id);
    screen.waitFor(() -> activity.getString(R.string.invalid_upi).contentEquals(state.getText()));

    assertFalse(activity.findViewById(R.id.buttonPay).isEnabled());
  }
}
