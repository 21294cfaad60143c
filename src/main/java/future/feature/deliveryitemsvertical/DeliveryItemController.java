/*
 * Presenter that adds itself as a listener of a DeliveryItemView on lifecycle start and removes
 * itself on stop. observeLifecycle hooks the inner observer into a Lifecycle. After the first stop
 * the observer removes itself, so a later start does not re-attach unless observeLifecycle is
 * called again.
 */
package future.feature.deliveryitemsvertical;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.feature.deliveryitemsvertical.ui.DeliveryItemView;

public class DeliveryItemController implements DeliveryItemView.DeliveryItemViewListener {

    private final DeliveryItemView view;
    private final LifeCycleObserver observer;

    public DeliveryItemController(DeliveryItemView view) {
        this.view = view;
        this.observer = new LifeCycleObserver();
    }

    private void attach() {
        view.addItem(this);
    }

    private void detach() {
        view.removeItem(this);
    }

    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(observer);
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {


        @Override
        public void onStart(LifecycleOwner owner) {
            attach();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            detach();
            owner.getLifecycle().removeObserver(observer);
        }
    }
}
