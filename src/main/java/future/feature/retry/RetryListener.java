/*
 * Callback run by RetryController.retry just before the retry view closes.
 */
package future.feature.retry;

public interface RetryListener {
    void onRetry();
}
