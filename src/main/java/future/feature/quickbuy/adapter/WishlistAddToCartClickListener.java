/*
 * Debounced click handler for a wishlist row's add-to-cart button. It keeps the variant, holder
 * and product given at construction and forwards a debounced click to WishlistAdapter.addToCart.
 */
package future.feature.quickbuy.adapter;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;
import future.feature.product.network.model.ResultsItem;
import future.feature.product.network.model.SimplesItem;

public final class WishlistAddToCartClickListener implements DebouncedClickListener {

  private final WishlistAdapter adapter;
  private final SimplesItem item;
  private final WishlistAdapter.ViewHolder holder;
  /**
   * The product is passed along so the adapter can hand it to the listener's onItemSelected.
   */
  private final ResultsItem resultsItem;

  public WishlistAddToCartClickListener(WishlistAdapter wishlistAdapter, SimplesItem simplesItem,
                                        WishlistAdapter.ViewHolder viewHolder, ResultsItem resultsItem) {
    this.adapter = wishlistAdapter;
    this.item = simplesItem;
    this.holder = viewHolder;
    this.resultsItem = resultsItem;
  }

  @Override
  public final void onDebouncedClick(View view) {
    this.adapter.addToCart(this.item, this.holder, this.resultsItem, view);
  }

  /**
   * Clicks reach the adapter only via DebounceClicks.debounce.
   */
  @Override
  public void onClick(View view) {
    DebounceClicks.debounce(this, view);
  }
}
