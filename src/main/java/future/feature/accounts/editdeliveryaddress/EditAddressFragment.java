/*
 * Fragment that hosts the address form and decides where to go once it closes. onCreate reads the
 * arguments, takes the activity-scoped EditDeliveryLocationViewModel and registers with the cart
 * repository for its update result. The view and controller are built once and reused, and each
 * onStart hands the lifecycle to the controller. The view model's selected-address and store
 * lookup data are pushed into the controller. onSaveResult then picks a navigation target from the
 * fallback fragment name.
 */
package future.feature.accounts.editdeliveryaddress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import future.commons.base.BaseFragment;
import future.commons.navigation.AppNavigator;
import future.cart.api.CartRepository;
import future.cart.api.CartUpdateListener;
import future.feature.accounts.editdeliverylocation.ChangeLocationFragment;
import future.feature.accounts.editdeliverylocation.EditDeliveryLocationViewModel;
import future.feature.accounts.editdeliveryaddress.ui.EditAddressView;
import future.feature.accounts.main.AccountsFragment;
import future.feature.accounts.savedaddresslist.SavedAddressFragment;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.becomemember.BecomeMemberFragment;
import future.feature.checkout.CheckoutFragment;
import future.feature.editprofile.EditProfileFragment;
import future.feature.home.HomeFragment;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;

import futuregroup.bigbazaar.R;

import java.util.List;

public class EditAddressFragment extends BaseFragment
        implements CartUpdateListener, EditAddressController.EditAddressListener {

    private EditAddressView addressView;
    private EditAddressController controller;
    private EditDeliveryLocationViewModel locationViewModel;
    private AppNavigator navigator;
    private CartRepository callbackHolder;
    private boolean isFromCheckout;
    private String fallbackFragmentName;
    private boolean isEditMode;
    private SelectedSavedAddress selectedAddress;
    private List<HomeDeliverableStoreList.StoreDetails> storeList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The form's mode flag comes from the becomeMember argument.
            isEditMode = EditAddressFragmentArgs.fromBundle(getArguments()).getBecomeMember();
            selectedAddress = EditAddressFragmentArgs.fromBundle(getArguments()).getSelectedSavedAddress();
            // Read under the "storeList" key; it stays null when the key is absent.
            storeList = getArguments().getParcelableArrayList("storeList");
        }
        if (getActivity() != null) {
            locationViewModel = ViewModelProviders.of(getActivity()).get(EditDeliveryLocationViewModel.class);
        }
        navigator = getComponent().createNavigator();
        callbackHolder = getComponent().getCartRepository();
        // Starts false; onUpdateResult sets it when the cart repository reports back.
        isFromCheckout = false;

        registerCallbacks();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The controller removes its observer in onStop, so it is added again on every start, and
        // this replays onStart at once.
        controller.observeLifecycle(getLifecycle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built only once, so a recreated view reuses the same view and controller, along with
        // their state.
        if (addressView == null) {
            addressView = getComponent().createViewFactory().createEditAddressView(container, isEditMode, getComponent().getCartRepository());
            controller = getComponent().createEditAddressController(addressView, selectedAddress,
                    getComponent().createAddressAnalytics(), storeList, this, locationViewModel != null ? locationViewModel.getSavedAddresses() : null);
        }
        return addressView.getView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            fallbackFragmentName = EditAddressFragmentArgs.fromBundle(getArguments()).getFallbackFragment();
        }
        // Requires locationViewModel, which is set only when onCreate had an activity.
        locationViewModel.getSelectedAddress().observe(getViewLifecycleOwner(), (SelectedSavedAddress selectedSavedAddress) -> {
            if (selectedSavedAddress != null) {
                // Both fields are updated so that the controller's restoreState and onAddressSaved
                // see the new address. A default address also triggers a store lookup and marks a
                // store as required.
                controller.selectedAddress = this.selectedAddress = selectedSavedAddress;
                addressView.prefillSavedAddress(selectedSavedAddress, false);
                if (this.selectedAddress.isDefaultAddress()) {
                    updateLocation(selectedSavedAddress.lat(), selectedSavedAddress.lon());
                }
            }
        });


        locationViewModel.getStoreLookupResult().observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                // The result pairs an address (first) with its deliverable stores (second), and
                // the form is refilled as a new address.
                controller.setAddress(result.first, result.second);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model outlives this fragment, so the selection is cleared to keep a later
        // instance from getting this address. The cart listener is detached as well.
        locationViewModel.selectAddress(null);
        callbackHolder.setUpdateListener(null);
    }

    @Override
    public void onAddressSelected(SelectedSavedAddress address) {
        locationViewModel.selectAddress(address);
    }

    @Override
    public void onSaveResult(boolean result) {
        timber.log.Timber.d("FallBackFragment = %s", fallbackFragmentName);
        NavController navController = Navigation.findNavController(addressView.getView());
        // Results are ignored once the fragment is detached. false goes up. For true, a null
        // fallback or the saved address list pops back to that list. Checkout opens the basket
        // when coming from checkout and otherwise pops to checkout. Home pops to main. Edit
        // profile, become member and change location pop inclusively and notify that the address
        // changed. Accounts opens saved addresses. Names are compared ignoring case, and any
        // unmatched name does not navigate.
        if (isAdded()) {
            if (!result) {
                navigator.navigateUp();
            } else {
                if (navController != null) {
                    if (fallbackFragmentName != null && !fallbackFragmentName.equalsIgnoreCase(SavedAddressFragment.class.getName())) {
                        if (fallbackFragmentName.equalsIgnoreCase(CheckoutFragment.class.getName())) {
                            if (isFromCheckout) {
                                openBasket();
                            } else {
                                navController.popBackStack(R.id.checkoutFragment, false);
                            }
                        } else if (fallbackFragmentName.equalsIgnoreCase(HomeFragment.class.getName())) {
                            navController.popBackStack(R.id.mainFragment, false);
                        } else if (fallbackFragmentName.equalsIgnoreCase(EditProfileFragment.class.getName())) {
                            navController.popBackStack(R.id.editProfileFragment, true);
                            navigator.notifyAddressUpdated();
                        } else if (fallbackFragmentName.equalsIgnoreCase(BecomeMemberFragment.class.getName())) {
                            navController.popBackStack(R.id.changeLocationFragment, true);
                            navigator.notifyAddressUpdated();
                        } else if (fallbackFragmentName.equalsIgnoreCase(ChangeLocationFragment.class.getName())) {
                            navController.popBackStack(R.id.changeLocationFragment, true);
                            navigator.notifyAddressUpdated();
                        } else if (fallbackFragmentName.equalsIgnoreCase(AccountsFragment.class.getName())) {
                            navController.popBackStack(R.id.changeLocationFragment, true);
                            navigator.openSavedAddresses(SourceScreen.ACCOUNT, fallbackFragmentName);
                        }
                    } else {
                        navController.popBackStack(R.id.savedAddressesFragment, false);
                    }
                }
            }
        }
    }

    private void openBasket() {
        navigator.openBasketWithOptions(false, false);
    }

    @Override
    public void onUpdateResult(boolean fromCheckout) {
        callbackHolder.setUpdateListener(null);
        isFromCheckout = fromCheckout;
    }

    /**
     * A store lookup is started and the form is marked as needing a store choice.
     */
    private void updateLocation(String latitude, String longitude) {
        controller.updateLocation(latitude, longitude);
        addressView.setStoreRequired(true);
    }

    private void registerCallbacks() {
        callbackHolder.setUpdateListener(this);
    }
}
