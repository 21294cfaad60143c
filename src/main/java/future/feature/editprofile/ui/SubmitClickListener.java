/*
 * Routes taps on the update button to the view's onUpdateClicked, which validates and submits the
 * form. onClick routes each tap through DebounceClicks.debounce instead of calling
 * onDebouncedClick directly.
 */
package future.feature.editprofile.ui;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class SubmitClickListener implements DebouncedClickListener {
    private final RealEditProfileView profileView;

    public SubmitClickListener(RealEditProfileView profileView) {
        this.profileView = profileView;
    }

    @Override public final void onDebouncedClick(View view) {
        profileView.onUpdateClicked(view);
    }

    @Override
    public void onClick(View v) {
        DebounceClicks.debounce(this, v);
    }
}
