/*
 * An observable whose onOnClick, wired to button_ok by its binding, does nothing.
 */
package future.feature.payments.ui;

import future.commons.navigation.ObservableBase;

public class RealPaymentsPopupFragment extends ObservableBase<Object> implements BankOffersView {

  public void onOnClick() {
  }
}
