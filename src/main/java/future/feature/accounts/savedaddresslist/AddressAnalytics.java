/*
 * Logs saved-address events through the event logger. Each event is a Bundle of string parameters
 * sent under a fixed event name. Most events carry the preferred store code read once in the
 * constructor, so they report the store that was preferred when this object was built. The success
 * and change events take the store code from their caller instead. The store-change event reads
 * the current preferred store from the user repository when it is logged.
 */
package future.feature.accounts.savedaddresslist;

import android.os.Bundle;

import future.commons.analytics.EventLogger;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.userrespository.UserRepository;

public class AddressAnalytics {

    private final EventLogger analytics;
    private final UserRepository userRepository;
    /**
     * Snapshot of the preferred store code taken at construction. Later store changes in the user
     * repository do not update it.
     */
    private final String storeCode;

    public AddressAnalytics(EventLogger analytics, UserRepository userRepository) {
        this.analytics = analytics;
        this.userRepository = userRepository;
        // Requires the user repository to return a preferred store when this object is built,
        // since its code is read directly.
        this.storeCode = userRepository.getPreferredStore().getStoreCode();
    }

    /**
     * The parameter shadows the snapshot field, so this event names whatever store the caller
     * passes, which can be one chosen after construction.
     */
    public void logAddSuccess(String storeCode) {
        Bundle bundle = new Bundle();
        bundle.putString("preferred store", storeCode);
        analytics.logEvent("add_address_success", bundle);
    }

    public void logAddAttempt() {
        Bundle bundle = new Bundle();
        bundle.putString("preferred store", storeCode);
        analytics.logEvent("add_address", bundle);
    }

    public void logEditSuccess(String storeCode) {
        Bundle bundle = new Bundle();
        bundle.putString("preferred store", storeCode);
        analytics.logEvent("edit_address_success", bundle);
    }

    /**
     * Adds the screen that opened the address list as page_selection, next to the snapshot store
     * code.
     */
    public void logAddressLanding(String sourceScreen) {
        Bundle bundle = new Bundle();
        bundle.putString("preferred store", storeCode);
        bundle.putString("page_selection",sourceScreen);
        analytics.logEvent("address_landing", bundle);
    }

    public void logRemoveAddress() {
        Bundle bundle = new Bundle();
        bundle.putString("preferred store", storeCode);
        analytics.logEvent("remove_address", bundle);
    }

    public void logAddFailure() {
        Bundle bundle = new Bundle();
        bundle.putString("preferred store", storeCode);
        analytics.logEvent("add_address_fail", bundle);
    }

    public void logChangeAddress(String storeCode) {
        Bundle bundle = new Bundle();
        bundle.putString("preferred store", storeCode);
        analytics.logEvent("change_address", bundle);
    }

    public void logEditFailure() {
        Bundle bundle = new Bundle();
        bundle.putString("preferred store", storeCode);
        analytics.logEvent("edit_address_fail", bundle);
    }

    public void logEditAttempt() {
        Bundle bundle = new Bundle();
        bundle.putString("preferred store", storeCode);
        analytics.logEvent("edit_address", bundle);
    }

    /**
     * Pairs the preferred store as the repository holds it at call time with the newly selected
     * store and the address it was chosen for. The repository is read twice, once for the code and
     * once for the name.
     */
    public void logStoreChange(DeliveryStore selectedStore, SelectedSavedAddress selectedAddress) {
        Bundle bundle = new Bundle();
        bundle.putString("store_code", userRepository.getPreferredStore().getStoreCode());
        bundle.putString("store_name", userRepository.getPreferredStore().getStoreName());
        bundle.putString("selected_store", selectedStore.getStoreCode());
        bundle.putString("selected_store_name", selectedStore.getStoreName());
        bundle.putString("address key", selectedAddress.addressId());
        bundle.putString("address", selectedAddress.address1());
        analytics.logEvent("store_change_against_address", bundle);
    }
}
