/*
 * Forwards toolbar navigation clicks to the view's onBackClicked. onClick routes each click
 * through DebounceClicks.debounce with this listener, rather than calling onDebouncedClick
 * directly.
 */
package future.feature.editprofile.ui;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class BackClickListener implements DebouncedClickListener {
    private final RealEditProfileView profileView;

    public BackClickListener(RealEditProfileView profileView) {
        this.profileView = profileView;
    }

    @Override public final void onDebouncedClick(View view) {
        profileView.onBackClicked(view);
    }

    @Override
    public void onClick(View v) {
        DebounceClicks.debounce(this, v);
    }
}
