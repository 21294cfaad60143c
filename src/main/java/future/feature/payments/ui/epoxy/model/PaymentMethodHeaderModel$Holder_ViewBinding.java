/*
 * Binds the text field of PaymentMethodHeaderModel.Holder to the textViewPaymentHeader id, the
 * same id the payment header binding uses. ButterKnife throws IllegalStateException if the view is
 * missing, and unbind clears nothing.
 */
package future.feature.payments.ui.epoxy.model;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class PaymentMethodHeaderModel$Holder_ViewBinding implements Unbinder {
  public PaymentMethodHeaderModel$Holder_ViewBinding(PaymentMethodHeaderModel.Holder target,
      View source) {
    target.textViewPaymentHeader = Utils.findRequiredViewAsType(source, R.id.textViewPaymentHeader, "field 'textViewPaymentHeader'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {}
}
