/*
 * Debounced click handler for a wishlist row's delete control; it calls WishlistAdapter.removeItem
 * with the captured holder. The adapter reads holder.position when the click happens, so the
 * holder's current row is the one removed.
 */
package future.feature.quickbuy.adapter;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class WishlistDeleteClickListener implements DebouncedClickListener {

  private final WishlistAdapter adapter;
  private final WishlistAdapter.ViewHolder holder;

  public WishlistDeleteClickListener(WishlistAdapter wishlistAdapter, WishlistAdapter.ViewHolder viewHolder) {
    this.adapter = wishlistAdapter;
    this.holder = viewHolder;
  }

  @Override
  public final void onDebouncedClick(View view) {
    this.adapter.removeItem(this.holder, view);
  }

  @Override
  public void onClick(View view) {
    DebounceClicks.debounce(this, view);
  }
}
