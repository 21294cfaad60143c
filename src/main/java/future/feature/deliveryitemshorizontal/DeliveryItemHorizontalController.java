/*
 * Presenter that adds itself to a DeliveryItemHorizontalView when a lifecycle it observes starts
 * and removes itself when it stops. The inner observer calls attach on start. On stop it calls
 * detach and then takes itself off the owner's lifecycle, so it handles at most one start-stop
 * cycle.
 */
package future.feature.deliveryitemshorizontal;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import future.feature.deliveryitemshorizontal.ui.DeliveryItemHorizontalView;

public class DeliveryItemHorizontalController implements DeliveryItemHorizontalView.DeliveryItemHorizontalPresenter {

    private DeliveryItemHorizontalView view;
    private LifeCycleObserver observer;

    public DeliveryItemHorizontalController(DeliveryItemHorizontalView view) {
        this.view = view;
        this.observer = new LifeCycleObserver();
    }

    private void attach() {
        view.addItem(this);
    }

    private void detach() {
        view.removeItem(this);
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {

        /**
         * Explicit alias for the enclosing instance; the callbacks below reach the controller
         * through it.
         */
        DeliveryItemHorizontalController controller = DeliveryItemHorizontalController.this;

        @Override
        public void onStart(LifecycleOwner owner) {
            controller.attach();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            // Unregisters first, then removes controller.observer from the lifecycle.
            controller.detach();
            owner.getLifecycle().removeObserver(controller.observer);
        }
    }

}
