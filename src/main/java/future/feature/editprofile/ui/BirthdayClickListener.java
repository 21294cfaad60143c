/*
 * Forwards taps on the birthday field to the view's onBirthdayClicked, together with the profile
 * captured when the listener was created. onClick routes the tap through DebounceClicks.debounce
 * instead of handling it directly.
 */
package future.feature.editprofile.ui;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;
import future.feature.accounts.network.model.UserProfile;

public final class BirthdayClickListener implements DebouncedClickListener {
    private final RealEditProfileView profileView;
    /**
     * Captured at bind time, so the picker opens on the stored date of birth rather than the
     * field's current text.
     */
    private final UserProfile profile;

    public BirthdayClickListener(RealEditProfileView profileView, UserProfile profile) {
        this.profileView = profileView;
        this.profile = profile;
    }

    @Override public final void onDebouncedClick(View view) {
        profileView.onBirthdayClicked(profile,view);
    }

    @Override
    public void onClick(View v) {
        DebounceClicks.debounce(this, v);
    }
}
