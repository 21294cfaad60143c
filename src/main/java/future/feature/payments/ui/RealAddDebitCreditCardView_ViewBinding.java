package future.feature.payments.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.google.android.material.textfield.TextInputLayout;

import futuregroup.bigbazaar.R;

/**
 * Assigns the target's fields from views in source by id. The quoted field and method names must
 * match RealAddDebitCreditCardView.
 */
public class RealAddDebitCreditCardView_ViewBinding implements Unbinder {
  public RealAddDebitCreditCardView_ViewBinding(final RealAddDebitCreditCardView target, View source) {
    target.cardNumberIcon = c.c(source, R.id.bt_card_form_card_number_icon, "field 'cardNumberIcon'", ImageView.class);
    View view;
    view = c.a(source, R.id.ic_cancel, "field 'imgCancel' and method 'buttonCancelClick'");
    target.imgCancel = c.a(view, R.id.ic_cancel, "field 'imgCancel'", ImageView.class);
    ((View)view).setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.buttonCancelClick();
      }
    });
    target.cardNumber = c.c(source, R.id.bt_card_form_card_number, "field 'cardNumber'", AppCompatEditText.class);
    target.expirationDateEditText = c.c(source, R.id.card_form_expiration, "field 'expirationDateEditText'", AppCompatEditText.class);
    target.cvvNumber = c.c(source, R.id.bt_card_form_cvv, "field 'cvvNumber'", AppCompatEditText.class);
    target.cardHolderNameEditText = c.c(source, R.id.card_form_cardholder_name, "field 'cardHolderNameEditText'", AppCompatEditText.class);
    target.saveCardCheckBox = c.c(source, R.id.bt_card_form_save_card_checkbox, "field 'saveCardCheckBox'", CheckBox.class);
    target.cardHolder = c.c(source, R.id.txt_card_holder, "field 'cardHolder'", TextInputLayout.class);
    view = c.a(source, R.id.buttonPay, "field 'buttonPay' and method 'buttonPayClick'");
    target.buttonPay = c.a(view, R.id.buttonPay, "field 'buttonPay'", AppCompatButton.class);
    ((View)view).setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.buttonPayClick();
      }
    });
    target.txtOffer = c.c(source, R.id.txt_offer, "field 'txtOffer'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
