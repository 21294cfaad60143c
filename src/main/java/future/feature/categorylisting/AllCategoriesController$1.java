package future.feature.categorylisting;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.d_2;
import androidx.lifecycle.e_2;

/**
 * Registers the wrapper with categoriesView in f and unregisters it in d, so listener registration
 * stays paired; the other callbacks only forward to d_2.
 */
class AllCategoriesController$1 implements e_2
{
    CategoriesViewWrapper wrapper;
    
    @Override
    public void d(final LifecycleOwner owner) {
        this.wrapper.categoriesView.unregisterListener(this.wrapper);
    }
    
    @Override
    public void f(final LifecycleOwner owner) {
        this.wrapper.categoriesView.registerListener(this.wrapper);
    }

    @Override
    public void a(final LifecycleOwner owner) {
        d_2.d(this, owner);
    }

    @Override
    public void b(final LifecycleOwner owner) {
        d_2.a(this, owner);
    }

    @Override
    public void c(final LifecycleOwner owner) {
        d_2.c(this, owner);
    }

    @Override
    public void e(final LifecycleOwner owner) {
        d_2.b(this, owner);
    }
}
