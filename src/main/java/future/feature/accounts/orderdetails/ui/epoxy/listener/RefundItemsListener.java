package future.feature.accounts.orderdetails.ui.epoxy.listener;

import future.feature.accounts.orderdetails.network.model.RefundItemModel;

import java.util.List;

/**
 * Receives the refund items list and the order footer's cancel, invoice download and need-help
 * clicks.
 */
public interface RefundItemsListener {
    void setRefundItems(List<RefundItemModel> refundItems);
    void onCancelOrderClicked();
    void onDownloadInvoiceClicked();
    void onNeedHelpClicked();
}
