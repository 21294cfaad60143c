/*
 * Debounced click handler for a whole wishlist row. It forwards the captured holder, product,
 * bind-time position and variant to WishlistAdapter.openProductDetails, which acts only when
 * online.
 */
package future.feature.quickbuy.adapter;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;
import future.feature.product.network.model.ResultsItem;
import future.feature.product.network.model.SimplesItem;

public final class WishlistItemClickListener implements DebouncedClickListener {

  private final WishlistAdapter adapter;
  private final WishlistAdapter.ViewHolder holder;
  private final ResultsItem resultsItem;
  /**
   * Captured at bind time and passed unchanged to the listener's onAddToBasket call.
   */
  private final int position;
  private final SimplesItem item;

  public WishlistItemClickListener(WishlistAdapter wishlistAdapter, WishlistAdapter.ViewHolder viewHolder, ResultsItem resultsItem, int i, SimplesItem simplesItem) {
    this.adapter = wishlistAdapter;
    this.holder = viewHolder;
    this.resultsItem = resultsItem;
    this.position = i;
    this.item = simplesItem;
  }

  @Override
  public final void onDebouncedClick(View view) {
    this.adapter.openProductDetails(this.holder, this.resultsItem, this.position, this.item, view);
  }

  /**
   * Clicks are routed through DebounceClicks.debounce.
   */
  @Override
  public void onClick(View view) {
    DebounceClicks.debounce(this, view);
  }
}
