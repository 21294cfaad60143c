package future.feature.productdetail.controller;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Adds the controller as a listener of its product view in f and removes it in d. controller must
 * be set first.
 */
class SimilarProductController$1 implements DefaultLifecycleObserver {
    SimilarProductListener controller;

    @Override
    public void d(LifecycleOwner lifecycleOwner) {
        controller.productView.removeListener(controller);
    }

    @Override
    public void f(LifecycleOwner lifecycleOwner) {
        controller.productView.addListener(controller);
    }
}
