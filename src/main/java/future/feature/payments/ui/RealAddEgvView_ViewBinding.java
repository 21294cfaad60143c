package future.feature.payments.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import futuregroup.bigbazaar.R;

/**
 * Assigns the target's fields from views in source by id. The quoted names must match
 * RealAddEgvView.
 */
public class RealAddEgvView_ViewBinding implements Unbinder {
  public RealAddEgvView_ViewBinding(final RealAddEgvView target, View source) {
    target.editTextVoucherNumber = c.c(source, R.id.card_form_voucher_number, "field 'editTextVoucherNumber'", AppCompatEditText.class);
    View view;
    view = c.a(source, R.id.ic_cancel, "field 'imgCancel' and method 'buttonCancelClick'");
    target.imgCancel = c.a(view, R.id.ic_cancel, "field 'imgCancel'", ImageView.class);
    ((View)view).setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.buttonCancelClick();
      }
    });
    target.editTextPin = c.c(source, R.id.card_form_pin, "field 'editTextPin'", AppCompatEditText.class);
    view = c.a(source, R.id.buttonAddEgv, "field 'buttonAddEgv' and method 'buttonAddEgvClick'");
    target.buttonAddEgv = c.a(view, R.id.buttonAddEgv, "field 'buttonAddEgv'", AppCompatButton.class);
    ((View)view).setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.buttonAddEgvClick();
      }
    });
    target.egvErrorTextView = c.c(source, R.id.eGvErrorTextView, "field 'egvErrorTextView'", AppCompatTextView.class);
    target.textViewAcceptanceInfo = c.c(source, R.id.txt_card_acceptance_info, "field 'textViewAcceptanceInfo'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
