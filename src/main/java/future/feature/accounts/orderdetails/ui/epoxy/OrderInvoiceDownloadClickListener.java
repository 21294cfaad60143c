/*
 * Connects view clicks to an OrderInvoiceDownloadModel: onClick hands itself and the view to
 * DebounceClicks.debounce, and onDebouncedClick calls the model's onDownloadClick with that view.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class OrderInvoiceDownloadClickListener implements DebouncedClickListener {
  private final OrderInvoiceDownloadModel model;

  public OrderInvoiceDownloadClickListener(final OrderInvoiceDownloadModel model) {
    this.model = model;
  }

  @Override
  public final void onDebouncedClick(final View view) {
    this.model.onDownloadClick(view);
  }

  @Override
  public void onClick(View view) {
    DebounceClicks.debounce(this, view);
  }
}
