package future.feature.filter.controller;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import future.feature.filter.ui.filtervalue.FilterValueView;

/**
 * Connects a FilterValueView to this controller for as long as the host lifecycle is started. It
 * registers on start, unregisters on stop and removes its lifecycle observer on destroy. The
 * Callback methods it receives take no action. attach must be called first, or it is never
 * registered.
 */
public class FilterValuesController implements FilterValueView.Callback {
    private final FilterValueView filterValueView;
    private final LifecycleObserver lifecycleObserver;

    public FilterValuesController(FilterValueView filterValueView) {
        this.filterValueView = filterValueView;
        this.lifecycleObserver = new LifeCycleObserver();
    }

    private void detachView() {
        filterValueView.removeItem(this);
    }

    public void attach(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }

    private void attachView() {
        // Adds no model: the values reach the fragment through its own arguments.
        filterValueView.addItem(this);
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onStart(LifecycleOwner owner) {
            attachView();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            // The view is detached; the observer stays registered so onStart runs again.
            detachView();
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            // Removing the observer on destroy keeps a finished lifecycle from holding onto this
            // controller.
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }




    }
}
