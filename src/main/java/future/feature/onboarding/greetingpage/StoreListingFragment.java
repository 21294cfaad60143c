/*
 * Bottom sheet that lists the stores it is given and wires up the controller behind the list.
 * newInstance packs the store list, source screen, pincode and current-address flag into the
 * arguments. onCreateView reads them back, builds the view and a StoreListingController from the
 * component, attaches the controller and ties it to the fragment lifecycle, then shows the active
 * stores or an empty state.
 */
package future.feature.onboarding.greetingpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.base.BaseBottomSheetFragment;
import future.feature.accounts.editdeliverylocation.PlaceSearchPresenter;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.editprofile.FromScreen;

import java.util.ArrayList;
import java.util.List;

public class StoreListingFragment extends BaseBottomSheetFragment implements RealStoreListing.Listener {

    /**
     * NONE until onCreateView reads the source screen from the arguments.
     */
    private FromScreen sourceScreen = FromScreen.NONE;

    public static StoreListingFragment newInstance(List<DeliveryStore> storeList, FromScreen sourceScreen, String pincode, boolean storesOnCurrentAddress) {
        Bundle bundle = new Bundle();
        // The cast requires the caller's list to be an ArrayList.
        bundle.putParcelableArrayList("store_list", (ArrayList) storeList);
        bundle.putSerializable("source_screen", sourceScreen);
        bundle.putString("pincode", pincode);
        bundle.putBoolean("storesOnCurrentAddress", storesOnCurrentAddress);
        StoreListingFragment fragment = new StoreListingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final RealStoreListing storeListing = getComponent().createViewFactory().createStoreListingView(container, getFragmentManager(), this);
        // Without arguments only the bare view is returned, with no controller attached.
        if (getArguments() != null) {
            boolean storesOnCurrentAddress = getArguments().getBoolean("storesOnCurrentAddress");
            List<DeliveryStore> storeList = getArguments().getParcelableArrayList("store_list");
            sourceScreen = (FromScreen) getArguments().getSerializable("source_screen");
            String pincode = getArguments().getString("pincode");
            // Only the stores that filterActiveStores keeps are shown; if none remain, the empty
            // state appears even though the list had stores.
            final List<DeliveryStore> activeStores = storeListing.filterActiveStores(storeList);
            PlaceSearchPresenter locationHelper =  getComponent().createPlaceSearchPresenter(getComponent().createPlacesClient(), getComponent().getAutoCompleteSessionToken());
            final StoreListingController controller = getComponent().createStoreListingController(getFragmentManager(), pincode, locationHelper);
            // Attaching before observeLifecycle makes storeListing available when onStart
            // registers the listeners.
            controller.attachListing(storeListing, storesOnCurrentAddress);
            controller.observeLifecycle(getLifecycle());
            if (CollectionUtils.isEmpty(activeStores)) {
                storeListing.showNoStores();
            } else {
                storeListing.showStores(activeStores, sourceScreen, pincode);
            }
        }
        return storeListing.getView();
    }


    @Override
    public void onBack() {
        // dismiss throws IllegalStateException once the fragment's state is saved;
        // dismissAllowingStateLoss closes the sheet anyway.
        try {
            dismiss();
        } catch (IllegalStateException e) {
            dismissAllowingStateLoss();
        }
    }
}
