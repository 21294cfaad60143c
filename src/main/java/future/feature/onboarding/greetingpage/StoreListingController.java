/*
 * Drives the store-listing bottom sheet. A store choice is saved as the preferred store and
 * logged. When that store appears in the repository's LiveData, the controller closes the sheet
 * and picks the next screen from the source screen, membership, saved address and a remote flag.
 * It also sends a location help query, first looking up the pincode through place search so the
 * request can carry state, city and area. attachListing must run before observeLifecycle's
 * onStart, which registers this controller with the view and four presenters; onStop undoes each
 * registration.
 */
package future.feature.onboarding.greetingpage;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import future.FutureApp;
import future.commons.navigation.AppNavigator;
import future.commons.schema.PreferredStoreDetails;
import future.core.util.AppUtils;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.DeliveryAddressNotifyKt;
import future.feature.accounts.editdeliveryaddress.DeliveryAddressPresenter;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.accounts.editdeliveryaddress.network.schema.SaveAddressRequest;
import future.feature.accounts.editdeliverylocation.ChangeLocationFragment;
import future.feature.accounts.editdeliverylocation.PlaceSearchPresenter;
import future.feature.accounts.helpandsupport.HelpAndSupportPresenter;
import future.feature.accounts.helpandsupport.network.request.HelpAndSupportRequest;
import future.feature.accounts.network.model.UserProfile;
import future.feature.accounts.savedaddresslist.SavedAddressRepository;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.deliverystore.model.StoreSelection;
import future.feature.editprofile.FromScreen;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;
import future.feature.onboarding.otpverify.network.model.UserSavedAddress;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;
import future.feature.userrespository.UserRepository;
import future.feature.userrespository.AddressGeocoder;

import java.util.List;

