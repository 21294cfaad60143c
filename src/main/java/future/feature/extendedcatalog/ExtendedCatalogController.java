/*
 * Drives the extended catalog screen: on lifecycle start it registers with the view and the
 * catalog loader and starts a load, and on stop it unregisters from both and drops its lifecycle
 * observer. Loaded models go straight to the view; a failed load leaves the view as it was.
 * Because the observer removes itself on stop, observeLifecycle must be called again on each
 * start.
 */
package future.feature.extendedcatalog;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.navigation.AppNavigator;
import future.feature.extendedcatalog.network.model.CatalogModel;
import future.feature.extendedcatalog.ui.ExtendedCatalogView;

import java.util.List;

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
     * Registering with the loader before calling loadCatalog ensures the controller is among the
     * notified listeners when the response arrives.
     */
    private void startLoading() {
        view.addItem(this);
        catalogLoader.addItem(this);
        catalogLoader.loadCatalog();
    }

    /**
     * After this, a response that arrives late is no longer delivered to this controller, so a
     * stopped screen does not receive catalog data.
     */
    private void stopLoading() {
        view.removeItem(this);
        catalogLoader.removeItem(this);
    }

    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }

    @Override
    public void onCatalogLoaded(List<CatalogModel> catalogList) {
        view.setCatalogModels(catalogList);
    }

    @Override
    public void onLoadFailed() {
        // do nothing
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onStop(LifecycleOwner owner) {
            stopLoading();
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            startLoading();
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
