/*
 * Creates the catalog view and its controller when the view is built, and on every start attaches
 * the controller to the fragment lifecycle again, since the controller's observer detaches itself
 * on stop.
 */
package future.feature.extendedcatalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.base.BaseFragment;
import future.feature.extendedcatalog.ui.ExtendedCatalogView;

public class ExtendedCatalogFragment extends BaseFragment  {

    private ExtendedCatalogController controller;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExtendedCatalogView view = getComponent().createViewFactory().createExtendedCatalogView(container);
        controller = getComponent().createExtendedCatalogController(view);
        return view.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Depends on onCreateView having run first to set controller.
        controller.observeLifecycle(getLifecycle());
    }

}
