package future.feature.productdetail.controller;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Adds the controller as a listener of its product view in onStart and removes it in onStop. controller must
 * be set first.
 */
class SimilarProductController$1 implements DefaultLifecycleObserver {
    SimilarProductListener controller;

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
        controller.productView.removeItem(controller);
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        controller.productView.addItem(controller);
    }
}
