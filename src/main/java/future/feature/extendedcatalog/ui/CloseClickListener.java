/*
 * Handles clicks on the extended catalog close button: onClick hands the click to DebounceClicks,
 * and onDebouncedClick forwards the view to the target's onCloseClick.
 */
package future.feature.extendedcatalog.ui;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class CloseClickListener implements DebouncedClickListener {
  private final RealExtendedCatalogView target;

  public CloseClickListener(RealExtendedCatalogView target) {
    this.target = target;
  }

  @Override
  public final void onDebouncedClick(View view) {
    target.onCloseClick(view);
  }

  @Override
  public void onClick(View v) {
    DebounceClicks.debounce(this, v);
  }
}
