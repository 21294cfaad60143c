/*
 * Shared debounced click handler for QuickBuy views whose click should have no effect; its
 * debounced click calls QuickBuyAdapter.noOpClick.
 */
package future.feature.quickbuy.adapter;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class QuickBuyNoOpClickListener implements DebouncedClickListener {

  /**
   * Single shared instance; the private constructor stops others being made.
   */
  public static final QuickBuyNoOpClickListener INSTANCE = new QuickBuyNoOpClickListener();

  private QuickBuyNoOpClickListener() {
  }

  @Override
  public final void onDebouncedClick(View view) {
    QuickBuyAdapter.noOpClick(view);
  }

  @Override
  public void onClick(View view) {
    DebounceClicks.debounce(this, view);
  }
}
