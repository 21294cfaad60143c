/*
 * Back-arrow handler for the buy-membership panel. onClick hands itself and the view to
 * DebounceClicks.debounce. onDebouncedClick calls onNavigateBack on the owning
 * RealBecomeMemberView, which restores the non-member panel.
 */
package future.feature.becomemember.ui;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class BackNavigationListener implements DebouncedClickListener {
    private final RealBecomeMemberView becomeMemberView;

    public BackNavigationListener(RealBecomeMemberView becomeMemberView) {
        this.becomeMemberView = becomeMemberView;
    }

    @Override
    public final void onDebouncedClick(View view) {
        becomeMemberView.onNavigateBack(view);
    }

    @Override
    public void onClick(View v) {
        DebounceClicks.debounce(this, v);
    }

}
