package future.feature.retrydialog;

import future.feature.retry.RetryListener;

/**
 * Handed to AppNavigator.showRetryDialog; the retry dialog calls onRetry when Retry is tapped.
 * A screen that does not override it only has the dialog closed.
 */
public interface RetryDialogContract extends RetryListener {

    @Override
    default void onRetry() {
    }

}
