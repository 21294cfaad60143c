/*
 * Routes taps on the toolbar search box through DebounceClicks to onDebouncedClick, which calls
 * RealToolbarView.onSearchBoxClick to notify every toolbar listener.
 */
package future.feature.home.ui;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class SearchBoxClickListener implements DebouncedClickListener {

    private final RealToolbarView toolbarView;

    public SearchBoxClickListener(RealToolbarView toolbarView) {
        this.toolbarView = toolbarView;
    }

    @Override
    public final void onDebouncedClick(View view) {
        toolbarView.onSearchBoxClick(view);
    }

    @Override
    public void onClick(View v) {
        // Defers to the debouncer rather than forwarding directly.
        DebounceClicks.debounce(this, v);
    }
}
