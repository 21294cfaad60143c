/*
 * Runs the add and edit delivery address screen: it prefills the form, loads the stores that
 * deliver to the chosen location, saves the address and reports the result. Each time the fragment
 * starts, observeLifecycle adds the inner observer, whose onStart calls restoreState to register
 * this controller with both the EditAddressView and the DeliveryAddressPresenter. Its onStop
 * unregisters them. A submit shows a loading dialog and may update the profile postcode. It then
 * asks the presenter to save and records the chosen store as preferred. The presenter answers
 * through onAddressSaved or onSaveError, and results reach the fragment through
 * EditAddressListener. The fragment also writes selectedAddress directly.
 */
package future.feature.accounts.editdeliveryaddress;

import android.location.Geocoder;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.model.LatLng;

import future.commons.navigation.AppNavigator;
import future.commons.schema.PreferredStoreDetails;
import future.core.callback.ProfileUpdateCallback;
import future.changeaddress.dialog.ChangeAddressDialog.OnAddressChangedListener;
import future.core.dialog.LoadingDialog;
import future.feature.accounts.editdeliveryaddress.network.schema.SaveAddressRequest;
import future.feature.accounts.editdeliveryaddress.ui.EditAddressView;
import future.feature.accounts.savedaddresslist.AddressAnalytics;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.editprofile.network.schema.ProfileDetails;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;
import future.feature.onboarding.otpverify.network.model.UserSavedAddress;
import future.feature.userrespository.AddressGeocoder;
import future.feature.userrespository.UserLocation;
import future.feature.userrespository.UserRepository;

import java.util.List;

