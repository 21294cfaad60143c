/*
 * Hands each row tap to DebounceClicks.debounce. When onDebouncedClick is invoked, it passes the
 * view to AccountsEpoxyController.onItemClicked, which dispatches by the view's position tag.
 */
package future.feature.accounts.main.ui.epoxy;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class ControllerClickListener implements DebouncedClickListener {
  private final AccountsEpoxyController controller;

  /**
   * Keeps reference to the parent controller for the callback.
   */
  public ControllerClickListener(AccountsEpoxyController ctrl) {
    controller = ctrl;
  }

  @Override public final void onDebouncedClick(View view) {
    controller.onItemClicked(view);
  }

  @Override public void onClick(View view) {
    DebounceClicks.debounce(this, view);
  }
}
