/*
 * Hosts the saved-address list. It builds the list view and its controller in onCreateView from
 * the navigation arguments, or from accounts defaults when there are none. On each start it hands
 * its lifecycle to the controller, which then registers listeners and loads addresses. The
 * controller calls back to push every loaded list into an activity-wide view model and to navigate
 * up.
 */
package future.feature.accounts.savedaddresslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import future.commons.base.BaseFragment2;
import future.feature.accounts.editdeliverylocation.EditDeliveryLocationViewModel;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.accounts.savedaddresslist.ui.SavedAddressListView;

import java.util.List;

public class SavedAddressFragment extends BaseFragment2 implements SavedAddressController.AddressListListener {

    private EditDeliveryLocationViewModel viewModel;
    private SavedAddressController addressController;
    private String fallbackFragment;

    @Override
    public void onAddressesChanged(List<SelectedSavedAddress> savedAddresses) {
        viewModel.setSavedAddresses(savedAddresses);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (this.getActivity() != null) {
            // Scoped to the activity, so other fragments of the same activity get this same view
            // model and its address list.
            viewModel = ViewModelProviders.of(this.getActivity()).get(EditDeliveryLocationViewModel.class);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SourceScreen sourceScreen;
        if (getArguments() != null) {
            sourceScreen = SavedAddressFragmentArgs.fromBundle(getArguments()).getSourceScreen();
            fallbackFragment = SavedAddressFragmentArgs.fromBundle(getArguments()).getFallbackFragment();
        }else {
            // Without arguments the screen acts as the accounts entry point, and fallbackFragment
            // stays null.
            sourceScreen = SourceScreen.ACCOUNT;
        }
        SavedAddressListView savedAddressListView = getComponent().createViewFactory().
                                createSavedAddressListView(container,getComponent().getUserRepository(),
                                        getComponent().getCartRepository());
        addressController = getComponent().createSavedAddressController(savedAddressListView,getComponent(), sourceScreen,fallbackFragment,this);
        return savedAddressListView.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after onActivityCreated, so the view model exists before the controller
        // fetches and reports addresses.
        this.addressController.observeLifecycle(getLifecycle());
    }

    @Override
    public void onNavigateBack() {
        getComponent().createNavigator().navigateUp();
    }
}
