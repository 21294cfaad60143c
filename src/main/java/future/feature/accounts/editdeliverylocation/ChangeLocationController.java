/*
 * Connects the change-location screen with a place search presenter, a delivery address presenter
 * and a help-and-support presenter, and receives callbacks from all four once attached. A location
 * arrives either as device coordinates through onLocationSelected or as a resolved geocoder result
 * through onLocationResolved. Both paths save it to the user repository, keep it as
 * selectedAddress, show the loader and ask addressPresenter for home-delivery stores. The store
 * reply picks the next step: onHomeStoresLoaded passes the address to the fragment's callback,
 * pops to the main screen or opens the edit-address screen, while onHomeStoresError shows the
 * not-found state and records a user type for analytics. Listeners are attached and detached only
 * by the lifecycle observer, so no callback arrives until addLifecycleObserver has been called.
 */
package future.feature.accounts.editdeliverylocation;

import android.content.Context;
import android.location.Geocoder;
import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import future.commons.navigation.AppNavigator;
import future.core.util.AppUtils;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.DeliveryAddressNotifyKt;
import future.feature.accounts.editdeliveryaddress.DeliveryAddressPresenter;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.accounts.editdeliveryaddress.network.schema.SaveAddressRequest;
import future.feature.accounts.editdeliverylocation.ui.LocationChangeView;
import future.feature.accounts.helpandsupport.HelpAndSupportPresenter;
import future.feature.accounts.helpandsupport.network.request.HelpAndSupportRequest;
import future.feature.accounts.network.model.UserProfile;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;
import future.feature.userrespository.AddressGeocoder;
import future.feature.userrespository.UserLocation;
import future.feature.userrespository.UserRepository;
import future.feature.userrespository.UserSessionCache;

import java.util.List;

