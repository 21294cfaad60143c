/*
 * Builds the Epoxy rows for the saved-address list from four inputs: the preferred store, the
 * store list, the selected position and an updating flag. Each build puts a header label first,
 * then the first address, the add-address row and the remaining addresses. Only the selected row
 * receives the store list. Row clicks are routed back to the view, which decides whether to
 * select, edit or remove.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.Typed4EpoxyController;

import future.commons.schema.PreferredStoreDetails;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.accounts.savedaddresslist.ui.SavedAddressListView;
import future.feature.deliverystore.model.DeliveryStore;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class AddressesEpoxyController
        extends Typed4EpoxyController<
            PreferredStoreDetails, List<DeliveryStore>, Integer, Boolean> {

  private final SavedAddressListView view;
  private final Context context;
  /**
   * Shared with the caller, not copied, so updateAddressList also removes from the caller's list.
   */
  private List<SelectedSavedAddress> addressesList;
  private PreferredStoreDetails preferredStore;
  private List<DeliveryStore> storeList;

  AddAddressModelBuilder addAddressModel;
  TextLabelEpoxyModel labelModel;

  /**
   * Leaves addressesList null; buildModels reads its size, so data must only be set on a
   * controller made with the two-argument constructor.
   */
  public AddressesEpoxyController(SavedAddressListView view) {
    this.view = view;
    context = view.getView().getContext();
  }

  private void addAddressList(Boolean updating, int position, Integer selectedPosition) {
    // Only the selected row gets the store list and is marked selected, while the others get an
    // empty list; a selected position of -1 matches no row.
    if (position == selectedPosition) {
      savedAddressModel(storeList, updating, position, true);
    } else {
      savedAddressModel(new ArrayList<>(), updating, position, false);
    }
  }

  private void addNewAddressModel(Boolean updating) {
    String label = "";
    // The label counts the addresses after the first: with 3 addresses it passes "2", and with one
    // address the label stays empty.
    if (addressesList.size() - 1 > 0) {
      label =
          context.getString(
              R.string.other_saved_address_text, String.valueOf(addressesList.size() - 1));
    }
    addAddressModel.savedAddressLabel(label);
    addAddressModel.addNewAddressListener(
        (model, holder, itemView, position) -> {
          view.setUpdating(updating);
        });
    addAddressModel.addTo(this);
  }

  private void currentAddressHeader() {
    labelModel.addTo(this);
  }

  private void savedAddressModel(
      List<DeliveryStore> storeList, boolean updating, int position, boolean addressSelected) {
    SavedAddressItemEpoxyModel model = new SavedAddressItemEpoxyModel();
    // Ids are list positions, which are distinct from the -1 and -2 ids the helper gives the
    // add-address and header models.
    model.id(position);
    model.setSingleSavedAddress(addressesList.get(position));
    model.setPreferredStore(preferredStore);
    model.setStoreList(storeList);
    model.setAddressSelected(addressSelected);
    model.setFromSavedAddress(updating);
    model.setAddressTypeHome(this.context.getString(R.string.address_tag_home));
    model.setAddressTypeWork(this.context.getString(R.string.address_tag_work));
    model.setViewClickListener(
        (model1, holder, clickedView, position1) -> {
          switch (clickedView.getId()) {
            case R.id.clickableLayout:
              SelectedSavedAddress selectedAddress = holder.selectedAddress;
              // An already selected address is not selected again
              if (selectedAddress != null && !holder.selected) {
                view.selectAddress(selectedAddress);
              }
              break;
            // Tapping change-store selects the row even when it is already selected, unlike a tap
            // on the row body.
            case R.id.change_store:
              SelectedSavedAddress selectedAddress1 = holder.selectedAddress;
              if (selectedAddress1 != null) {
                view.selectAddress(selectedAddress1);
              }
              break;
            case R.id.editAddressBtn:
              holder.moreContainer.setVisibility(View.GONE);
              SelectedSavedAddress selectedAddress2 = holder.selectedAddress;
              if (selectedAddress2 != null) {
                view.editAddress(selectedAddress2);
              }
              break;
            case R.id.removeAddressBtn:
              holder.moreContainer.setVisibility(View.GONE);
              SelectedSavedAddress selectedAddress3 = holder.selectedAddress;
              if (selectedAddress3 != null) {
                // An address marked "1" as both default billing and default shipping cannot be
                // removed; either flag alone still leads to the confirm dialog.
                if ("1".equalsIgnoreCase(selectedAddress3.isDefaultBilling())
                        && "1".equalsIgnoreCase(holder.selectedAddress.isDefaultShipping())) {
                  view.showDefaultAddressError();
                } else {
                  view.confirmRemove(holder.selectedAddress);
                }
              }
              break;
            default:
              break;
          }
        });
    model.addTo(this);
  }

  public List<SelectedSavedAddress> getItems() {
    return this.addressesList;
  }

  public PreferredStoreDetails getPreferredStore() {
    return preferredStore;
  }

  public void updateAddressList(SelectedSavedAddress address) {
    addressesList.remove(address);
  }

  public AddressesEpoxyController(SavedAddressListView view, List<SelectedSavedAddress> addresses) {
    this.view = view;
    context = view.getView().getContext();
    addressesList = addresses;
  }

  @Override
  protected void buildModels(
      PreferredStoreDetails preferredStore,
      List<DeliveryStore> storeList,
      Integer selectedPosition,
      Boolean updating) {
    this.preferredStore = preferredStore;
    this.storeList = storeList;
    currentAddressHeader();
    // The add-address button goes right after the first address
    if (addressesList.size() == 1) {
      // With one address the loop below would never reach i == 1, so the add-address row is
      // appended after that address here.
      addAddressList(updating, 0, selectedPosition);
      addNewAddressModel(updating);
    } else {
      // With zero addresses only the header is built; with three the order is header, address 0,
      // add-address, address 1, address 2.
      for (int i = 0; i < addressesList.size(); i++) {
        if (i == 1) {
          addNewAddressModel(updating);
        }
        addAddressList(updating, i, selectedPosition);
      }
    }
  }
}
