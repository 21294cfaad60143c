package future.feature.extendedcatalog;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.d_2;

import future.commons.navigation.AppNavigator;
import future.feature.extendedcatalog.network.model.CatalogModel;
import future.feature.extendedcatalog.ui.ExtendedCatalogView;

import java.util.List;

/**
 * Shows catalogs while started. It registers with the view and loader, requests data, and
 * unregisters again on stop.
 */
public class ExtendedCatalogController implements ExtendedCatalogView.Listener, CatalogLoader.Listener {

    private final  ExtendedCatalogView view;
    private final  AppNavigator        navigator;
    private final  CatalogLoader catalogLoader;
    private final LifeCycleObserver lifecycleObserver;

    public ExtendedCatalogController(ExtendedCatalogView view, AppNavigator navigator, CatalogLoader catalogLoader) {
        this.view = view;
        this.navigator = navigator;
        this.catalogLoader = catalogLoader;
        this.lifecycleObserver = new LifeCycleObserver();
    }

    @Override
    public void onCloseRequested() {
        navigator.navigateUp();
    }

    /**
     * Both registrations come before loadCatalog so that the result has a listener to reach. Each
     * call sends a fresh request, and no earlier result is reused.
     */
    private void startLoading() {
        view.addItem(this);
        catalogLoader.addItem(this);
        catalogLoader.loadCatalog();
    }

    /**
     * After this, a response still in flight reaches no listener from this controller.
     */
    private void stopLoading() {
        view.removeItem(this);
        catalogLoader.removeItem(this);
    }

    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.a(lifecycleObserver);
    }

    @Override
    public void onCatalogLoaded(List<CatalogModel> catalogList) {
        view.showCatalogs(catalogList);
    }

    /**
     * A failure leaves the view unchanged; nothing is shown or retried.
     */
    @Override
    public void onLoadFailed() {
        // do nothing
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void d(LifecycleOwner owner) {
            stopLoading();
            // Same instance that observeLifecycle registered.
            owner.getLifecycle().b(lifecycleObserver);
        }

        @Override
        public void f(LifecycleOwner owner) {
            startLoading();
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
