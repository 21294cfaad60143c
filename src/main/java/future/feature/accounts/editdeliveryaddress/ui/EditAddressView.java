/*
 * Defines the contract between the edit-address form and its presenters. The presenter side pushes
 * store lists, prefill data and the store-required flag into the view. The view reports back to
 * each Presenter when the user submits, updates, needs the store picker or dismisses the screen.
 * In the implementation shown, every registered presenter receives each callback.
 */
package future.feature.accounts.editdeliveryaddress.ui;

import future.commons.navigation.ItemListener;
import future.changeaddress.dialog.ChangeAddressDialog.OnAddressChangedListener;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.network.schema.SaveAddressRequest;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;
import future.feature.userrespository.AddressGeocoder;

import java.util.List;

public interface EditAddressView extends ItemListener<EditAddressView.Presenter> {

  void setStoreRequired(boolean storeRequired);

  void hideKeyboard();

  void showNoStores();

  void hideStoreList();

  /**
   * lastStoreCode picks which store starts out selected; if no store matches, the first one is
   * selected instead.
   */
  void showStores(List<HomeDeliverableStoreList.StoreDetails> storeList, String lastStoreCode);

  /**
   * The flag decides which input gets address1: the house/flat number field when true, the
   * building field when false.
   */
  void prefillSavedAddress(SelectedSavedAddress address, boolean addressTagHome);

  void prefillNewAddress(SelectedSavedAddress address, AddressGeocoder geocoder, List<SelectedSavedAddress> existingAddresses);

  interface Presenter {

    /**
     * The listener's onAddressChanged is what finally submits the address after a store has been
     * picked.
     */
    void proceedWithStorePicker(OnAddressChangedListener listener);

    /**
     * The view passes a built address with a null sourceScreen only in EDIT state; in any other
     * state it passes a null address and the EDIT_ADDRESS screen name.
     */
    void updateAddress(AddressState addressState, SelectedSavedAddress address, String sourceScreen);

    void onDismiss(boolean success);

    /**
     * selectedStore is null whenever the view does not require a store.
     */
    void onAddressSubmitted(SaveAddressRequest addressRequest, HomeDeliverableStoreList.StoreDetails selectedStore);

  }

}
