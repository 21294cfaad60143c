/*
 * Routes taps on the toolbar cart icon through DebounceClicks, which calls onDebouncedClick, which
 * forwards to RealToolbarView.onCartButtonClick.
 */
package future.feature.home.ui;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class CartClickListener implements DebouncedClickListener {

    private final RealToolbarView toolbarView;

    public CartClickListener(RealToolbarView toolbarView) {
        this.toolbarView = toolbarView;
    }

    @Override
    public final void onDebouncedClick(View view) {
        toolbarView.onCartButtonClick(view);
    }

    @Override
    public void onClick(View v) {
        // Never forwards directly; only the debounced callback reaches the toolbar.
        DebounceClicks.debounce(this, v);
    }
}
