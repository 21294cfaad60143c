/*
 * Binds the voucher form's widget fields to views in the inflated layout. It also wires the cancel
 * icon to buttonCancelClick and the add button to buttonAddEgvClick. Every lookup is required, so
 * a layout missing one of these ids fails when this object is built, and the quoted field name
 * appears in the message. Clicks pass through DebouncingOnClickListener, which suppresses rapid
 * repeats, so a quick double tap submits the voucher once.
 */
package future.feature.payments.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealAddEgvView_ViewBinding implements Unbinder {
  public RealAddEgvView_ViewBinding(final RealAddEgvView target, View source) {
    target.editTextVoucherNumber = Utils.findRequiredViewAsType(source, R.id.card_form_voucher_number, "field 'editTextVoucherNumber'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ic_cancel, "field 'imgCancel' and method 'buttonCancelClick'");
    target.imgCancel = Utils.castView(view, R.id.ic_cancel, "field 'imgCancel'", ImageView.class);
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonCancelClick();
      }
    });
    target.editTextPin = Utils.findRequiredViewAsType(source, R.id.card_form_pin, "field 'editTextPin'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.buttonAddEgv, "field 'buttonAddEgv' and method 'buttonAddEgvClick'");
    target.buttonAddEgv = Utils.castView(view, R.id.buttonAddEgv, "field 'buttonAddEgv'", AppCompatButton.class);
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonAddEgvClick();
      }
    });
    target.egvErrorTextView = Utils.findRequiredViewAsType(source, R.id.eGvErrorTextView, "field 'egvErrorTextView'", AppCompatTextView.class);
    target.textViewAcceptanceInfo = Utils.findRequiredViewAsType(source, R.id.txt_card_acceptance_info, "field 'textViewAcceptanceInfo'", AppCompatTextView.class);
  }

  /**
   * Fields and click listeners are left in place; nothing is released.
   */
  @Override
  public void unbind() {
  }
}
