/*
 * Debounced click handler for a QuickBuy row. It keeps the holder, item, product info and position
 * it was built with, and forwards a debounced click to QuickBuyAdapter.onPlusClicked.
 */
package future.feature.quickbuy.adapter;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;

public final class QuickBuyDetailsClickListener implements DebouncedClickListener {

  private final QuickBuyAdapter adapter;
  private final QuickBuyAdapter.ViewHolder holder;
  private final SimplesItem item;
  private final ProductInfo productInfo;
  private final int position;

  /**
   * The argument order differs from the sibling listeners: here the product info comes before the
   * position.
   */
  public QuickBuyDetailsClickListener(QuickBuyAdapter quickBuyAdapter, QuickBuyAdapter.ViewHolder viewHolder,
                                      SimplesItem simplesItem, ProductInfo productInfo, int i) {
    this.adapter = quickBuyAdapter;
    this.holder = viewHolder;
    this.item = simplesItem;
    this.productInfo = productInfo;
    this.position = i;
  }

  @Override
  public final void onDebouncedClick(View view) {
    this.adapter.onPlusClicked(this.holder, this.item, this.productInfo, this.position, view);
  }

  /**
   * onClick routes through DebounceClicks.debounce instead of calling the adapter itself.
   */
  @Override
  public void onClick(View view) {
    DebounceClicks.debounce(this, view);
  }

}
