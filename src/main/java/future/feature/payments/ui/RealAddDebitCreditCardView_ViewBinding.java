/*
 * Binds the card form's widget fields to views in the inflated layout. It also wires the cancel
 * icon to buttonCancelClick and the pay button to buttonPayClick. Every lookup is required, so a
 * layout missing one of these ids fails when this object is built, and the quoted field name
 * appears in the message. Clicks go through Butterknife's DebouncingOnClickListener, which
 * suppresses clicks arriving in quick succession, so a double tap on pay runs buttonPayClick once.
 */
package future.feature.payments.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import futuregroup.bigbazaar.R;

public class RealAddDebitCreditCardView_ViewBinding implements Unbinder {
  public RealAddDebitCreditCardView_ViewBinding(final RealAddDebitCreditCardView target, View source) {
    target.cardNumberIcon = Utils.findRequiredViewAsType(source, R.id.bt_card_form_card_number_icon, "field 'cardNumberIcon'", ImageView.class);
    View view;
    // A single lookup serves both the field and its click listener, which is why the view variable
    // is shared and then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.ic_cancel, "field 'imgCancel' and method 'buttonCancelClick'");
    target.imgCancel = Utils.castView(view, R.id.ic_cancel, "field 'imgCancel'", ImageView.class);
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonCancelClick();
      }
    });
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.bt_card_form_card_number, "field 'cardNumber'", AppCompatEditText.class);
    target.expirationDateEditText = Utils.findRequiredViewAsType(source, R.id.card_form_expiration, "field 'expirationDateEditText'", AppCompatEditText.class);
    target.cvvNumber = Utils.findRequiredViewAsType(source, R.id.bt_card_form_cvv, "field 'cvvNumber'", AppCompatEditText.class);
    target.cardHolderNameEditText = Utils.findRequiredViewAsType(source, R.id.card_form_cardholder_name, "field 'cardHolderNameEditText'", AppCompatEditText.class);
    target.saveCardCheckBox = Utils.findRequiredViewAsType(source, R.id.bt_card_form_save_card_checkbox, "field 'saveCardCheckBox'", CheckBox.class);
    target.cardHolder = Utils.findRequiredViewAsType(source, R.id.txt_card_holder, "field 'cardHolder'", TextInputLayout.class);
    // The pay button is bound and wired here, and it stays disabled until the form's own
    // validation enables it.
    view = Utils.findRequiredView(source, R.id.buttonPay, "field 'buttonPay' and method 'buttonPayClick'");
    target.buttonPay = Utils.castView(view, R.id.buttonPay, "field 'buttonPay'", AppCompatButton.class);
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonPayClick();
      }
    });
    target.txtOffer = Utils.findRequiredViewAsType(source, R.id.txt_offer, "field 'txtOffer'", AppCompatTextView.class);
  }

  /**
   * Fields and click listeners are left in place; nothing is released.
   */
  @Override
  public void unbind() {
  }
}
