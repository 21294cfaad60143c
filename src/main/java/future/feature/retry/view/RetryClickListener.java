package future.feature.retry.view;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

/**
 * Forwards clicks to the view through DebouncedClickListener's onDebouncedClick rather than a plain click
 * handler.
 */
public final class RetryClickListener implements DebouncedClickListener {

    private final RetryView view;

    public RetryClickListener(RetryView view) {
        this.view = view;
    }

    @Override
    public final void onDebouncedClick(View it) {
        this.view.onRetryClicked(it);
    }

    @Override
    public void onClick(View v) {
        DebounceClicks.debounce(this, v);
    }

}
