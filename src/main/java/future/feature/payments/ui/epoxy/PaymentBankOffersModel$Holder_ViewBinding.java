/*
 * Binds the two AppCompatTextView fields of a PaymentBankOffersModel holder by resource id. A view
 * that is absent or of another type throws, and unbind leaves both references in place.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class PaymentBankOffersModel$Holder_ViewBinding implements Unbinder {
  public PaymentBankOffersModel$Holder_ViewBinding(PaymentBankOffersModel.Holder rootLayout,
      View view) {
    rootLayout.textViewOffers = Utils.findRequiredViewAsType(view, R.id.textViewOffers, "field 'textViewOffers'", AppCompatTextView.class);
    rootLayout.textViewBankOffersTitle = Utils.findRequiredViewAsType(view, R.id.textViewBankOffersTitle, "field 'textViewBankOffersTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
