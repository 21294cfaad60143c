/*
 * Presenter glue for a brands view whose registration follows the lifecycle of whatever owner the
 * inner observer is added to. The observer's stop callback detaches the controller and also
 * removes the observer from that owner's lifecycle. Once a stop is seen, a later start on the same
 * lifecycle no longer reattaches the controller. Create, resume, pause and destroy only delegate
 * to the interface defaults.
 */
package future.feature.categorylisting;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import future.feature.categorylisting.ui.BrandsView;

/**
 * Presenter for BrandsView. LifeCycleObserver attaches this controller as the view's listener in onStart
 * and detaches it in onStop.
 */
public class BrandsController implements BrandsView.Presenter {

    private BrandsView view;
    private LifeCycleObserver observer;

    public BrandsController(BrandsView view) {
        this.view = view;
        this.observer = new LifeCycleObserver();
    }

    private void attachView() {
        view.addItem(this);
    }

    private void detachView() {
        view.removeItem(this);
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {
        /**
         * Alias of the enclosing controller, which lets the callbacks reach its private attach and
         * detach methods.
         */
        BrandsController brandsController = BrandsController.this;

        @Override
        public void onStop(LifecycleOwner owner) {
            brandsController.detachView();
            owner.getLifecycle().removeObserver(brandsController.observer);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            brandsController.attachView();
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
