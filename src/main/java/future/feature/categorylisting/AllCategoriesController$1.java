package future.feature.categorylisting;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Registers the wrapper with categoriesView in onStart and unregisters it in onStop, so listener registration
 * stays paired; the other callbacks only forward to the interface defaults.
 */
class AllCategoriesController$1 implements DefaultLifecycleObserver
{
    CategoriesViewWrapper wrapper;
    
    @Override
    public void onStop(final LifecycleOwner owner) {
        this.wrapper.categoriesView.removeItem(this.wrapper);
    }
    
    @Override
    public void onStart(final LifecycleOwner owner) {
        this.wrapper.categoriesView.addItem(this.wrapper);
    }

    @Override
    public void onResume(final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onCreate(final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onPause(final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onDestroy(final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }
}
