/*
 * Drives the saved-address screen. It loads the customer's addresses into the list view and
 * fetches delivery stores for an address the user picks. On confirmation it makes that address the
 * default on the server or saves a changed preferred store, then navigates back. Listeners are
 * registered with the view and the address repository when the lifecycle starts and removed when
 * it stops. Each network request shows one shared loading dialog, which each answer handled here
 * dismisses; the picked address, the last store list and initialLoadDone carry state between these
 * asynchronous callbacks.
 */
package future.feature.accounts.savedaddresslist;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.di.ControllerFactory;
import future.commons.navigation.AppNavigator;
import future.commons.schema.PreferredStoreDetails;
import future.changeaddress.dialog.ChangeAddressDialog.OnAddressChangedListener;
import future.core.dialog.LoadingDialog;
import future.core.util.AppUtils;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.accounts.main.AccountsFragment;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.accounts.savedaddresslist.ui.SavedAddressListView;
import future.feature.deliverystore.DeliveryStoreFragment;
import future.feature.deliverystore.StoreRepository;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.onboarding.otpverify.network.model.UserSavedAddress;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;
import future.feature.retrydialog.RetryDialogContract;
import future.feature.userrespository.UserRepository;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SavedAddressController implements
        SavedAddressListView.SavedAddressListViewListener,
        SavedAddressRepository.SavedAddressRepositoryListener,
        StoreRepository.StoreCallback,
        DeliveryStoreFragment.DeliveryStoreFragmentListener, RetryDialogContract {

    /**
     * Fragment tag of the loading dialog, used to find one that is already shown.
     */
    private static final String TAG = "SavedAddressController";
    private final SavedAddressListView view;
    private final Context context;
    /**
     * Reset by every address load. The next store result after it only fills the store list; later
     * results act on the picked address.
     */
    private boolean initialLoadDone;
    private final FragmentManager fragmentManager;
    private final StoreRepository storeSelector;
    private final AppNavigator navigator;
    private final SourceScreen sourceScreen;
    private final AddressListListener listener;
    /**
     * One dialog instance, reused for every request and shown and dismissed many times.
     */
    private final LoadingDialog progressFragment;
    /**
     * Last store list received, restored to the view when a store is picked in the delivery store
     * dialog.
     */
    private List<DeliveryStore> stores = new ArrayList<>();
    private final SavedAddressRepository repository;
    /**
     * Address whose stores were last requested; the store chosen for it is paired with this
     * address in the view.
     */
    private SelectedSavedAddress selectedAddress;
    private final UserRepository userRepository;
    private final AddressAnalytics analytics;
    private final LifeCycleObserver lifecycleObserver;
    private final String fallbackFragment;

    public SavedAddressController(SavedAddressListView view,
                           ControllerFactory factory,
                           FragmentManager fragmentManager,
                           SourceScreen sourceScreen,
                           String fallbackFragment,
                           AddressListListener listener) {
        this.view = view;
        // Reading the context here needs the view's root to exist already.
        this.context = view.getView().getContext();
        this.navigator = factory.createNavigator();
        this.repository = factory.createSavedAddressRepository();
        this.userRepository = factory.getUserRepository();
        this.storeSelector = factory.createStoreRepository();
        this.analytics = factory.createAddressAnalytics();
        this.sourceScreen = sourceScreen;
        this.fragmentManager = fragmentManager;
        this.fallbackFragment = fallbackFragment;
        this.listener = listener;
        this.progressFragment = LoadingDialog.newInstance();
        this.lifecycleObserver = new LifeCycleObserver();
    }

    /**
     * The observer's onStart registers the listeners and loads addresses, and its onStop removes
     * the observer again. So this has to be called on every start, as SavedAddressFragment does.
     */
    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }

    private void fetchSavedAddresses() {
        this.showProgress();
        repository.fetchAddresses(userRepository.getCustomerId());
    }

    @Override
    public void onAddressesLoaded(List<SelectedSavedAddress> addresses) {
        dismissProgress();
        // The sort runs in place before the list is handed out, so the listener and the view both
        // get default-first order.
        sortDefaultFirst(addresses);
        listener.onAddressesChanged(addresses);
        if (addresses.isEmpty()) {
            // With no saved addresses, the screen moves straight to adding a new one.
            onUpdatingChanged(null, false);
        } else if (sourceScreen != SourceScreen.ACCOUNT) {
            initialLoadDone = false;
            view.showAddresses(addresses, false);
            // Outside the accounts screen the first address is preselected
            this.view.selectAddress(addresses.get(0));
        } else {
            initialLoadDone = false;
            view.showAddresses(addresses, true);
        }
    }

    /**
     * Case-insensitive match against the user's current saved address id. A null addressId never
     * matches.
     */
    private boolean isSelectedAddress(SelectedSavedAddress address) {
        return address.addressId() != null
                && address.addressId().equalsIgnoreCase(this.userRepository.getSavedAddress().getAddressId());
    }

    @Override
    public void onBack() {
        dismissProgress();
        listener.onNavigateBack();
    }

    @Override
    public void onError(String error) {
        dismissProgress();
        // Every repository error message is shown as a short toast; one without a message gets a
        // generic text, as a toast without text throws.
        onRemoveError(error != null ? error : context.getResources().getString(R.string.something_went_wrong));
    }

    @Override
    public void onRemoveError(String message) {
        Toast.makeText(view.getView().getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdateRequested(OnAddressChangedListener updateListener) {
        navigator.showChangeAddressDialog(updateListener);
    }

    @Override
    public void onAddressRemoved(SelectedSavedAddress address) {
        dismissProgress();
        // The removal event is logged even when address is null, which the repository sends after
        // a delete by id; in that case the view is left unchanged.
        analytics.logRemoveAddress();
        if(address != null) {
            view.removeAddress(address);
        }
    }

    // Moves the address that is default for both billing and shipping to the top
    private List<SelectedSavedAddress> sortDefaultFirst(List<SelectedSavedAddress> addresses) {

        for (int i = 0; i < addresses.size(); i++) {
            String isDefaultBilling = addresses.get(i).isDefaultBilling();
            String isDefaultShipping = addresses.get(i).isDefaultShipping();
            if (isDefaultBilling != null &&
                    isDefaultShipping != null &&
                    isDefaultShipping.equalsIgnoreCase("1") &&
                    isDefaultBilling.equalsIgnoreCase("1")) {
                // This swaps rather than moves: for [A, B, C] with C the default, the result is
                // [C, B, A]. Only the first address that is default for both gets moved, and the
                // same list object is returned.
                Collections.swap(addresses, 0, i);
                return addresses;
            }
        }
        return  addresses;
    }
    @Override
    public void onAddressesError(OtpHttpError error) {
        // The repository sends this only with a non-null error, so the message is read without a
        // check.
        dismissProgress();
        onRemoveError(error.getResponseMessage());
    }

    private void setSessionPreferredStore(PreferredStoreDetails storeDetails) {
        // Sets the store for the current session only; savePreferredStore saves it through
        // the user repository.
        this.userRepository.setSessionPreferredStore(storeDetails);
    }

    private void savePreferredStore(PreferredStoreDetails storeDetails) {
        this.userRepository.savePreferredStore(storeDetails);
    }

    @Override
    public void onUpdatingChanged(SelectedSavedAddress address, boolean isUpdating) {
        // Both arguments are ignored. When opened from AccountsFragment, this fragment's class
        // name is passed as the return target instead of the fallbackFragment.
        if (fallbackFragment != null && fallbackFragment.equalsIgnoreCase(AccountsFragment.class.getName())) {
            navigator.openChangeLocation(SourceScreen.SAVED_ADDRESS, AddressState.NEW, SavedAddressFragment.class.getName());
        } else {
            navigator.openChangeLocation(SourceScreen.SAVED_ADDRESS, AddressState.NEW, fallbackFragment);
        }
    }

    @Override
    public void onRemoveAddress(SelectedSavedAddress address) {
        this.showProgress();
        // Removal finishes asynchronously in onAddressRemoved or onError, and both dismiss the
        // dialog shown above.
        repository.deleteAddress(userRepository.getCustomerId(), address);
    }

    @Override
    public void onEditAddress(SelectedSavedAddress address) {
        navigator.openEditAddress(SourceScreen.SAVED_ADDRESS, address, null);
    }

    @Override
    public void onAddressUpdate(SelectedSavedAddress address, PreferredStoreDetails details) {
        // There are three outcomes. A different address is made the default on the server, and the
        // screen closes once that succeeds. The same address with a store whose code differs from
        // the preferred one saves that store and closes at once. Anything else just closes. For
        // example, the current address with null details reaches the last branch, because
        // isSameStore treats null as unchanged.
        if (address != null && !isSelectedAddress(address)) {
            selectAddressWithStore(address, details);
        } else if (details != null && !isSameStore(details)) {
            // The saved store is a new object built from the same seven fields, while the session
            // store below gets the passed instance.
            userRepository.savePreferredStore(
                    new PreferredStoreDetails(details.getStoreId(),
                            details.getStoreCode(),
                            details.getStoreName(),
                            details.getStoreStatus(),
                            details.getStorePostcode(),
                            details.getStoreProductType(),
                            details.getHomePageCmsKey()));
            userRepository.setSessionPreferredStore(details);
            analytics.logChangeAddress(details.getStoreCode());
            this.onBack();
        } else {
            this.onBack();
        }
    }

    private void selectAddressWithStore(SelectedSavedAddress address, PreferredStoreDetails details) {
        // An address without an id is ignored: no request is sent, no dialog appears and the
        // screen stays open.
        if (address.addressId() != null) {
            this.showProgress();
            repository.setDefaultAddress(userRepository.getCustomerId(), address.addressId(), details, address);
        }
    }

    @Override
    public void onSelectAddress(SelectedSavedAddress address) {
        // Kept for the store callbacks, which run after the fetch below answers.
        this.selectedAddress = address;
        this.showProgress();
        storeSelector.fetchDeliveryStores(address.lat(), address.lon(), this);
    }

    @Override
    public void onStoreSelected(PreferredStoreDetails selectedStore) {
        // Restores the last loaded store list to the view before applying the chosen store.
        this.view.setStoreList(stores);
        // Fields that the store details lack, such as the address lines, coordinates, distance and
        // postal code, are filled with empty strings.
        this.view.changeStore(DeliveryStore.builder()
                .setStoreStatus("")
                .setStoreAddress1("")
                .setStoreAddress2("")
                .setStoreCity("")
                .setStoreLatitude("")
                .setStoreCode(selectedStore.getStoreCode())
                .setStoreLongitude("")
                .setStoreDistance("")
                .setStorePostalcode("")
                .setStoreId(selectedStore.getStoreId())
                .setStoreName(selectedStore.getStoreName())
                .setStoreStatus(selectedStore.getStoreStatus())
                .setStoreProductType(selectedStore.getStoreProductType())
                .setHomePageCmsKey(selectedStore.getHomePageCmsKey())
                .build(),
                this.selectedAddress);
    }

    @Override
    public void onStoreChanged(DeliveryStore selectedStore, SelectedSavedAddress selectedAddress) {
        analytics.logStoreChange(selectedStore, selectedAddress);
    }

    private boolean isSameStore(PreferredStoreDetails details) {
        // Null details or a null store code count as the same store, so neither triggers a store
        // save. Codes are compared ignoring case, so ab12 matches AB12.
        return details == null || details.getStoreCode() == null ||
                details.getStoreCode().equalsIgnoreCase(userRepository.getPreferredStore().getStoreCode());
    }

    @Override
    public void onDefaultAddressSet(PreferredStoreDetails storeDetails, SelectedSavedAddress address) {
        dismissProgress();
        // Store details are applied only when present. The address always becomes the session's
        // saved address before going back.
        if (storeDetails != null) {
            analytics.logChangeAddress(storeDetails.getStoreCode());
            setSessionPreferredStore(storeDetails);
            savePreferredStore(storeDetails);
        }
        this.userRepository.getSessionCache().setSavedAddress(new UserSavedAddress(address, true));
        onBack();
    }

    @Override
    public void onDefaultAddressError(PreferredStoreDetails storeDetails, String message) {
        dismissProgress();
        // A null message shows nothing: the dialog is gone and the screen stays open.
        if (message != null) {
            onRemoveError(message);
        }
    }

    @Override
    public void onStoresLoaded(List<DeliveryStore> storeList) {
        this.stores = storeList;
        dismissProgress();
        // The first result after loading only fills the view's store list
        if (!initialLoadDone) {
            initialLoadDone = true;
            this.view.setStoreList(storeList);
        } else if (null != storeList && storeList.isEmpty()) {
            this.onRemoveError(context.getResources().getString(R.string.no_store_found_current_address));
        } else if (null != storeList && storeList.size() == 1) {
            this.view.setStoreList(storeList);
            this.view.changeStore(storeList.get(0), this.selectedAddress);
        } else {
            navigator.showDeliveryStore(storeList, this);
        }
    }

    @Override
    public void onError(Throwable error, String message) {
        dismissProgress();
        // The passed message is not shown. A fixed no-store text appears instead, and the update
        // button is hidden.
        onRemoveError(context.getResources().getString(R.string.no_store_found_current_address));
        this.view.hideUpdateButton();
    }

    private void showRetryDialog() {
        // Passes the current online state and a page name, with this controller as the retry
        // contract.
        navigator.showRetryDialog(AppUtils.isOnline(view.getView().getContext()), "Saved Address Page", this);
    }

    private void registerListeners() {
        // Registration comes before the fetch, so the repository's answer has a listener to reach.
        view.addItem(this);
        repository.addItem(this);
        checkLocationAndFetch();
    }

    private void unregisterListeners() {
        // The dialog is dismissed before unregistering, so it does not stay over a stopped screen.
        dismissProgress();
        view.removeItem(this);
        repository.removeItem(this);
    }

    private void checkLocationAndFetch() {
        if (AppUtils.isOnline(this.view.getView().getContext())) {
            // The landing event is logged only when online, once per start.
            analytics.logAddressLanding(sourceScreen.toString());
            fetchSavedAddresses();
        } else {
            showRetryDialog();
        }
    }

    public void showProgress() {
        Fragment fragment = this.fragmentManager.findFragmentByTag(TAG);
        // A dialog already found under the tag, or an instance already added, is not shown a
        // second time.
        if (fragment == null) {
            try {
                if (!progressFragment.isAdded()) {
                    this.progressFragment
                            .show(this.fragmentManager.beginTransaction(), TAG);
                }
            } catch (IllegalStateException ex) {
                // If showing throws IllegalStateException, the dialog is removed with a commit
                // that tolerates state loss, rather than letting the exception escape.
                FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                transaction.remove(progressFragment);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    private void dismissProgress() {
        // Added is enough: an answer can come before the dialog's window is visible.
        if (progressFragment.isAdded()) {
            progressFragment.dismiss();
        }
    }

    public interface AddressListListener {
        void onAddressesChanged(List<SelectedSavedAddress> savedAddresses);

        void onNavigateBack();
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onStop(LifecycleOwner owner) {
            unregisterListeners();
            // Removing the observer here pairs with observeLifecycle adding it again on the next
            // start.
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            registerListeners();
        }
    }

}
