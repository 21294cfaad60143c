/*
 * Hosts the change-location screen. onCreateView reads the navigation arguments, takes the
 * activity-scoped view model, builds the view, place search presenter and controller from the
 * component, and registers itself as the controller's Navigation and location callback. Device
 * coordinates travel from LocationFetcher through mapListener to the controller. Typed searches
 * and picked predictions go to controller.searchPlaces and fetchPlaceDetails. Results come back
 * through locationCallback, which writes them into the view model and navigates up. The controller
 * must exist before onStart, because onStart registers its lifecycle observer.
 */
package future.feature.accounts.editdeliverylocation;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import future.core.util.LocationFetcher;
import future.commons.base.BaseFragment2;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.accounts.editdeliverylocation.ui.LocationChangeView;
import future.feature.accounts.editdeliverylocation.ui.RealChangeLocationScreenView;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.checkout.CheckoutFragment;
import future.feature.main.MainActivity;
import future.feature.main.contract.MainScreen;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;

import futuregroup.bigbazaar.R;

import java.util.List;

import timber.log.Timber;

public class ChangeLocationFragment extends BaseFragment2 implements ChangeLocationController.Navigation, RealChangeLocationScreenView.SearchListener, LocationAdapter.LocationClickListener, MainScreen {
    /**
     * Receives results from LocationFetcher. A found location starts the store lookup, while
     * denied or failed settings only clear the loader the callback showed.
     */
    private final LocationFetcher.LocationListener mapListener = new LocationFetcher.LocationListener() {
        @Override
        public void onLocationFound(double latitude, double longitude) {
            controller.onLocationSelected(latitude, longitude);
        }

        @Override
        public void onLocationSettingsDenied() {
            controller.resetLoader();
        }

        @Override
        public void onLocationSettingsFailed() {
            controller.resetLoader();
        }
    };

    private LocationFetcher locationHelper;


    private LocationChangeView locationView;
    private ChangeLocationController controller;
    private String fallbackFragment;
    private String openedFrom;
    private EditDeliveryLocationViewModel viewModel;

    private boolean becomeMember;
    private AddressState addressState;
    private boolean action;

    private final LocationCallback2 locationCallback = new LocationCallback2() {


        @Override
        public void onLocationCleared() {
            locationView.showLoader();
            startLocationUpdates();
        }

        // Does nothing without a view model, which exists only if an activity was attached at
        // creation. The previous selection keeps its tag, id, default flags and address state, and
        // the new address supplies the place fields. A null tag becomes "". With no previous
        // selection nothing is stored, but the screen still navigates up.
        @Override
        public void onAddressChanged(SelectedSavedAddress address) {
            if (viewModel == null) {
                return;
            }
            SelectedSavedAddress previous = viewModel.getSelectedAddress().getValue();
            if (previous != null) {
                viewModel.selectAddress(SelectedSavedAddress.builder()
                        .tag(previous.tag() != null ? previous.tag() : "")
                        .address1(previous.address2())
                        .address2(previous.address1())
                        .address3(address.address3())
                        .addressId(previous.addressId())
                        .locality(address.locality())
                        .subLocality(address.subLocality())
                        .landmark(address.landmark())
                        .city(address.city())
                        .pincode(address.pincode())
                        .lat(address.lat())
                        .lon(address.lon())
                        .isDefaultBilling(previous.isDefaultBilling())
                        .isDefaultShipping(previous.isDefaultShipping())
                        .region(address.region())
                        .country(address.country())
                        .addressState(previous.addressState())
                        .build());
            }
            locationView.navigateUp();
        }

        @Override
        public void onNewLocation(SelectedSavedAddress selectedAddress, List<HomeDeliverableStoreList.StoreDetails> stores) {
            Timber.d("onNewLocation selected", new Object[0]);
            // The address and its store list are posted as one pair to whatever observes the view
            // model.
            viewModel.postStoreLookupResult(new Pair<>(selectedAddress, stores));
            locationView.navigateUp();

        }
    };

    private void startLocationUpdates() {
        locationHelper.startLocating();
    }

