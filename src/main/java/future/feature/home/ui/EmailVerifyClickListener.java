/*
 * Routes taps on the email verify icon through DebounceClicks to onDebouncedClick. That calls
 * RealToolbarView.onEmailVerifyClick, which notifies every toolbar listener.
 */
package future.feature.home.ui;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class EmailVerifyClickListener implements DebouncedClickListener {

    private final RealToolbarView toolbarView;

    public EmailVerifyClickListener(RealToolbarView toolbarView) {
        this.toolbarView = toolbarView;
    }

    @Override
    public final void onDebouncedClick(View view) {
        toolbarView.onEmailVerifyClick(view);
    }

    @Override
    public void onClick(View v) {
        // Hands the tap to the debouncer instead of forwarding it.
        DebounceClicks.debounce(this, v);
    }
}
