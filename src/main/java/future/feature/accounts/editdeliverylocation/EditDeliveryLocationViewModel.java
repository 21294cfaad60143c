/*
 * Keeps the edit-delivery-location screen's state while the view is rebuilt. It holds the address
 * the user picked, the list of saved addresses, and the result of a store lookup, which pairs an
 * address with the store details found for it. selectAddress and postStoreLookupResult call
 * setValue, so they must run on the main thread, and observers read the values through the two
 * getters.
 */
package future.feature.accounts.editdeliverylocation;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import future.commons.livedata.SingleLiveEvent;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;

import java.util.ArrayList;
import java.util.List;

public class EditDeliveryLocationViewModel extends ViewModel {
    private final MutableLiveData<SelectedSavedAddress> selectedAddress = new MutableLiveData<>();

    /**
     * Each result pairs the address that was looked up with the list of stores found for it.
     */
    private final SingleLiveEvent<Pair<SelectedSavedAddress, List<HomeDeliverableStoreList.StoreDetails>>> storeLookupResult = new SingleLiveEvent<>();
    /**
     * Starts as an empty list, so getSavedAddresses returns null only after
     * setSavedAddresses(null). The setter keeps the caller's list reference, so later changes to
     * that list show here.
     */
    private List<SelectedSavedAddress> savedAddresses = new ArrayList<>();

    public void selectAddress(SelectedSavedAddress selected) {
        selectedAddress.setValue(selected);
    }

    /**
     * Returns the event typed as a MutableLiveData, so callers can also set it themselves,
     * bypassing postStoreLookupResult.
     */
    public MutableLiveData<Pair<SelectedSavedAddress, List<HomeDeliverableStoreList.StoreDetails>>> getStoreLookupResult() {
        return storeLookupResult;
    }

    public MutableLiveData<SelectedSavedAddress> getSelectedAddress() {
        return selectedAddress;
    }

    public void postStoreLookupResult(Pair<SelectedSavedAddress, List<HomeDeliverableStoreList.StoreDetails>> result) {
        storeLookupResult.setValue(result);
    }

    public List<SelectedSavedAddress> getSavedAddresses() {
        return savedAddresses;
    }

    public void setSavedAddresses(List<SelectedSavedAddress> savedAddresses) {
        this.savedAddresses = savedAddresses;
    }
}
