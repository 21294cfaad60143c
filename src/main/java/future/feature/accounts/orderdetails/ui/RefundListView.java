/*
 * Contract for the refund list screen; its presenter interface declares no methods.
 */
package future.feature.accounts.orderdetails.ui;

import future.commons.navigation.ItemListener;

public interface RefundListView extends ItemListener<RefundListView.RefundListPresenter> {

  interface RefundListPresenter {
  }
}
