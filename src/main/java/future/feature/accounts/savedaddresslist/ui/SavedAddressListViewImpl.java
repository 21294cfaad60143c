/*
 * Implements the saved-address screen view: it inflates the layout, gets its toolbar, update
 * button and address list bound in, and renders addresses through an Epoxy controller that it
 * rebuilds on each refresh. showAddresses stores the list, which is drawn at once only when the
 * saved flag is set and otherwise when a store list arrives through setStoreList. Row taps come
 * back from the controller as selectAddress, editAddress, confirmRemove and changeStore; most of
 * these check connectivity and then notify every registered listener. The update button either
 * asks listeners to confirm a store change when the cart holds items, or reports the address
 * update directly.
 */
package future.feature.accounts.savedaddresslist.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.epoxy.EpoxyRecyclerView;

import future.commons.navigation.ObservableBase;
import future.commons.schema.PreferredStoreDetails;
import future.cart.api.CartRepository;
import future.changeaddress.dialog.ChangeAddressDialog.OnAddressChangedListener;
import future.core.util.AppUtils;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.accounts.savedaddresslist.ui.epoxy.AddressesEpoxyController;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.userrespository.UserRepository;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class SavedAddressListViewImpl extends ObservableBase<SavedAddressListView.SavedAddressListViewListener>
    implements SavedAddressListView, OnAddressChangedListener {
  Toolbar toolbar;
  Button updateAddressButton;
  EpoxyRecyclerView addressesList;

  private final LayoutInflater inflater;
  /**
   * Chooses the toolbar title and is passed to the controller as its updating flag, which each
   * address row and the add-address row receive.
   */
  private boolean showSavedAddresses;
  /**
   * Cleared by showAddresses; the first selectAddress afterwards keeps the update button hidden,
   * and only later selections show it.
   */
  private boolean initialized;
  private final ViewGroup parent;
  private SelectedSavedAddress selectedAddress;
  private List<DeliveryStore> storeList = new ArrayList<>();
  private final UserRepository userRepository;
  /**
   * Set by updateStoreSelection when the chosen store's code differs from storeCode; the update
   * button reads it to decide whether listeners must confirm first.
   */
  private boolean storeChanged;
  /**
   * Preferred store code captured on each refresh and used as the baseline for storeChanged.
   */
  private String storeCode;
  private final CartRepository cartRepository;
  private AddressesEpoxyController addressesController;
  private List<SelectedSavedAddress> addressList;

  public SavedAddressListViewImpl(
      LayoutInflater inflater,
      ViewGroup parent,
      UserRepository userRepository,
      CartRepository cartRepository) {
    this.inflater = inflater;
    this.parent = parent;
    // Binding must come before the button is used below, because the bound view fields stay null
    // until the layout is bound.
    bindView(inflater.inflate(R.layout.fragment_saved_change_address, parent, false));
    this.userRepository = userRepository;
    this.cartRepository = cartRepository;
    updateAddressButton.setVisibility(View.GONE);
    // This controller has no address list yet; refreshAddresses replaces it with one that has a
    // list, and removeAddress relies on that replacement having happened.
    addressesController = new AddressesEpoxyController(this);
  }

  private void setupToolbar() {
    toolbar.setNavigationIcon(R.drawable.svg_back);
    if (showSavedAddresses) {
      toolbar.setTitle(this.getString(R.string.title_saved_addresses));
    } else {
      toolbar.setTitle(this.getString(R.string.title_change_address));
    }
    // The back arrow only forwards onBack to every listener; no navigation happens here.
    toolbar.setNavigationOnClickListener(
            v -> {
          for (SavedAddressListView.SavedAddressListViewListener listener : this.getItemsView()) {
            listener.onBack();
          }
        });
  }

  private void refreshAddresses() {
    setupToolbar();
    // A fresh controller is made on each refresh so it holds the current addressList; the list
    // object is shared, so removals through the controller also change addressList.
    addressesController = new AddressesEpoxyController(this, addressList);
    storeCode = userRepository.getPreferredStore().getStoreCode();
    // Position 0 is passed as the selected position, so the first address is drawn selected and is
    // the only row given the store list.
    addressesController.setData(userRepository.getPreferredStore(), storeList, 0, showSavedAddresses);
    // The new controller's adapter replaces the previous one on the list.
    addressesList.setAdapter(addressesController.getAdapter());
  }

  @Override
  public void showAddresses(List<SelectedSavedAddress> addressList, boolean showSavedAddresses) {
    this.addressList = addressList;
    this.showSavedAddresses = showSavedAddresses;
    // Reset so that the next selectAddress keeps the update button hidden.
    this.initialized = false;
    // Without the saved flag nothing is drawn here; the list appears once setStoreList calls
    // refreshAddresses.
    if (showSavedAddresses) {
      this.refreshAddresses();
    }
  }

  @Override
  public void confirmRemove(SelectedSavedAddress address) {
    Context context = getViewContext();
    // When offline, no dialog is shown and the remove request is dropped.
    if (AppUtils.isOnline(context)) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      View customAlertDialogView =
          inflater.inflate(R.layout.custom_alert_dialog_remove_address, parent, false);
      builder.setView(customAlertDialogView);
      Button positiveButton = customAlertDialogView.findViewById(R.id.dialog_positive_button);
      Button negativeButton = customAlertDialogView.findViewById(R.id.dialog_negative_button);
      negativeButton.setText(futuregroup.bigbazaar.R.string.cancel);
      AlertDialog alertDialog = builder.create();
      // Confirming only notifies listeners to remove the address and closes the dialog; the rows
      // change when removeAddress is called.
      positiveButton.setOnClickListener(
              v -> {
            //noinspection Convert2streamapi
            for (SavedAddressListView.SavedAddressListViewListener listener : this.getItemsView()) {
              listener.onRemoveAddress(address);
            }
            alertDialog.dismiss();
          });
      negativeButton.setOnClickListener(v -> alertDialog.dismiss());
      // Not cancelable, so the dialog closes only through one of its two buttons.
      alertDialog.setCancelable(false);
      alertDialog.show();
    }
  }

  @Override
  public void removeAddress(SelectedSavedAddress address) {
    // Until a row is tapped, the first row is the selected one, as refreshAddresses shows it.
    SelectedSavedAddress selected =
        selectedAddress != null ? selectedAddress : addressesController.getItems().get(0);
    // Example: rows A, B, C with B selected; removing A leaves B, C, so B is redrawn as selected
    // at index 0.
    addressesController.updateAddressList(address);
    List<SelectedSavedAddress> addresses = addressesController.getItems();
    // The selected address keeps its row; if it was the one removed, indexOf returns -1.
    addressesController.setData(
        userRepository.getPreferredStore(),
        storeList,
        addresses.indexOf(selected),
        showSavedAddresses);
  }

  @Override
  public void setStoreList(List<DeliveryStore> storeList) {
    this.storeList = storeList;
    this.refreshAddresses();
  }

  @Override
  public void setUpdating(boolean updating) {
    Context context = getViewContext();
    // This is reached from the add-address row. Listeners get a null address and the flag as their
    // second argument, and nothing is sent when offline.
    if (AppUtils.isOnline(context)) {
      for (SavedAddressListViewListener listener : getItemsView()) {
        listener.onUpdatingChanged(null, updating);
      }
    }
  }

  @Override
  public void onAddressChanged() {
    //noinspection Convert2streamapi
    for (SavedAddressListView.SavedAddressListViewListener listener : this.getItemsView()) {
      // Sends the last tapped address, which is null if no row has been tapped, together with the
      // preferred store the controller last drew with.
      listener.onAddressUpdate(selectedAddress, addressesController.getPreferredStore());
    }
  }

  public void onClickOfUpdateAddressButton() {
    Context context = getViewContext();
    if (AppUtils.isOnline(context)) {

      // With a non-empty cart and a changed store, listeners must confirm first and are given this
      // view to call onAddressChanged. In every other case the update goes out at once.
      if (cartRepository.getSkus() != null && cartRepository.getSkus().size() > 0) {
        if (storeChanged) {
          for (SavedAddressListView.SavedAddressListViewListener listener : getItemsView()) {
            listener.onUpdateRequested(this);
          }
        } else {
          onAddressChanged();
        }
      } else {
        onAddressChanged();
      }
    }
  }

  @Override
  public void showDefaultAddressError() {
    for (SavedAddressListView.SavedAddressListViewListener listener : this.getItemsView()) {
      // The error goes to listeners as a message to show, and the address is kept.
      listener.onRemoveError(getString(R.string.default_address_can_not_remove));
    }
  }

  @Override
  public void hideUpdateButton() {
    updateAddressButton.setVisibility(View.GONE);
  }

  @Override
  public void selectAddress(SelectedSavedAddress selectedAddress) {
    Context context = getViewContext();
    if (AppUtils.isOnline(context)) {
      // Stored even on the first call, so the first selection after showAddresses is remembered
      // although the button stays hidden.
      this.selectedAddress = selectedAddress;
      if (!initialized) {
        initialized = true;
        updateAddressButton.setVisibility(View.GONE);
      } else {
        updateAddressButton.setVisibility(View.VISIBLE);
      }
      for (SavedAddressListViewListener listener : getItemsView()) {
        listener.onSelectAddress(selectedAddress);
      }
    }
  }

  @Override
  public void editAddress(SelectedSavedAddress address) {
    Context context = getViewContext();
    if (AppUtils.isOnline(context)) {

      for (SavedAddressListViewListener mListener : getItemsView()) {
        mListener.onEditAddress(address);
      }
    }
  }

  private void updateStoreSelection(
      DeliveryStore selectedStore, SelectedSavedAddress selectedAddress) {
    for (SavedAddressListViewListener listener : getItemsView()) {
      listener.onStoreChanged(selectedStore, selectedAddress);
    }
    // A null storeCode, or a code equal ignoring case, leaves storeChanged false; for example "a1"
    // and "A1" count as the same store.
    if (storeCode != null && !storeCode.equalsIgnoreCase(selectedStore.getStoreCode())) {
      storeChanged = true;
    } else {
      storeChanged = false;
    }
    // The index comes from addressList, the same list the controller draws, so the changed row
    // stays selected. An address not in the list gives -1, and then no row is selected.
    int index = addressList.indexOf(selectedAddress);
    // The chosen store is drawn as the preferred store, but this view does not save it to the user
    // repository.
    PreferredStoreDetails details =
        new PreferredStoreDetails(
            selectedStore.getStoreId(),
            selectedStore.getStoreCode(),
            selectedStore.getStoreName(),
            selectedStore.getStoreStatus(),
            selectedStore.getStorePostalcode(),
            selectedStore.getStoreProductType(),
            selectedStore.getHomePageCmsKey());
    addressesController.setData(details, storeList, index, showSavedAddresses);
  }

  @Override
  public void changeStore(DeliveryStore selectedStore, SelectedSavedAddress selectedAddress) {
    updateStoreSelection(selectedStore, selectedAddress);
  }
}
