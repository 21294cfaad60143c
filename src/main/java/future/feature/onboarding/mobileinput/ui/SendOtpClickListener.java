/*
 * Uses the same click chain as the number field listener, but carries the phone text captured when
 * the button was enabled and passes it to the screen's submit path.
 */
package future.feature.onboarding.mobileinput.ui;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.LifecycleClickListener;
import future.commons.click.LifecycleClicks;

public final class SendOtpClickListener implements LifecycleClickListener {

  private final MobileInputViewImpl screen;
  /**
   * Held as given; each qualifying text change attaches a new instance in place of this one.
   */
  private final CharSequence phoneNumber;

  public SendOtpClickListener(MobileInputViewImpl screen, CharSequence phoneNumber) {
    this.screen = screen;
    this.phoneNumber = phoneNumber;
  }

  @Override public void onDebouncedClick(View view) {
    LifecycleClicks.performLifecycleClick(this, view);
  }

  @Override public final void onViewClicked(View view) {
    screen.onSendOtpClicked(this.phoneNumber, view);
  }

  @Override public void onClick(View view) {
    DebounceClicks.debounce(this, view);
  }
}