public class StoreListingController implements DeliveryAddressPresenter.DeliveryAddressListener,
        HelpAndSupportPresenter.SubmitListener, StoreSelectionSource.Callback, SavedAddressRepository.SavedAddressRepositoryListener,
        PlaceSearchPresenter.PlaceSearchView {

    private RealStoreListing storeListing;
    /**
     * Set in onStoreSelected; the preferred-store observer ignores every update while it is null.
     */
    private FromScreen sourceScreen;
    private final AppNavigator progressView;
    private final UserRepository userRepository;
    private final DeliveryAddressPresenter addressManager;
    private final SavedAddressRepository savedAddressManager;
    private final HelpAndSupportPresenter helpAndSupportManager;
    private final FragmentManager fragment;
    private final StoreAnalyticsLogger analytics;
    private final FirebaseRemoteConfig remoteConfig;
    /**
     * Pincode of the listed stores; starts the place search and fills the help request's pin code.
     */
    private final String pincode;
    private final PlaceSearchPresenter locationHelper;
    /**
     * message and context keep the last submitted location text and Context so the asynchronous
     * place-search callbacks can still build the help request.
     */
    private String message;
    private Context context;
    /**
     * True when stores were found for the current address; together with an INACTIVE source it
     * decides whether the saved address is deleted.
     */
    private boolean storesOnCurrentAddress;

    public StoreListingController(AppNavigator progressView,
                                  UserRepository userRepository,
                                  DeliveryAddressPresenter addressManager,
                                  SavedAddressRepository savedAddressManager,
                                  HelpAndSupportPresenter helpAndSupportManager,
                                  StoreAnalyticsLogger analytics,
                                  FragmentManager fragment, FirebaseRemoteConfig remoteConfig, String pincode,
                                  PlaceSearchPresenter locationHelper) {
        this.progressView = progressView;
        this.userRepository = userRepository;
        this.addressManager = addressManager;
        this.savedAddressManager = savedAddressManager;
        this.helpAndSupportManager = helpAndSupportManager;
        this.fragment = fragment;
        this.analytics = analytics;
        this.remoteConfig = remoteConfig;
        this.pincode = pincode;
        this.locationHelper = locationHelper;

    }

    /**
     * sourceScreen is recorded before the store is saved because the preferred-store observer
     * needs it to decide where to navigate. Loading stays visible until that observer hides it
     * after its delay.
     */
    @Override
    public void onStoreSelected(StoreSelection storeDetails, FromScreen sourceScreen, String storeSelected) {
        storeListing.showLoading();
        this.sourceScreen = sourceScreen;
        analytics.logStoreSelected("store_selected", "position", storeSelected, sourceScreen.name());
        userRepository.savePreferredStore(new PreferredStoreDetails(
                storeDetails.getStoreId(),
                storeDetails.getStoreCode(),
                storeDetails.getStoreName(),
                storeDetails.getStoreStatus(),
                storeDetails.getPostalCode(),
                storeDetails.getProductType(),
                storeDetails.getHomePageCmsKey()
        ));
        analytics.logRegistration(userRepository, storeDetails.getStoreCode(), storeDetails.getStoreName());
        // The chosen store's settings (order value limits) that checkout and payments read.
        FutureApp.getInstance().getAppComponent().getStoreConfigRepo().fetchConfig(storeDetails.getStoreCode(), false);
    }

    @Override
    public void onStoresLoaded(List<DeliveryStore> stores, String pincode) {
        // Delegates, passing this controller, to the shared handlers in DeliveryAddressNotifyKt.
        DeliveryAddressNotifyKt.onStoresLoaded(this, stores, pincode);
    }

    @Override
    public void onStoresError(String error) {
        DeliveryAddressNotifyKt.onStoresError(this, error);
    }

    @Override
    public void onSubmitSuccess() {
        // Result of submitQuery from the help flow; the view shows success or failure.
        storeListing.showFeedbackSubmitted(true);
    }

    @Override
    public void onSubmitFailure() {
        storeListing.showFeedbackSubmitted(false);
    }

    /**
     * Called by the fragment before observeLifecycle; storeListing stays null until then, and
     * onStart calls it directly.
     */
    void attachListing(RealStoreListing listing, boolean storesOnCurrentAddress) {
        this.storeListing = listing;
        this.storesOnCurrentAddress = storesOnCurrentAddress;

    }

    @Override
    public void onLocationResolved(AddressGeocoder geocoder) {
        // Final step of the help flow: place details resolved, so the query carries the geocoder's
        // state, city and area.
        helpAndSupportManager.submitQuery(buildHelpRequest(message, context, geocoder));
    }

    @Override
    public void onPredictions(List<AutocompletePrediction> predictions, String query) {
        // Only the first prediction is used. On a null or empty list the query goes out with no
        // location fields, as when the search fails.
        if (!CollectionUtils.isEmpty(predictions)) {
            locationHelper.fetchPlaceDetails(context, predictions.get(0));
        } else {
            onSearchFailed();
        }
    }

    @Override
    public void onPlaceDetailFailed() {
        // Without place details the query still goes out, with no location fields.
        helpAndSupportManager.submitQuery(buildHelpRequest(message, context, null));
    }

    @Override
    public void onSearchFailed() {
        helpAndSupportManager.submitQuery(buildHelpRequest(message, context, null));
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onAddressesLoaded(List<SelectedSavedAddress> result) {

    }

    @Override
    public void onAddressesError(OtpHttpError error) {

    }

    @Override
    public void onAddressRemoved(SelectedSavedAddress result) {
        // Once an address is removed, the session cache's saved address is reset to an empty
        // UserSavedAddress.
        userRepository.getSessionCache().setSavedAddress(new UserSavedAddress());
    }

    @Override
    public void onSaveError(String saveError) {
    }

    @Override
    public void onAddressSaved(SaveAddressRequest newAddress, HomeDeliverableStoreList.StoreDetails storeDetails) {
    }

    @Override
    public void onDefaultAddressSet(PreferredStoreDetails preferredStoreDetails, SelectedSavedAddress result) {

    }

    @Override
    public void onDefaultAddressError(PreferredStoreDetails preferredStoreDetails, String defaultAddressSetError) {

    }

    @Override
    public void onHomeStoresLoaded(List<HomeDeliverableStoreList.StoreDetails> result) {

    }

    @Override
    public void onHomeStoresError(String error) {

    }

    void observeLifecycle(final Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner owner) {
                // Registering here and removing in onStop limit the callbacks to the time the
                // sheet is started.
                storeListing.addItem(StoreListingController.this);
                addressManager.addItem(StoreListingController.this);
                savedAddressManager.addItem(StoreListingController.this);
                helpAndSupportManager.addItem(StoreListingController.this);
                locationHelper.addItem(StoreListingController.this);
                // Once the chosen store is stored, move on to the next screen
                userRepository.getPreferredStoreLiveData().observe(owner, details -> {
                    // Only a non-empty store code counts, and only after onStoreSelected has set
                    // sourceScreen, so a store already saved earlier triggers no navigation.
                    if (details != null && details.getStoreCode() != null && !details.getStoreCode().isEmpty() && sourceScreen != null) {
                        // SourceScreen and FromScreen are different types, so they are compared by
                        // their string form, ignoring case.
                        if (sourceScreen.toString().equalsIgnoreCase(SourceScreen.BECOME_MEMBER.toString())) {
                            progressView.navigateUp();
                            navigateNext();
                            // Loading is hidden and the sheet sent back 800 ms after navigation
                            // has been started.
                            new Handler().postDelayed(() -> {
                                storeListing.dismissLoading();
                                storeListing.goBack();
                            }, 800);
                        } else {
                            // Closed store with no stores at the current address: a logged-in
                            // user's saved address is deleted and one screen is popped;
                            // onAddressRemoved then clears it from the session.
                            if (sourceScreen == FromScreen.INACTIVE && !storesOnCurrentAddress &&
                                    !TextUtils.isEmpty(userRepository.getCustomerId()) && !TextUtils.isEmpty(userRepository.getSavedAddress().getAddressId())) {

                                String addressId = userRepository.getSavedAddress() != null ? userRepository.getSavedAddress().getAddressId() : "";
                                savedAddressManager.deleteAddressById(userRepository.getCustomerId(), addressId);
                                progressView.navigateUp();
                            } else if (sourceScreen.toString().equalsIgnoreCase(SourceScreen.NONE.toString())) {
                                progressView.navigateUp();
                                navigateNext();
                            }
                            new Handler().postDelayed(() -> {
                                // An INACTIVE source pops one more screen here, on top of any pop
                                // made above.
                                if (sourceScreen == FromScreen.INACTIVE) {
                                    progressView.navigateUp();
                                }
                                storeListing.dismissLoading();
                                storeListing.goBack();
                            }, 800);
                        }
                }});
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                storeListing.removeItem(StoreListingController.this);
                addressManager.removeItem(StoreListingController.this);
                helpAndSupportManager.removeItem(StoreListingController.this);
                savedAddressManager.removeItem(StoreListingController.this);
                locationHelper.removeItem(StoreListingController.this);
                // Removes the observer added in onStart, so each start leaves exactly one observer
                // attached.
                userRepository.getPreferredStoreLiveData().removeObservers(owner);
            }
        });
    }

    /**
     * Checks run in order and the first match wins. With sourceScreen NONE the first two are
     * skipped, so the remote flag alone decides: false opens become-member, true opens home. With
     * FromScreen.BECOME_MEMBER a non-loyal user goes to edit profile, and a loyal one with no
     * saved address id goes to change location for a new address. Otherwise that user opens
     * become-member whatever the flag.
     */
    private void navigateNext() {
        if (!userRepository.getUserProfile().isIsLoyalMember() && sourceScreen != FromScreen.NONE) {
            progressView.openEditProfile(FromScreen.BECOME_MEMBER);
        } else if (sourceScreen != FromScreen.NONE && userRepository.getSavedAddress().getAddressId() == null) {
            // Every branch except the first pops the fragment back stack before opening the next
            // screen.
            fragment.popBackStack();
            progressView.openChangeLocation(SourceScreen.EDIT_PROFILE_BASKET, AddressState.NEW, ChangeLocationFragment.class.getName());
        } else if (!remoteConfig.getBoolean("non_member_enabled_prod")) {
            fragment.popBackStack();
           progressView.openBecomeMember(false);
        } else if (sourceScreen == FromScreen.BECOME_MEMBER) {
            fragment.popBackStack();
            progressView.openBecomeMember(false);
        } else {
            fragment.popBackStack();
            progressView.openHome();
        }
    }

    /**
     * Builds the location help request from the profile and the preferred store; the location
     * fields are added only when a geocoder result is given.
     */
    private HelpAndSupportRequest buildHelpRequest(final String description, Context context, AddressGeocoder geocoder) {
        final UserProfile profile = userRepository.getUserProfile();
        HelpAndSupportRequest helpAndSupportRequest = new HelpAndSupportRequest();
        String emailId = profile.getEmail();
        // An empty email is replaced with a fixed address; a null store code is sent as "9999".
        helpAndSupportRequest.setEmailId(TextUtils.isEmpty(emailId) ? "user@mail.example" : emailId);
        helpAndSupportRequest.setMobileNumber(profile.getContactNumber());
        helpAndSupportRequest.setMessage(description);
        helpAndSupportRequest.setTitle("Location");
        String storeCode = userRepository.getPreferredStore().getStoreCode();
        helpAndSupportRequest.setStoreCode(storeCode != null ? storeCode : "9999");
        helpAndSupportRequest.setImageUrl("");
        helpAndSupportRequest.setCustomerId(profile.getCustomerId()).setStoreType(AppUtils.getBrandCode());

        if (geocoder != null) {
            helpAndSupportRequest.setFeedbackPath("2");
            helpAndSupportRequest.setPlatformId("Android App");
            helpAndSupportRequest.setCfState(geocoder.getRegion());
            helpAndSupportRequest.setFeedbackType("complaint");
            helpAndSupportRequest.setDeviceId(AppUtils.getAndroidId(context));
            helpAndSupportRequest.setCfCity(geocoder.getCity());
            // The pin code comes from the controller's pincode, not from the geocoder.
            helpAndSupportRequest.setCfPinCode(pincode);
            helpAndSupportRequest.setCfArea(geocoder.getArea());
        }

        return helpAndSupportRequest;
    }

    /**
     * Start of the help flow. The Context and text are saved first because the later callbacks
     * read them. With a pincode the flow runs searchPlaces, then onPredictions, fetchPlaceDetails
     * and onLocationResolved, and each failure submits the query without location. With no pincode
     * the query is sent at once with no location fields.
     */
    @Override
    public void onLocationSubmitted(String location, String area, Context context) {
        this.context = context;
        this.message = location;
        if (!TextUtils.isEmpty(pincode)) {
            locationHelper.searchPlaces(pincode);
        } else {
            helpAndSupportManager.submitQuery(buildHelpRequest(message, context, null));
        }
    }

}
