/*
 * Contract between the order detail presenter and its screen. The presenter pushes progress,
 * messages, the loaded OrderDetail, the source type and refund-item callbacks into the view, and
 * registered OrderDetailPresenter listeners receive back navigation.
 */
package future.feature.accounts.orderdetails.ui;

import future.commons.navigation.ItemListener;
import future.feature.accounts.orderdetails.SourceType;
import future.feature.accounts.orderdetails.network.model.OrderDetail;
import future.feature.accounts.orderdetails.ui.epoxy.listener.RefundItemsListener;

public interface OrderDetailView extends ItemListener<OrderDetailView.OrderDetailPresenter> {

  void showProgress();
  void hideProgress();
  void showToast(String msg);
  void setOrderDetail(OrderDetail orderDetail);
  void showMessage(String message, int type);
  void setSourceType(SourceType sourceType);
  void showQtyNotAvailableDialog();
  void setEpoxyCallbacks(RefundItemsListener callbacks);


  interface OrderDetailPresenter {
    void onBack();
  }

}
