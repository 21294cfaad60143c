/*
 * Ties a size chart view's listener registration to a lifecycle: the controller adds itself to the
 * view on start and removes itself on stop. One observeLifecycle call per view is enough.
 */
package future.feature.fashiondetail;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.feature.fashiondetail.ui.SizeChartView;

public class SizeChartController implements SizeChartView.Listener {

    private final SizeChartView view;
    private final LifeCycleObserver lifeCycleObserver;

    public SizeChartController(SizeChartView view) {
        this.view = view;
        this.lifeCycleObserver = new LifeCycleObserver();
    }

    /**
     * Paired with registerListener; the two calls alternate with stop and start.
     */
    private void unregisterListener() {
        view.removeItem(this);
    }

    /**
     * The observer stays attached across stop and start and removes itself on destroy.
     */
    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifeCycleObserver);
    }

    private void registerListener() {
        view.addItem(this);
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onStop(LifecycleOwner owner) {
            unregisterListener();
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            owner.getLifecycle().removeObserver(lifeCycleObserver);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            registerListener();
        }
    }
}
