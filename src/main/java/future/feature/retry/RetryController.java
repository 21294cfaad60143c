/*
 * Connects the retry view to a RetryListener and logs why the page failed to load. After
 * observeLifecycle, the lifecycle's start registers the controller with the view and logs a
 * page_not_loaded event. The following stop unregisters it and removes the observer, so later
 * restarts neither register again nor log again. A retry notifies the listener first and then
 * closes the view.
 */
package future.feature.retry;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.feature.retry.view.RetryContract;

public class RetryController implements RetryContract.Callbacks {

    private final RetryContract view;
    private final RetryListener listener;
    private final RetryAnalytics analytics;
    private final boolean apiError;
    private final LifeCycleObserver lifecycleObserver;
    private final String pageName;

    public RetryController(
            RetryContract view,
            String pageName,
            boolean apiError,
            RetryAnalytics analytics,
            RetryListener listener) {

        this.view = view;
        this.pageName = pageName;
        this.apiError = apiError;
        this.analytics = analytics;
        this.listener = listener;

        this.lifecycleObserver = new LifeCycleObserver();
    }

    private void onAttached() {
        view.addItem(this);
        analytics.trackPageNotLoaded(pageName, apiError);
    }

    private void onDetached() {
        view.removeItem(this);
    }

    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }


    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onStart(LifecycleOwner owner) {
            onAttached();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            onDetached();
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }
    }

    /**
     * The listener runs before close, which in RetryView asks the hosting fragment to dismiss the
     * dialog.
     */
    public void retry() {
        listener.onRetry();
        view.close();
    }

}
