/*
 * Debounced click handler for a QuickBuy row. It captures the row's holder, item and position when
 * created, and forwards a debounced click with those values to QuickBuyAdapter.onIncrementClicked.
 */
package future.feature.quickbuy.adapter;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;
import future.feature.product.network.model.SimplesItem;

public final class QuickBuyAddClickListener implements DebouncedClickListener {
  private final QuickBuyAdapter adapter;
  private final QuickBuyAdapter.ViewHolder holder;
  private final SimplesItem item;
  private final int position;

  public QuickBuyAddClickListener(QuickBuyAdapter quickBuyAdapter,
                                  QuickBuyAdapter.ViewHolder viewHolder,
                                  SimplesItem simplesItem, int i) {
    this.adapter = quickBuyAdapter;
    this.holder = viewHolder;
    this.item = simplesItem;
    this.position = i;
  }

  @Override
  public final void onDebouncedClick(View view) {
    this.adapter.onIncrementClicked(this.holder, this.item, this.position, view);
  }

  /**
   * onClick does not call the adapter; it hands the click to DebounceClicks.debounce, and the
   * adapter is reached only through onDebouncedClick.
   */
  @Override
  public void onClick(View view) {
    DebounceClicks.debounce(this, view);
  }
}
