/*
 * Routes taps on the number field through DebounceClicks and LifecycleClicks before they reach the
 * screen, which only records an edit-number analytics event.
 */
package future.feature.onboarding.mobileinput.ui;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.LifecycleClickListener;
import future.commons.click.LifecycleClicks;

public final class MobileNumberClickListener implements LifecycleClickListener {

  private final MobileInputViewImpl screen;

  public MobileNumberClickListener(MobileInputViewImpl screen) {
    this.screen = screen;
  }

  @Override public void onDebouncedClick(View view) {
    LifecycleClicks.performLifecycleClick(this, view);
  }

  @Override public final void onViewClicked(View view) {
    screen.onMobileNumberClicked(view);
  }

  @Override public void onClick(View view) {
    // This is the entry point from the view; the screen is called only from onViewClicked, not
    // here.
    DebounceClicks.debounce(this, view);
  }
}
