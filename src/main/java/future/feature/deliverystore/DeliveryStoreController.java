/*
 * Drives the store selection sheet. It chooses where the store list comes from, fetches stores
 * from StoreRepository when needed, and hands the user's pick or any error to a
 * DeliveryStoreCallback. onPreferredStores must run first, because it sets the listener; until
 * then selections and errors are dropped. Lifecycle events attach the controller to the view on
 * start and detach it on stop. On stop it also removes its observer, so observeLifecycle has to be
 * called again for each start.
 */
package future.feature.deliverystore;

import android.location.Geocoder;
import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.navigation.AppNavigator;
import future.commons.schema.PreferredStoreDetails;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.deliverystore.model.StoreSelection;
import future.feature.deliverystore.ui.StoreView;
import future.feature.onboarding.otpverify.network.model.UserSavedAddress;
import future.feature.userrespository.AddressGeocoder;
import future.feature.userrespository.UserRepository;
import future.feature.userrespository.UserSessionCache;

import java.util.List;

public class DeliveryStoreController implements StoreView.StoreViewListener, StoreRepository.StoreCallback {

    private final StoreView view;
    private final AppNavigator deliveryStoreNavigator;
    private final UserRepository userRepository;
    private final StoreRepository storeRepository;
    /**
     * Set only by onPreferredStores; stays null until that call.
     */
    private DeliveryStoreCallback listener;

    /**
     * One instance, so the remove in onStop matches the add in observeLifecycle.
     */
    private final LifeCycleObserver lifeCycleObserver;


    public DeliveryStoreController(StoreView view,
                                   AppNavigator deliveryStoreNavigator,
                                   UserRepository userRepository,
                                   StoreRepository storeRepository) {
        this.deliveryStoreNavigator = deliveryStoreNavigator;
        this.view = view;
        this.userRepository = userRepository;
        this.storeRepository = storeRepository;
        this.lifeCycleObserver = new LifeCycleObserver();
    }

    private void openAddressEdit() {
        deliveryStoreNavigator.openChangeLocation(SourceScreen.EDIT_PROFILE_BASKET, AddressState.NEW, DeliveryStoreFragment.class.getName());
    }

    private void useSavedAddress() {
        // Shows the address as address1,address2,address3 joined by commas and loads stores near
        // the saved coordinates.
        final UserSavedAddress savedAddress = userRepository.getSavedAddress();
        // No saved address, or an empty address id, sends the user to create a new one instead.
        if (savedAddress != null && !TextUtils.isEmpty(savedAddress.getAddressId())) {
            view.showAddress(String.format("%s,%s,%s", savedAddress.getAddress1(), savedAddress.getAddress2(), savedAddress.getAddress3()));
            fetchStores(savedAddress.getLat(), savedAddress.getLon());
        } else {
            openAddressEdit();
        }
    }

    private void useGeocodedLocation() {
        // Builds the address text and coordinates from the user's stored location through the
        // platform Geocoder, using the view's context.
        final AddressGeocoder addressGeocoder =
                new AddressGeocoder(new Geocoder(view.getView().getContext()), userRepository.getLocation());

        view.showAddress(addressGeocoder.getAddress());
        fetchStores(addressGeocoder.getLatitude(), addressGeocoder.getLongitude());
    }

    private void attachView() {
        view.addItem(this);
    }


    private void detachView() {
        view.removeItem(this);
    }

    /**
     * Adding the observer delivers the lifecycle's start event to it, which attaches the
     * controller as the view's listener.
     */
    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifeCycleObserver);
    }

    void showSearch() {
        view.hideDelivery();
    }

    @Override
    public void onEditClicked() {
        openAddressEditFromBasket();
    }

    void openAddressEditFromBasket(){
        deliveryStoreNavigator.openChangeLocation(SourceScreen.EDIT_PROFILE_BASKET, AddressState.NEW, DeliveryStoreFragment.class.getName());
    }

    /**
     * Picks one source. A given list is shown at once and the delivery part is hidden. With no
     * list, a user who only has a location gets stores near the geocoded location. Any other user
     * goes through the saved address, or to address creation when none exists.
     */
    void onPreferredStores(DeliveryStoreCallback listener, List<DeliveryStore> deliveryStores){
        this.listener = listener;
        if(deliveryStores != null){
            onStoresLoaded(deliveryStores);
            showSearch();
        } else if(userRepository.getUserState() == UserSessionCache.UserState.NO_PREFERRED_STORE_NO_ADDRESS_HAS_LOCATION){
            useGeocodedLocation();
        }else{
            useSavedAddress();
        }
    }

    private void fetchStores(String latitude, String longitude) {
        // Loading stays shown until onStoresLoaded hides the shimmer; on error the fragment stops
        // it instead.
        view.showLoading();
        storeRepository.fetchDeliveryStores(latitude, longitude, this);
    }

    @Override
    public void onStoreSelected(StoreSelection storeSelection) {
        if(listener != null){
            // Copies the view's selection into PreferredStoreDetails in the order id, code, name,
            // status, postal code, product type, CMS key.
            listener.onStoreSelected(new PreferredStoreDetails(storeSelection.getStoreId(), storeSelection.getStoreCode(),
                    storeSelection.getStoreName(), storeSelection.getStoreStatus(), storeSelection.getPostalCode(),
                    storeSelection.getProductType(), storeSelection.getHomePageCmsKey()));
        }
    }

    @Override
    public void onStoresLoaded(List<DeliveryStore> deliveryStores) {
        view.hideShimmer();
        view.showStores(deliveryStores);
    }

    @Override
    public void onError(Throwable throwable, String message) {
        if(listener != null){
            listener.onError(message);
        }
    }

    public interface DeliveryStoreCallback{
        void onStoreSelected(PreferredStoreDetails storeSelection);
        void onError(String errorMsg);
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {

        // Detaches the view and stops observing the owner's lifecycle.
        @Override
        public void onStop(LifecycleOwner owner) {
            detachView();
            owner.getLifecycle().removeObserver(lifeCycleObserver);
        }

        // Registers the controller as the view's listener.
        @Override
        public void onStart(LifecycleOwner owner) {
            attachView();
        }
    }
}
