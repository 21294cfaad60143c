/*
 * Debounced click handler placed on a wishlist row's add control while more units are allowed. It
 * forwards the captured holder, variant and position to WishlistAdapter.onIncrementClick.
 */
package future.feature.quickbuy.adapter;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;
import future.feature.product.network.model.SimplesItem;

public final class WishlistIncrementClickListener implements DebouncedClickListener {

  private final WishlistAdapter adapter;
  private final WishlistAdapter.ViewHolder holder;
  private final SimplesItem item;
  /**
   * Position from bind time; the adapter uses it only when rebinding the add control after the
   * change.
   */
  private final int position;

  public WishlistIncrementClickListener(WishlistAdapter wishlistAdapter, WishlistAdapter.ViewHolder viewHolder,
                                        SimplesItem simplesItem, int i) {
    this.adapter = wishlistAdapter;
    this.holder = viewHolder;
    this.item = simplesItem;
    this.position = i;
  }

  @Override
  public final void onDebouncedClick(View view) {
    this.adapter.onIncrementClick(holder, item, position, view);
  }

  @Override
  public void onClick(View view) {
    DebounceClicks.debounce(this, view);
  }
}