    @Override
    public void navigateBack() {
        // Navigation happens only when a NavController is available. Otherwise the call does
        // nothing.
        NavController controller = getNavController();
        if (controller != null) {
            controller.navigateUp();
        }
    }

    @Override
    public void onSearchRequested(String query) {
        controller.searchPlaces(query);
    }

    @Override
    public boolean isNavigable() {
        // Returns true only when fallbackFragment names CheckoutFragment, compared without case.
        // The controller then picks checkout or back. For example,
        // "future.feature.checkout.CheckoutFragment" returns true, and a null fallbackFragment
        // returns false.
        if (CheckoutFragment.class.getName().equalsIgnoreCase(fallbackFragment)) {
            controller.onDetectLocationClicked();
            return true;
        }
        return false;
    }

    @Override
    public void navigateToMainFragment() {
        NavController controller = getNavController();
        if (controller != null) {
            // Pops back to the main fragment. The false argument keeps the main fragment itself on
            // the stack.
            controller.popBackStack(R.id.mainFragment, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded, and the fetcher decides which request codes it
        // handles.
        locationHelper.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new fetcher is created on each view creation and bound to this fragment and
        // mapListener.
        this.locationHelper = new LocationFetcher(this, mapListener);

        // Without arguments, the source stays NONE, action and becomeMember stay false, and
        // addressState and fallbackFragment stay null.
        SourceScreen sourceScreen = SourceScreen.NONE;
        if (getArguments() != null) {
            // Each fromBundle call parses the whole bundle again. Each call throws if sourceScreen
            // or addressState is missing.
            sourceScreen = ChangeLocationFragmentArgs.fromBundle(getArguments()).getSourceScreen();
            action = ChangeLocationFragmentArgs.fromBundle(getArguments()).getAction();
            becomeMember = ChangeLocationFragmentArgs.fromBundle(getArguments()).getBecomeMember();
            addressState = ChangeLocationFragmentArgs.fromBundle(getArguments()).getAddressState();
            fallbackFragment = ChangeLocationFragmentArgs.fromBundle(getArguments()).getFallbackFragment();
            // Read straight from the bundle because ChangeLocationFragmentArgs has no key for it.
            openedFrom = getArguments().getString("openedFrom", null);
        }
        if (getActivity() != null) {
            // Scoped to the activity, so the same view model instance is shared with other
            // fragments of that activity.
            this.viewModel = ViewModelProviders.of(getActivity()).get(EditDeliveryLocationViewModel.class);
        }
        this.locationView = getComponent().createViewFactory().createChangeLocationView(container,
                getFragmentManager(), this, this, getComponent().createLocationAnalytics());

        PlaceSearchPresenter placeSearchPresenter = getComponent().createPlaceSearchPresenter(
                getComponent().createPlacesClient(), getComponent().getAutoCompleteSessionToken());
        controller = getComponent().createChangeLocationController(locationView, sourceScreen, action, becomeMember,
                addressState, fallbackFragment, placeSearchPresenter, openedFrom);
        // Both must be set before any location result, because the controller calls them from its
        // store callbacks.
        controller.setLocationCallback(locationCallback);
        controller.setNavigation(this);


        return locationView.getView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).removeListener(this);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Locating restarts only for request code 1 with the first permission granted. Any other
        // result, including other codes, clears the loader.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        } else {
            controller.resetLoader();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).addListener(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start. The controller removes the observer again in onStop.
        controller.addLifecycleObserver(getLifecycle());

    }

    @Override
    public void navigateToCheckout() {
        getComponent().createNavigator().openCheckout();
    }

    @Override
    public void onPredictionSelected(AutocompletePrediction item) {
        // A null style returns the primary text without span styling.
        locationView.setSearchText(item.getPrimaryText(null).toString());
        controller.fetchPlaceDetails(getContext(), item);
    }


    /**
     * Implemented by locationCallback. The controller calls it to hand results back to this
     * fragment.
     */
    public interface LocationCallback2 {
        void onLocationCleared();

        void onAddressChanged(SelectedSavedAddress address);

        void onNewLocation(SelectedSavedAddress selectedAddress, List<HomeDeliverableStoreList.StoreDetails> stores);
    }

}
