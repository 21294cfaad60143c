/*
 * Hosts a CmsView for the ItemData passed in the arguments under "item_data". A
 * GenericCmsController is created each time the fragment's view is created, and that controller is
 * tied to the fragment's lifecycle.
 */
package future.feature.cms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.base.BaseFragment2;
import future.feature.cms.ui.CmsView;
import future.feature.cms.ui.RealGenericCmsView;
import future.feature.home.network.model.ItemData;

public class GenericCmsFragment extends BaseFragment2 implements RealGenericCmsView.CmsNavigationListener {

    private ItemData itemData;

    private void readArguments() {
        if (getArguments() != null) {
            readItemData(getArguments());
        }
    }

    private void readItemData(Bundle args) {
        if (args.containsKey("item_data")) {
            // itemData stays null when the key is absent.
            itemData = args.getParcelable("item_data");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CmsView view = getComponent().createViewFactory().createCmsView(container, this);
        // The observer is attached to the fragment lifecycle, which is already created at this
        // point. LifecycleRegistry therefore replays onCreate at once, and the controller starts
        // loading immediately.
        getComponent().createGenericCmsController(view, getComponent(), itemData).addLifecycleObserver(getLifecycle());
        return view.getView();
    }


    @Override
    public void onBack() {
        // Back navigation requested by the CMS view is handed to the activity.
        requireActivity().onBackPressed();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }
}
