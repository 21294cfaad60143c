/*
 * Debounced click handler for a QuickBuy row. It stores the holder, item, position and product
 * info given at construction and passes them, with the clicked view, to
 * QuickBuyAdapter.onRemoveClicked.
 */
package future.feature.quickbuy.adapter;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;

public final class QuickBuyDecrementClickListener implements DebouncedClickListener {

  private final QuickBuyAdapter adapter;
  private final QuickBuyAdapter.ViewHolder holder;
  private final SimplesItem item;
  private final int position;
  /**
   * Unlike the QuickBuy add listener, this one also carries the row's ProductInfo through to the
   * adapter.
   */
  private final ProductInfo productInfo;

  public QuickBuyDecrementClickListener(QuickBuyAdapter quickBuyAdapter, QuickBuyAdapter.ViewHolder viewHolder,
                                        SimplesItem simplesItem, int i, ProductInfo productInfo) {
    this.adapter = quickBuyAdapter;
    this.holder = viewHolder;
    this.item = simplesItem;
    this.position = i;
    this.productInfo = productInfo;
  }

  @Override
  public final void onDebouncedClick(View view) {
    this.adapter.onRemoveClicked(this.holder, this.item, this.position, this.productInfo, view);
  }

  /**
   * Raw clicks go to DebounceClicks.debounce; only onDebouncedClick reaches the adapter.
   */
  @Override
  public void onClick(View view) {
    DebounceClicks.debounce(this, view);
  }
}
