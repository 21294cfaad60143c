package future.feature.exit;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.d_2;

import future.feature.exit.ui.ExitView;

/**
 * Ties the exit view to a lifecycle. It registers with the view in onStart, and in onStop it
 * closes the dialog before unregistering.
 */
public class ExitController implements ExitView.Listener {

    private final ExitView view;

    private final LifeCycleObserver lifecycleObserver;

    public ExitController(ExitView view) {
        this.view = view;
        this.lifecycleObserver = new LifeCycleObserver();
    }

    /**
     * onCloseRequested runs first. RealExitDialogFragment handles it by calling its listener's
     * cancel, which dismisses the dialog in ExitDialogFragment. Only after that does the
     * controller remove itself from the view.
     */
    private void onStop() {
        this.view.onCloseRequested();
        this.view.removeItem(this);
    }

    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.a(lifecycleObserver);
    }

    private void onStart() {
        this.view.addItem(this);
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void d(LifecycleOwner owner) {
            // Closes the dialog and stops observing the lifecycle
            ExitController.this.onStop();
            // Uses the same instance that observeLifecycle gave the lifecycle, not a new observer.
            owner.getLifecycle().b(lifecycleObserver);
        }

        @Override
        public void f(LifecycleOwner owner) {
            ExitController.this.onStart();
        }

        @Override
        public void a(LifecycleOwner owner) {
            d_2.d(this, owner);
        }

        @Override
        public void b(LifecycleOwner owner) {
            d_2.a(this, owner);
        }

        @Override
        public void c(LifecycleOwner owner) {
            d_2.c(this, owner);
        }

        @Override
        public void e(LifecycleOwner owner) {
            d_2.b(this, owner);
        }

    }
}
