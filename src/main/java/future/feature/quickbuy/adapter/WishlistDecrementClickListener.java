/*
 * Debounced click handler for a wishlist row's remove control. It forwards the captured holder and
 * variant to WishlistAdapter.decrementQuantity, which reads the current quantity from the holder.
 */
package future.feature.quickbuy.adapter;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;
import future.feature.product.network.model.SimplesItem;

public final class WishlistDecrementClickListener implements DebouncedClickListener {

  private final WishlistAdapter adapter;
  private final WishlistAdapter.ViewHolder holder;
  private final SimplesItem item;

  public WishlistDecrementClickListener(WishlistAdapter wishlistAdapter, WishlistAdapter.ViewHolder viewHolder,
                                        SimplesItem simplesItem) {
    this.adapter = wishlistAdapter;
    this.holder = viewHolder;
    this.item = simplesItem;
  }

  @Override
  public final void onDebouncedClick(View view) {
    this.adapter.decrementQuantity(this.holder, this.item, view);
  }

  /**
   * onClick defers to DebounceClicks.debounce.
   */
  @Override
  public void onClick(View view) {
    DebounceClicks.debounce(this, view);
  }
}
