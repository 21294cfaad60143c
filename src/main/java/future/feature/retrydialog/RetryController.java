/*
 * Keeps this controller registered as a listener on its view while its lifecycle observer sees a
 * start, and unregisters it on the following stop.
 */
package future.feature.retrydialog;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import future.feature.retrydialog.ui.RetryViewContract;

public class RetryController implements RetryViewContract.Listener {

    private RetryViewContract view;
    private LifeCycleObserver lifecycleObserver;

    private void attachView() {
        view.addItem(this);
    }

    private void detachView() {
        view.removeItem(this);
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {

        RetryController controller = RetryController.this;

        @Override
        public void onStart(LifecycleOwner owner) {
            controller.attachView();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            // Once removed, the observer ignores later starts, so the view stays unregistered
            // until a new observer is added.
            controller.detachView();
            owner.getLifecycle().removeObserver(controller.lifecycleObserver);
        }
    }

}
