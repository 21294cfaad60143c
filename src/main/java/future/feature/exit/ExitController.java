/*
 * Ties the exit dialog view to the host lifecycle: on start it registers itself as a view
 * listener, and on stop it asks the view to close and then unregisters. The lifecycle observer
 * removes itself after each stop, so the host must call observeLifecycle again on every start, as
 * the exit dialog fragment does.
 */
package future.feature.exit;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.feature.exit.ui.ExitView;

public class ExitController implements ExitView.Listener {

    private final ExitView view;

    private final LifeCycleObserver lifecycleObserver;

    public ExitController(ExitView view) {
        this.view = view;
        this.lifecycleObserver = new LifeCycleObserver();
    }

    /**
     * The view forwards the close request to its dialog listener, so stopping the host dismisses
     * the dialog.
     */
    private void onStop() {
        this.view.onCloseRequested();
        this.view.removeItem(this);
    }

    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }

    private void onStart() {
        this.view.addItem(this);
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onStop(LifecycleOwner owner) {
            // Closes the dialog and stops observing the lifecycle
            ExitController.this.onStop();
            // Removing the observer here lets the next observeLifecycle call add it again; adding
            // an observer that is already registered would be ignored by the lifecycle.
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            ExitController.this.onStart();
        }

        @Override
        public void onResume(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onResume(owner);
        }

        @Override
        public void onCreate(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onCreate(owner);
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onPause(owner);
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onDestroy(owner);
        }

    }
}
