package future.feature.fashiondetail;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.feature.fashiondetail.ui.SizeChartView;

/**
 * Keeps this controller registered with the size chart view only between start and stop.
 */
public class SizeChartController implements SizeChartView.Listener {

    private final SizeChartView view;
    private final LifeCycleObserver lifeCycleObserver;

    public SizeChartController(SizeChartView view) {
        this.view = view;
        this.lifeCycleObserver = new LifeCycleObserver();
    }

    private void unregisterListener() {
        view.removeItem(this);
    }

    /**
     * The observer removes itself on the first stop, so each start cycle needs a new call.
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
            // Detaching here stops further callbacks from this lifecycle to the observer.
            owner.getLifecycle().removeObserver(lifeCycleObserver);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            registerListener();
        }
    }
}
