/*
 * Lets a zoom dialog view hold this controller as a listener only while an observed lifecycle is
 * started; the view is supplied through a setter.
 */
package future.feature.productdetail.controller;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.feature.productdetail.ui.RealZoomImageDialogView;

/**
 * Attaches this controller to the zoom dialog view in onStart and detaches it in onStop.
 */
public class ZoomImageFragmentController {

    private RealZoomImageDialogView dialogView;

    public void setDialogView(RealZoomImageDialogView dialogView) {
        this.dialogView = dialogView;
    }

    /**
     * setDialogView must run before the first onStart, since both callbacks read dialogView when
     * they fire; each call adds a new observer, so calling it twice adds the controller twice on
     * start.
     */
    public void observeLifecycle(Lifecycle lifecycleOwner) {
        lifecycleOwner.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStop(LifecycleOwner lifecycleOwner) {
                dialogView.removeItem(ZoomImageFragmentController.this);
            }

            @Override
            public void onStart(LifecycleOwner lifecycleOwner) {
                dialogView.addItem(ZoomImageFragmentController.this);
            }
        });
    }

}
