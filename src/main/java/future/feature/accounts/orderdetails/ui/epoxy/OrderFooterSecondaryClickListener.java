/*
 * Sends a debounced tap to the footer model's need-help handler. onClick hands each tap, with this
 * listener, to DebounceClicks.debounce, and onDebouncedClick passes the stored holder and the view
 * to model.onNeedHelpClick.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class OrderFooterSecondaryClickListener implements DebouncedClickListener {
  private final OrderFooterModel model;

  private final OrderFooterModel.Holder holder;

  public OrderFooterSecondaryClickListener(
      OrderFooterModel model,
      OrderFooterModel.Holder holder) {
    this.model = model;
    this.holder = holder;
  }

  @Override
  public final void onDebouncedClick(View view) {
      model.onNeedHelpClick(
          holder,
          view);
  }

  @Override
  public void onClick(View view) {
      DebounceClicks.debounce(this, view);
  }
}
