/*
 * Shows the invoice download action for an order. bind attaches a click listener built with this
 * model, and onDownloadClick reports the click to the RefundItemsListener.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.accounts.orderdetails.ui.epoxy.listener.RefundItemsListener;

public abstract class OrderInvoiceDownloadModel extends EpoxyModelWithHolder<OrderInvoiceDownloadModel.Holder> {

    String invoiceUrl;

    RefundItemsListener footerListener;
    String orderId;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        holder.downloadInvoice.setOnClickListener(new OrderInvoiceDownloadClickListener(this));
    }

    /**
     * With no listener set the click is ignored, and the listener receives neither the URL nor the
     * order id from this method.
     */
    public void onDownloadClick(View clickedView) {
        if (footerListener != null) {
            footerListener.onDownloadInvoiceClicked();
        }
    }

    static class Holder extends BaseEpoxyHolder {
        AppCompatTextView downloadInvoice;
    }
}
