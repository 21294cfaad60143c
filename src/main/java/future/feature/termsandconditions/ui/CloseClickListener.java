/*
 * Close-icon click handler. It hands each raw click to DebounceClicks.debounce with itself as the
 * target, and onDebouncedClick forwards to the terms view's onCloseClicked.
 */
package future.feature.termsandconditions.ui;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class CloseClickListener implements DebouncedClickListener {
  private final RealTermsAndConditionsView view;

  public CloseClickListener(RealTermsAndConditionsView view) {
    this.view = view;
  }

  @Override public void onClick(View view) {
    DebounceClicks.debounce(this, view);
  }

  /**
   * The parameter shadows the field, so this.view is the terms view and view is the clicked
   * widget.
   */
  @Override public final void onDebouncedClick(View view) {
    this.view.onCloseClicked(view);
  }
}
