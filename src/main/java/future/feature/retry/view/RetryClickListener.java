package future.feature.retry.view;

import android.view.View;

import common.ui.SafeClickListener;

/**
 * Forwards clicks to the view through SafeClickListener's onSafeClick rather than a plain click
 * handler.
 */
public final class RetryClickListener implements SafeClickListener {

    private final RetryView view;

    public RetryClickListener(RetryView view) {
        this.view = view;
    }

    @Override
    public final void onSafeClick(View it) {
        this.view.onRetryClicked(it);
    }

}
