package future.feature.productdetail.controller;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.feature.productdetail.ui.RealZoomImageDialogView;

/**
 * Attaches this controller to the zoom dialog view in f and detaches it in d.
 */
public class ZoomImageFragmentController {

    private RealZoomImageDialogView dialogView;

    public void setDialogView(RealZoomImageDialogView dialogView) {
        this.dialogView = dialogView;
    }

    /**
     * setDialogView must be called before either callback runs, because both use dialogView
     * directly.
     */
    public void observeLifecycle(Lifecycle lifecycleOwner) {
        lifecycleOwner.a(new DefaultLifecycleObserver() {
            @Override
            public void d(LifecycleOwner lifecycleOwner) {
                dialogView.removeListener(ZoomImageFragmentController.this);
            }

            @Override
            public void f(LifecycleOwner lifecycleOwner) {
                dialogView.addListener(ZoomImageFragmentController.this);
            }
        });
    }

}
