/*
 * Ties this controller's registration as the delivery slot view's listener to a lifecycle. After
 * observeLifecycle, the controller adds itself to the view on start, and on stop it removes itself
 * and stops observing. Each later start therefore needs another observeLifecycle call, which
 * DeliverySlotFragment makes from every onStart. One observer instance, made in the constructor,
 * is used both for adding and for removing.
 */
package future.feature.deliveryslot;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.feature.deliveryslot.ui.DeliverySlotView;

public class DeliverySlotController implements DeliverySlotView.DeliverySlotViewListener {
    private final DeliverySlotView view;
    private final LifeCycleObserver lifecycleObserver;

    public DeliverySlotController(DeliverySlotView view) {
        this.view = view;
        lifecycleObserver = new LifeCycleObserver();
    }

    private void attachView() {
        // Called only from the observer's onStart, so the view holds this controller just between
        // start and stop.
        view.addItem(this);
    }

    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }

    private void detachView() {
        // Mirror of attachView; pairing the two keeps the view from holding the controller after
        // stop.
        view.removeItem(this);
    }

    /**
     * onStart registers the controller with the view and onStop unregisters it. The other
     * callbacks only defer to the interface defaults.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onStart(LifecycleOwner owner) {
            attachView();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            detachView();
            // Runs after detachView, using the same observer instance that observeLifecycle handed
            // over.
            owner.getLifecycle().removeObserver(lifecycleObserver);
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
