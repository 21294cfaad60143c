package future.feature.deliveryslot;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.feature.deliveryslot.ui.DeliverySlotView;

/**
 * Registers itself with the view through a lifecycle observer, so listener registration follows
 * the host lifecycle rather than construction.
 */
public class DeliverySlotController implements DeliverySlotView.DeliverySlotViewListener {
    private final DeliverySlotView view;
    private final LifeCycleObserver lifecycleObserver;

    public DeliverySlotController(DeliverySlotView view) {
        this.view = view;
        lifecycleObserver = new LifeCycleObserver();
    }

    private void attachView() {
        view.registerListener(this);
    }

    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.a(lifecycleObserver);
    }

    private void detachView() {
        view.unregisterListener(this);
    }

    /**
     * d registers the controller with the view and f unregisters it. The other callbacks only
     * defer to the interface defaults.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void d(LifecycleOwner owner) {
            attachView();
            // Runs after attachView, using the same observer instance that observeLifecycle handed
            // over.
            owner.getLifecycle().b(lifecycleObserver);
        }

        @Override
        public void f(LifecycleOwner owner) {
            detachView();
        }

        @Override
        public void a(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.a(owner);
        }

        @Override
        public void b(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.b(owner);
        }

        @Override
        public void c(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.c(owner);
        }

        @Override
        public void e(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.e(owner);
        }
    }
}
