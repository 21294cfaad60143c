/*
 * Contract between the saved-address screen's view and its listeners. The view's methods show,
 * select, edit and remove addresses and change the store, and the nested listener interface
 * carries each user action back out. Listeners register through the item-listener base type, and
 * the implementation notifies every one of them in turn.
 */
package future.feature.accounts.savedaddresslist.ui;

import future.commons.navigation.ItemListener;
import future.commons.schema.PreferredStoreDetails;
import future.changeaddress.dialog.ChangeAddressDialog.OnAddressChangedListener;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.deliverystore.model.DeliveryStore;

import java.util.List;

public interface SavedAddressListView extends ItemListener<SavedAddressListView.SavedAddressListViewListener> {
  void editAddress(SelectedSavedAddress mSelectedAddress);

  void changeStore(DeliveryStore selectedStore, SelectedSavedAddress selectedAddress);

  void showAddresses(List<SelectedSavedAddress> addressList, boolean showSaveAddress);

  void selectAddress(SelectedSavedAddress selectedAddress);

  void confirmRemove(SelectedSavedAddress address);

  void removeAddress(SelectedSavedAddress address);

  void setStoreList(List<DeliveryStore> storeList);

  void setUpdating(boolean flag);

  void showDefaultAddressError();

  void hideUpdateButton();

  /**
   * Callbacks the view raises; onRemoveError receives the message text to show, and
   * onUpdateRequested receives the listener to call once the address change is confirmed.
   */
  interface SavedAddressListViewListener {
    void onBack();

    void onUpdateRequested(OnAddressChangedListener changeAddressListener);

    void onEditAddress(SelectedSavedAddress mSelectedAddress);

    void onAddressUpdate(SelectedSavedAddress selectedAddress, PreferredStoreDetails store);

    void onUpdatingChanged(SelectedSavedAddress selectedAddress, boolean fromDialog);

    void onStoreChanged(DeliveryStore store, SelectedSavedAddress selectedAddress);

    void onSelectAddress(SelectedSavedAddress selectedAddress);

    void onRemoveAddress(SelectedSavedAddress addressBean);

    void onRemoveError(String errorMsg);
  }
}