public class ChangeLocationController implements LocationChangeView.LocationChangePresenter,
        DeliveryAddressPresenter.DeliveryAddressListener, HelpAndSupportPresenter.SubmitListener,
        PlaceSearchPresenter.PlaceSearchView {

    private final AppNavigator navigator;

    private final HelpAndSupportPresenter helpAndSupportPresenter;
    private final future.feature.accounts.editdeliveryaddress.DeliveryAddressPresenter addressPresenter;
    private final LocationChangeView view;
    private final UserRepository userRepository;
    private final SourceScreen sourceScreen;
    private final PlaceSearchPresenter placeSearchPresenter;



    /**
     * Set by the fragment through setLocationCallback. onChangeLocationClicked and both uses in
     * onHomeStoresLoaded skip the call while it is null.
     */
    private ChangeLocationFragment.LocationCallback2 locationCallback;
    private final LifecycleObserver lifecycleObserver;
    private final LocationAnalytics analytics;
    /**
     * Null until onLocationSelected or onLocationResolved runs. buildHelpRequest, the store
     * callbacks and navigateToLocationChange all read it, so feedback and store results are
     * expected only after a location has been set.
     */
    private SelectedSavedAddress selectedAddress;
    /**
     * When true, attachListeners shows the current-location error instead of hiding the not-found
     * state.
     */
    private final boolean action;
    private final String fallbackFragment;
    /**
     * Compared with SourceScreen.EDIT_ADDRESS.name() in onHomeStoresLoaded. It may be null, which
     * never matches.
     */
    private final String openedFrom;
    private final AddressState addressState;
    /**
     * Set through setNavigation. onDetectLocationClicked does nothing while it is null.
     */
    private Navigation navigation;
    /**
     * Only onHomeStoresError assigns this. Until then it is null, and the null is passed on to
     * trackLocationFeedback.
     */
    private String userType;


    private final boolean becomeMember;

    /**
     * Implemented by the fragment. It separates the screen moves the controller chooses from how
     * the NavController performs them.
     */
    public interface Navigation {
        void navigateBack();

        void navigateToMainFragment();

        void navigateToCheckout();
    }

    public ChangeLocationController(final AppNavigator navigator,
                                    final LocationChangeView view,
                                    final UserRepository userRepository,
                                    final SourceScreen sourceScreen,
                                    final boolean action,
                                    final boolean becomeMember,
                                    final AddressState addressState,
                                    final String fallbackFragment,
                                    final DeliveryAddressPresenter addressPresenter,
                                    final HelpAndSupportPresenter helpAndSupportPresenter,
                                    final LocationAnalytics analytics,
                                    final PlaceSearchPresenter placeSearchPresenter,
                                    final String openedFrom) {
        this.navigator = navigator;
        this.view = view;
        this.userRepository = userRepository;
        this.sourceScreen = sourceScreen;
        this.action = action;
        this.becomeMember = becomeMember;
        this.addressState = addressState;
        this.fallbackFragment = fallbackFragment;
        this.addressPresenter = addressPresenter;
        this.helpAndSupportPresenter = helpAndSupportPresenter;
        this.analytics = analytics;
        this.placeSearchPresenter = placeSearchPresenter;
        // A single observer instance, so the removeObserver call in onStop removes the same object
        // that addLifecycleObserver added.
        this.lifecycleObserver = new LifeCycleObserver();
        this.openedFrom = openedFrom;

    }

    void setNavigation(final Navigation navigation) {
        this.navigation = navigation;
    }

    void setLocationCallback(final ChangeLocationFragment.LocationCallback2 listener) {
        this.locationCallback = listener;
    }

    /**
     * When an observer is added to a lifecycle that is already running, it receives the events up
     * to the current state. A call made from the fragment's onStart therefore still reaches
     * LifeCycleObserver.onStart and attaches the listeners.
     */
    void addLifecycleObserver(final Lifecycle observableLifecycle) {
        observableLifecycle.addObserver(lifecycleObserver);
    }


    @Override
    public void onChangeLocationClicked() {

        // The fragment's callback shows the loader and starts device locating. The result returns
        // through onLocationSelected.
        if (locationCallback != null) {
            locationCallback.onLocationCleared();
        }
    }

    @Override
    public void onDetectLocationClicked() {
        view.hideNoLocationFound();
        view.hideLoader();

        // Example: with no saved address, or one without an id, and sourceScreen CHECK_OUT, this
        // opens checkout. Every other case navigates back.
        if (navigation != null) {
            if (hasNoSavedAddress()) {
                if (sourceScreen == SourceScreen.CHECK_OUT) {
                    navigation.navigateToCheckout();
                } else {
                    navigation.navigateBack();
                }
            } else {
                navigation.navigateBack();
            }
        }
    }

    /**
     * Package-private so the fragment can clear the loader when location settings or permission
     * are refused.
     */
    void resetLoader() {
        view.hideLoader();
    }

    private void hideLoader() {
        view.hideLoader();

    }

    private void showLoader() {
        view.showLoader();
    }

    void onLocationSelected(final double lat, final double lng) {
        // The loader is cleared first and shown again only after the location is saved, just
        // before the store lookup starts.
        resetLoader();
        final AddressGeocoder geocoder = new AddressGeocoder(new Geocoder(view.getView().getContext()), new LatLng(lat, lng));

        userRepository.saveLocation(new UserLocation(geocoder.getLocationName(), new LatLng(lat, lng)));

        setSelectedAddress(createSavedAddress(geocoder.getAddress(), String.valueOf(lat), String.valueOf(lng), geocoder));

        showLoader();
        // The coordinates go out as strings. For example, 19.07 becomes "19.07".
        addressPresenter.loadHomeDeliveryStores(String.valueOf(lat), String.valueOf(lng));
    }


    private void setSelectedAddress(final SelectedSavedAddress selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    private SelectedSavedAddress createSavedAddress(final String displayAddress, final String latitude,
                                                    final String longitude, final AddressGeocoder geocoder) {
        // The coordinates are already strings, and String.valueOf returns a non-null string
        // unchanged.
        return SelectedSavedAddress.create(displayAddress,
                String.valueOf(latitude),
                String.valueOf(longitude), geocoder);
    }

    @Override
    public void onFeedbackSubmitted(String complaint, Context context) {
        helpAndSupportPresenter.submitQuery(buildHelpRequest(complaint, context));
        // userType is still null unless a store lookup has failed since the controller was
        // created.
        analytics.trackLocationFeedback(complaint, userType);
    }

    /**
     * Fills the request from the user profile, the preferred store and selectedAddress. An email
     * that is null or empty per TextUtils.isEmpty, or a null store code, is replaced by the fixed
     * value below.
     */
    private HelpAndSupportRequest buildHelpRequest(final String complaint, final Context context) {
        final UserProfile profile = userRepository.getUserProfile();
        HelpAndSupportRequest requestModel = new HelpAndSupportRequest();
        String email = profile.getEmail();
        if (TextUtils.isEmpty(email)) {
            email = "user@mail.example";
        }
        requestModel.setEmailId(email);
        requestModel.setMobileNumber(profile.getContactNumber());
        requestModel.setMessage(complaint);
        requestModel.setTitle("Location");
        String storeCode = userRepository.getPreferredStore().getStoreCode();

        if (storeCode == null) {
            storeCode = "9999";
        }
        requestModel.setStoreCode(storeCode);
        requestModel.setImageUrl("");
        requestModel.setCfCity(selectedAddress.city());
        requestModel.setCfPinCode(selectedAddress.pincode());
        requestModel.setFeedbackPath("2");
        requestModel.setPlatformId("Android App");
        requestModel.setCfState(selectedAddress.region());
        requestModel.setFeedbackType("complaint");
        requestModel.setDeviceId(AppUtils.getAndroidId(context));
        requestModel.setCfArea("");
        // setCustomerId returns the request, which allows setStoreType to be chained on it.
        requestModel.setCustomerId(profile.getCustomerId()).setStoreType(AppUtils.getBrandCode());
        return requestModel;
    }


    @Override
    public void onLocationResolved(AddressGeocoder geocoder) {
        // Double.parseDouble throws NumberFormatException if the geocoder's latitude or longitude
        // is not numeric, so nothing would be saved or loaded.
        userRepository.saveLocation(new UserLocation(geocoder.getLocationName(),
                new LatLng(Double.parseDouble(geocoder.getLatitude()),
                        Double.parseDouble(geocoder.getLongitude()))));

        setSelectedAddress(SelectedSavedAddress.create(geocoder));

        showLoader();
        addressPresenter.loadHomeDeliveryStores(geocoder.getLatitude(), geocoder.getLongitude());
        // The not-found state is hidden after the lookup starts. onHomeStoresError shows it again
        // if no stores are found.
        view.hideNoLocationFound();
    }

    @Override
    public void onHomeStoresLoaded(final List<HomeDeliverableStoreList.StoreDetails> storeDetails) {
        hideLoader();
        // The branch order matters: EDIT wins over the source screen. For example, EDIT with
        // GREETINGS_PAGE takes this first branch.
        if (addressState == AddressState.EDIT) {
            if (locationCallback != null) {
                locationCallback.onAddressChanged(selectedAddress);
            }
        } else if (sourceScreen == SourceScreen.GREETINGS_PAGE) {
            userRepository.setUserState(UserSessionCache.UserState.NO_PREFERRED_STORE_NO_ADDRESS_HAS_LOCATION);
            navigation.navigateToMainFragment();

        } else {
            // When the screen was opened from edit address and a callback exists, the location and
            // stores are handed back and the method returns with no analytics event. Without a
            // callback, it falls through to the event and the edit-address screen.
            if (openedFrom != null && openedFrom.equals(SourceScreen.EDIT_ADDRESS.name())) {
                if (locationCallback != null) {
                    locationCallback.onNewLocation(selectedAddress, storeDetails);
                    return;
                }
            }
            analytics.trackEvent("set_location");
            navigateToLocationChange(storeDetails);
        }

    }

    @Override
    public void onHomeStoresError(final String responseMessage) {
        hideLoader();
        view.showNoLocationFound();
        // Uses the same branch order as onHomeStoresLoaded. For example, a source of
        // GREETINGS_PAGE with any state other than EDIT yields "new user".
        if (addressState == AddressState.EDIT) {
            userType = "existing user - edit address";
        } else if (sourceScreen == SourceScreen.GREETINGS_PAGE) {
            userType = "new user";
        } else {
            userType = "existing user - add address";
        }
        analytics.trackNonServiceableLocation(selectedAddress, userType);
    }

    private void navigateToLocationChange(List<HomeDeliverableStoreList.StoreDetails> storeDetails) {
        // The address and store list go to the edit-address screen, with LOCATION_CHANGE as the
        // source.
        navigator.openEditAddressWithStores(
                SourceScreen.LOCATION_CHANGE,
                becomeMember,
                selectedAddress,
                fallbackFragment,
                storeDetails);
    }


    /**
     * Registers this controller with the view and the three presenters. It is called from the
     * observer's onStart.
     */
    private void attachListeners() {
        view.addItem(this);
        placeSearchPresenter.addItem(this);
        addressPresenter.addItem(this);
        helpAndSupportPresenter.addItem(this);
        if (action) {
            view.showCurrentLocationError();
        } else {
            view.hideNoLocationFound();
        }
    }

    /**
     * Undoes attachListeners on stop, and also clears the loader and closes the keyboard so
     * nothing stays visible after the screen stops.
     */
    private void detachListeners() {
        resetLoader();
        view.hideKeyboard();
        view.removeItem(this);
        placeSearchPresenter.removeItem(this);
        addressPresenter.removeItem(this);
        helpAndSupportPresenter.removeItem(this);
    }


    void searchPlaces(String query) {
        placeSearchPresenter.searchPlaces(query);
    }

    @Override
    public void onPredictions(List<AutocompletePrediction> predictions, String query) {
        view.showPredictions(predictions, query);
    }

    void fetchPlaceDetails(final Context context, final AutocompletePrediction prediction) {
        placeSearchPresenter.fetchPlaceDetails(context, prediction);
    }

    @Override
    public void onSearchFailed() {
        // A failed search only hides the not-found state. The predictions already shown are left
        // as they are.
        view.hideNoLocationFound();
    }

    @Override
    public void onPlaceDetailFailed() {
        view.showPlaceDetailNotFound();
    }

    private boolean hasNoSavedAddress() {
        // True when there is no saved address or the saved address has no id.
        return userRepository.getSavedAddress() == null || userRepository.getSavedAddress().getAddressId() == null;
    }


    @Override
    public void onSubmitSuccess() {
    }

    @Override
    public void onSubmitFailure() {
    }

    /**
     * Detaches the listeners when the lifecycle ends and attaches them when it begins.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onStop(final LifecycleOwner owner) {
            detachListeners();

            // The fragment adds the observer again in each onStart, so removing it here pairs one
            // registration with each start.
            owner.getLifecycle().removeObserver(lifecycleObserver);

        }

        @Override
        public void onStart(final LifecycleOwner owner) {
            attachListeners();
        }

        @Override
        public void onCreate(final LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onCreate(owner);
        }

        @Override
        public void onResume(final LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onResume(owner);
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

    @Override
    public void onSaveError(String errMssg) {

    }

    @Override
    public void onAddressSaved(SaveAddressRequest saveAddressRequest, HomeDeliverableStoreList.StoreDetails storeDetails) {

    }

    @Override
    public void onStoresError(String message) {
        // Forwards to the onStoresError function in DeliveryAddressNotifyKt, with this controller
        // as its first argument.
        DeliveryAddressNotifyKt.onStoresError(this, message);
    }

    @Override
    public void onStoresLoaded(List<DeliveryStore> stores, String message) {
        DeliveryAddressNotifyKt.onStoresLoaded(this, stores, message);
    }
}
