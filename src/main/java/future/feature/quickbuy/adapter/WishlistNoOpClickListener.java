/*
 * Shared debounced click handler that the wishlist adapter puts on a disabled add control; its
 * debounced click calls WishlistAdapter.noOp, which has no effect.
 */
package future.feature.quickbuy.adapter;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class WishlistNoOpClickListener implements DebouncedClickListener {

  public static final WishlistNoOpClickListener INSTANCE = new WishlistNoOpClickListener();

  private WishlistNoOpClickListener() {
  }

  @Override
  public final void onDebouncedClick(View view) {
    WishlistAdapter.noOp(view);
  }

  @Override
  public void onClick(View view) {
    DebounceClicks.debounce(this, view);
  }
}
