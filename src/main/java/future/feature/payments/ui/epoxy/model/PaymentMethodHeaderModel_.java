package future.feature.payments.ui.epoxy.model;

import android.view.ViewParent;

import futuregroup.bigbazaar.R;

/**
 * Epoxy model for R.layout.layout_payment_header: a section title above a group of payment
 * methods. The setters return this so calls can be chained.
 */
public class PaymentMethodHeaderModel_ extends PaymentMethodHeaderModel {

  @Override
  public PaymentMethodHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public PaymentMethodHeaderModel_ setTitle(String title) {
    onMutation();
    this.headerText = title;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_payment_header;
  }

  @Override
  protected PaymentMethodHeaderModel.Holder createNewHolder(ViewParent parent) {
    return new PaymentMethodHeaderModel.Holder();
  }
}