public class EditAddressController
        implements EditAddressView.Presenter, DeliveryAddressPresenter.DeliveryAddressListener {

    private final EditAddressView addressView;
    private final UserRepository userRepository;
    private final AppNavigator navigator;
    private final FragmentManager fragmentManager;
    private final DeliveryAddressPresenter addressUseCase;
    /**
     * Public and mutable so the hosting fragment can swap in a newly chosen address. Its
     * addressState picks edit or add analytics, and together with isDefaultAddress it decides
     * whether the session's saved address is overwritten after a save.
     */
    public SelectedSavedAddress selectedAddress;
    private final AddressAnalytics addressTracker;
    /**
     * Stores shown when prefilling a new address; setAddress replaces them along with the address.
     */
    private List<HomeDeliverableStoreList.StoreDetails> storeList;
    private final EditAddressListener listener;
    /**
     * One instance is kept so that onStop removes the very observer observeLifecycle added.
     */
    private final LifeCycleObserver lifecycleObserver;
    /**
     * Created once per controller and reused for every submit; it is dismissed on a save result,
     * on a save error or on stop.
     */
    private final LoadingDialog progressDialog;
    private final List<SelectedSavedAddress> savedAddresses;

    public EditAddressController(EditAddressView addressView,
                          UserRepository userRepository,
                          AppNavigator navigator,
                          FragmentManager fragmentManager,
                          DeliveryAddressPresenter addressUseCase,
                          SelectedSavedAddress selectedSavedAddress,
                          AddressAnalytics addressTracker,
                          List<HomeDeliverableStoreList.StoreDetails> storeDetails,
                          EditAddressListener listener,
                          List<SelectedSavedAddress> addresses) {
        this.addressView = addressView;
        this.userRepository = userRepository;
        this.navigator = navigator;
        this.fragmentManager = fragmentManager;
        this.addressUseCase = addressUseCase;
        this.selectedAddress = selectedSavedAddress;
        this.addressTracker = addressTracker;
        this.storeList = storeDetails;
        this.listener = listener;
        this.lifecycleObserver = new LifeCycleObserver();
        this.progressDialog = LoadingDialog.newInstance();
        this.savedAddresses = addresses;
    }

    /**
     * Runs on every start. An address in EDIT state is prefilled, and only a default one triggers
     * a store lookup from its coordinates, answered in onHomeStoresLoaded or onHomeStoresError. A
     * non-default edit hides the store list instead. Any other state is handled as a new address
     * by showSelectedAddress. A null selectedAddress still registers the listeners but leaves the
     * form untouched.
     */
    private void restoreState() {
        addressView.addItem(this);
        addressUseCase.addItem(this);
        if (selectedAddress != null) {
            if ((selectedAddress.addressState() == AddressState.EDIT)) {
                addressTracker.logEditAttempt();
                addressView.prefillSavedAddress(selectedAddress, false);
                if (selectedAddress.isDefaultAddress()) {
                    updateLocation(selectedAddress.lat(), selectedAddress.lon());
                } else {
                    addressView.hideStoreList();
                }
            } else {
                showSelectedAddress();
            }
        }
    }

    private void showProgress() {
        // Drop a progress dialog still attached under the same tag before showing a new one
        Fragment prev = fragmentManager.findFragmentByTag("EditAddressController");
        if (prev != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(prev);
            ft.commit();
        }
        fragmentManager.beginTransaction().addToBackStack(null);
        // The dialog is shown under the same tag the lookup above searches for, so a repeated
        // submit finds and removes the earlier one.
        progressDialog.show(fragmentManager.beginTransaction(), "EditAddressController");
    }

    /**
     * Called from onStop. It dismisses any open dialog first, then pairs each addItem done in
     * restoreState with a removeItem.
     */
    private void detachListeners() {
        dismissProgress();
        addressView.removeItem(this);
        addressUseCase.removeItem(this);
    }

    /**
     * The coordinates are strings parsed with Double.parseDouble, so lat "19.07" and lon "72.87"
     * become LatLng(19.07, 72.87). A null or non-numeric value throws here. address3 becomes the
     * location's text, and the store list highlights the current preferred store code.
     */
    private void showSelectedAddress() {
        if (selectedAddress != null) {
            addressTracker.logAddAttempt();
            SelectedSavedAddress address = selectedAddress;
            UserLocation userLocation = new UserLocation(address.address3(),
                    new LatLng(Double.parseDouble(selectedAddress.lat()), Double.parseDouble(selectedAddress.lon())));
            addressView.prefillNewAddress(address, createGeocodeTask(userLocation), savedAddresses);
            addressView.showStores(storeList, userRepository.getPreferredStore().getStoreCode());
        }
    }

    /**
     * Used when the fragment receives a store lookup result. It replaces both the address and the
     * store list, then prefills as a new address whatever the address's state is.
     */
    public void setAddress(SelectedSavedAddress address, List<HomeDeliverableStoreList.StoreDetails> deliverableStoreList) {
        this.selectedAddress = address;
        this.storeList = deliverableStoreList;
        showSelectedAddress();
    }

    /**
     * AndroidX replays lifecycle events to an observer added to an already started lifecycle, so
     * restoreState runs at once when this is called from the fragment's onStart.
     */
    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }

    @Override
    public void proceedWithStorePicker(OnAddressChangedListener listener) {
        navigator.showChangeAddressDialog(listener);
    }

    @Override
    public void updateAddress(AddressState state, SelectedSavedAddress savedAddress, String sourceScreen) {
        if (listener != null && savedAddress != null) {
            listener.onAddressSelected(savedAddress);
        }
        navigator.openChangeLocationFrom(SourceScreen.EDIT_PROFILE_BASKET, state, EditAddressFragment.class.getName(), sourceScreen);
    }

    @Override
    public void onAddressSubmitted(SaveAddressRequest address, HomeDeliverableStoreList.StoreDetails store) {
        showProgress();
        if (!userRepository.checkFuturePayCustomer() &&
                address.getPostcode() != null && !address.getPostcode().isEmpty()) {
            userRepository.updateProfile(
                    new ProfileDetails(
                            userRepository.getCustomerId(),
                            userRepository.getUserProfile().getFirstName(),
                            userRepository.getUserProfile().getLastName(),
                            userRepository.getUserProfile().getDateOfBirth(),
                            userRepository.getUserProfile().getEmail(),
                            userRepository.getUserProfile().getGender(),
                            address.getPostcode()), new ProfileUpdateCallback() {
                        @Override
                        public void onFailure(String message) {

                        }

                        @Override
                        public void onSuccess() {
                            userRepository.setFuturePayCustomer(true);
                        }
                    });
        }

        // The outcome of the save arrives later through onAddressSaved or onSaveError, and either
        // one dismisses the dialog shown above.
        addressUseCase.saveAddress(userRepository.getCustomerId(), address, store);
        // The preferred store is stored right away, before the save result is known, and only when
        // a store was picked.
        if (store != null) {
            PreferredStoreDetails details = new PreferredStoreDetails(store.getStoreId(), store.getStoreCode(),
                    store.getStoreName(), store.getStoreStatus(), store.getStorePostalcode(), store.getStoreProductType(),
                    store.getHomePageCmsKey());
            userRepository.savePreferredStore(details);
        }
    }

    void updateLocation(String latitude, String longitude) {
        addressUseCase.loadHomeDeliveryStores(latitude, longitude);
    }

    @Override
    public void onHomeStoresLoaded(List<HomeDeliverableStoreList.StoreDetails> stores) {
        addressView.showStores(stores, userRepository.getPreferredStore().getStoreCode());
    }

    @Override
    public void onHomeStoresError(String errorText) {
        addressView.showNoStores();
    }

    @Override
    public void onStoresLoaded(List<DeliveryStore> stores, String txnId) {
        DeliveryAddressNotifyKt.onStoresLoaded(this, stores, txnId);
    }

    @Override
    public void onStoresError(String error) {
        DeliveryAddressNotifyKt.onStoresError(this, error);
    }

    @Override
    public void onAddressSaved(SaveAddressRequest addessChangeRequest, HomeDeliverableStoreList.StoreDetails store) {
        if (selectedAddress != null && (selectedAddress.addressState() == AddressState.EDIT)) {
            addressTracker.logEditSuccess(userRepository.getPreferredStore().getStoreCode());
        } else {
            addressTracker.logAddSuccess(userRepository.getPreferredStore().getStoreCode());
        }
        UserSavedAddress deliveryAddress = userRepository.getSavedAddress();
        if (selectedAddress != null &&
                (selectedAddress.isDefaultAddress() || selectedAddress.addressState() == AddressState.NEW)) {
            deliveryAddress.setAddress1(addessChangeRequest.getAddress1());
            deliveryAddress.setAddress2(addessChangeRequest.getAddress2());
            if (null != addessChangeRequest.getAddress3()) {
                deliveryAddress.setAddress3(addessChangeRequest.getAddress3());
            } else {
                deliveryAddress.setAddress3("");
            }
            deliveryAddress.setPincode(addessChangeRequest.getPostcode());
            deliveryAddress.setLat(addessChangeRequest.getLatitude());
            deliveryAddress.setLon(addessChangeRequest.getLongitude());
            deliveryAddress.setCity(addessChangeRequest.getCity());
            deliveryAddress.setAddressId("0000");
            deliveryAddress.setRegion(addessChangeRequest.getRegion());
            deliveryAddress.setCountry(addessChangeRequest.getCountry());
            deliveryAddress.setTag(addessChangeRequest.getTag());
            userRepository.getSessionCache().setSavedAddress(deliveryAddress);
        }
        onDismiss(true);
    }

    @Override
    public void onDismiss(boolean result) {
        dismissProgress();
        if (listener != null) {
            listener.onSaveResult(result);
        }
    }

    @Override
    public void onSaveError(String errorText) {
        dismissProgress();
        if (errorText != null) {
            Toast.makeText(addressView.getView().getContext(), errorText, Toast.LENGTH_SHORT).show();
        }
        if (selectedAddress != null) {
            if ((selectedAddress.addressState() == AddressState.EDIT)) {
                addressTracker.logEditFailure();
            } else {
                addressTracker.logAddFailure();
            }
        } else {
            addressTracker.logAddFailure();
        }
    }

    /**
     * The Geocoder uses the form's view context, so this needs the view to be created.
     */
    private AddressGeocoder createGeocodeTask(UserLocation userLocation) {
        return new AddressGeocoder(new Geocoder(addressView.getView().getContext()), userLocation);
    }

    private void dismissProgress() {
        // Guarded so dismiss is called only while the dialog is added (an answer can come before
        // its window shows).
        if (progressDialog.isAdded()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Forwards lifecycle callbacks to the controller. In onStop it detaches the listeners and
     * removes itself, so restoreState runs again only after observeLifecycle adds it back.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onPause(LifecycleOwner owner) {
            addressView.hideKeyboard();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            detachListeners();
            owner.getLifecycle().removeObserver(EditAddressController.this.lifecycleObserver);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            restoreState();
        }
    }

    /**
     * Implemented by the hosting fragment. onAddressSelected fires before the change-location
     * screen opens, and onSaveResult fires when the screen closes after a save.
     */
    static public interface EditAddressListener {
        void onAddressSelected(SelectedSavedAddress address);

        void onSaveResult(boolean result);
    }
}
