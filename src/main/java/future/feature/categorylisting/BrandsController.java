package future.feature.categorylisting;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.d_2;
import androidx.lifecycle.e_2;

import future.feature.categorylisting.ui.BrandsView;

/**
 * Presenter for BrandsView. LifeCycleObserver attaches this controller as the view's listener in f
 * and detaches it in d.
 */
public class BrandsController implements BrandsView.Presenter {

    private BrandsView view;
    private LifeCycleObserver observer;

    private void attachView() {
        view.registerListener(this);
    }

    private void detachView() {
        view.unregisterListener(this);
    }

    class LifeCycleObserver implements e_2 {
        BrandsController brandsController;

        @Override
        public void d(LifecycleOwner owner) {
            brandsController.detachView();
            // After this the observer gets no further callbacks from this owner's lifecycle.
            owner.getLifecycle().b(brandsController.observer);
        }

        @Override
        public void f(LifecycleOwner owner) {
            brandsController.attachView();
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
