/*
 * Wires an OrderInvoiceDownloadModel holder to its layout. It finds the download-invoice text view
 * by id under source and throws with the quoted field name if it is missing.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import futuregroup.bigbazaar.R;

public class OrderInvoiceDownloadModel$Holder_ViewBinding implements Unbinder {
  public OrderInvoiceDownloadModel$Holder_ViewBinding(OrderInvoiceDownloadModel.Holder target,
      View source) {
    target.downloadInvoice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.order_download_invoice, "field 'downloadInvoice'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
