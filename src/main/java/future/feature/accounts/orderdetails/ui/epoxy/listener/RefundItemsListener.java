package future.feature.accounts.orderdetails.ui.epoxy.listener;

import future.feature.accounts.orderdetails.network.model.RefundItemModel;

import java.util.List;

/**
 * Receives the refund items list, or one of the loading, empty or error states instead.
 */
public interface RefundItemsListener {
    void setRefundItems(List<RefundItemModel> refundItems);
    void showLoading();
    void showEmpty();
    void showError();
}
