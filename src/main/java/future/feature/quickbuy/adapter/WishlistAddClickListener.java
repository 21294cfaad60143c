/*
 * Debounced click handler for a wishlist row's add control. It keeps the holder and variant it was
 * built with and forwards a debounced click to WishlistAdapter.onAddClick.
 */
package future.feature.quickbuy.adapter;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;
import future.feature.product.network.model.SimplesItem;

public final class WishlistAddClickListener implements DebouncedClickListener {

  private final WishlistAdapter adapter;
  private final WishlistAdapter.ViewHolder holder;
  private final SimplesItem item;

  public WishlistAddClickListener(WishlistAdapter wishlistAdapter, WishlistAdapter.ViewHolder viewHolder,
                                  SimplesItem simplesItem) {
    this.adapter = wishlistAdapter;
    this.holder = viewHolder;
    this.item = simplesItem;
  }

  @Override
  public final void onDebouncedClick(View view) {
    this.adapter.onAddClick(this.holder, this.item, view);
  }

  /**
   * Raw clicks pass through DebounceClicks.debounce first.
   */
  @Override
  public void onClick(View view) {
    DebounceClicks.debounce(this, view);
  }
}
