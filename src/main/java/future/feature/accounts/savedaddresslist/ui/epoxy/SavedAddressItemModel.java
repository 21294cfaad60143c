/*
 * Abstract Epoxy model that fills a saved-address row from the fields set on it. bind copies the
 * address and the selection into the holder, sets the tag text and icon, joins the address lines,
 * and hooks one shared click listener to edit and remove. readOnly then picks one of two modes. In
 * read-only mode the row shows a tag icon plus edit and more actions and hides the radio button
 * and the store panel. Otherwise it shows the radio button and, for the selected address, the
 * matching delivery store. The more button toggles the action container, which each bind resets to
 * hidden.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.commons.schema.PreferredStoreDetails;
import future.core.util.AppUtils;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.deliverystore.model.DeliveryStore;

import futuregroup.bigbazaar.R;

import java.util.List;

public abstract class SavedAddressItemModel extends EpoxyModelWithHolder<SavedAddressItemModel.Holder> {

    /**
     * homeTag and workTag are compared case-insensitively with the capitalized address tag to pick
     * the read-only icon.
     */
    String homeTag;

    String workTag;

    /**
     * Must be set before bind, which reads its tag and address1 without a null check.
     */
    SelectedSavedAddress selectedAddress;

    boolean isSelected;

    /**
     * A single listener receives clicks from edit, remove, the row and change store, so it gets
     * the clicked View to tell them apart.
     */
    View.OnClickListener clickListener;

    boolean readOnly;

    PreferredStoreDetails storeDetails;

    /**
     * Searched by store code in bindStoreDetails; its size also decides whether the change button
     * shows.
     */
    List<DeliveryStore> stores;

    @Override
    public void bind(final Holder holder) {
        super.bind(holder);
        // The holder keeps the address so that bindDefaultActions can read the default billing and
        // shipping flags from it.
        holder.selectedAddress = selectedAddress;
        holder.selected = isSelected;

        String addressTagReplaced = AppUtils.capitalize(selectedAddress.tag());
        bindAddressTag(holder, addressTagReplaced);

        // With address1 "A", address2 null and address3 "C", this yields "A ,\n ,\nC": a missing
        // part becomes empty but its separators stay.
        String completeAddress = selectedAddress.address1()
                .concat(" ,\n")
                .concat(selectedAddress.address2() != null ? selectedAddress.address2() : "")
                .concat(" ,\n")
                .concat(selectedAddress.address3() != null ? selectedAddress.address3() : "");

        holder.completeAddress.setText(completeAddress);
        holder.editAddressButton.setOnClickListener(clickListener);
        holder.removeAddressButton.setOnClickListener(clickListener);
        // Collapsed on every bind, because a recycled holder may have been left expanded by the
        // toggle below.
        holder.moreContainer.setVisibility(View.GONE);

        if (readOnly) {
            holder.storeDetailView.setVisibility(View.GONE);
            bindDefaultActions(holder);
        } else {
            bindSelection(holder);
            bindStoreDetails(holder);
        }

        // Each tap flips the container between GONE and VISIBLE, starting from the collapsed state
        // that bind set.
        holder.moreButton.setOnClickListener((view) -> {
            if (holder.moreContainer.getVisibility() == View.GONE) {
                holder.moreContainer.setVisibility(View.VISIBLE);
            } else {
                holder.moreContainer.setVisibility(View.GONE);
            }
        });
    }

    private void bindSelection(final Holder holder) {
        holder.moreButton.setVisibility(View.GONE);
        holder.selectAddress.setChecked(isSelected);
        holder.clickableLayout.setOnClickListener(clickListener);
    }

    private void bindAddressTag(final Holder holder, final String addressTagReplaced) {
        if(readOnly) {
            holder.selectAddress.setVisibility(View.GONE);
            // The case-insensitive match means tag case does not matter; a tag equal to neither
            // homeTag nor workTag gets the others icon.
            if (addressTagReplaced.equalsIgnoreCase(homeTag)) {
                holder.addressTag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_saved_address, 0, 0, 0);
            } else if (addressTagReplaced.equalsIgnoreCase(workTag)) {
                holder.addressTag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_address_type_work, 0, 0, 0);
            } else {
                holder.addressTag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_address_type_others, 0, 0, 0);
            }
        }
        else {
            // Removes any icon left by an earlier read-only bind of a recycled view.
            holder.addressTag.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.selectAddress.setVisibility(View.VISIBLE);
        }
        holder.addressTag.setText(addressTagReplaced);
    }

    private void bindDefaultActions(final Holder holder) {
        // In read-only mode the row itself does not react to clicks, and only the edit, remove and
        // more buttons do.
        holder.clickableLayout.setOnClickListener(null);
        if (holder.selectedAddress != null) {
            // An address that is default for both billing and shipping cannot be removed
            if ("1".equalsIgnoreCase(holder.selectedAddress.isDefaultBilling()) && "1".equalsIgnoreCase(holder.selectedAddress.isDefaultShipping())) {
                holder.removeAddressButton.setVisibility(View.GONE);
            } else {
                holder.removeAddressButton.setVisibility(View.VISIBLE);
            }
        }
        holder.editAddressButton.setVisibility(View.VISIBLE);
        holder.moreButton.setVisibility(View.VISIBLE);
    }

    private void bindStoreDetails(final Holder holder) {
        if (isSelected) {
            // The first store whose code matches storeDetails case-insensitively fills the panel.
            // For example, a distance of "2.5" is shown as "2.5", a newline, then the kms string.
            for (DeliveryStore deliveryStore : stores) {
                if (deliveryStore.getStoreCode().equalsIgnoreCase(storeDetails.getStoreCode()))   {
                    holder.storeAddress.setText(deliveryStore.getStoreAddress1());
                    holder.storeName.setText(deliveryStore.getStoreName());
                    holder.storeDistance.setText(deliveryStore.getStoreDistance()
                            .concat("\n")
                            .concat(holder.storeDistance.getContext()
                                    .getResources()
                                    .getString(R.string.kms)));
                    break;
                }
            }

            // The change button appears only when there is another store to switch to: one store
            // hides it, and two or more show it.
            if (stores.size() > 1) {
                holder.changeButton.setVisibility(View.VISIBLE);
                holder.changeButton.setOnClickListener(clickListener);
            } else {
                holder.changeButton.setVisibility(View.GONE);
            }
            // A selected row in selection mode offers no more menu.
            holder.moreButton.setVisibility(View.GONE);
            holder.storeDetailView.setVisibility(View.VISIBLE);
        } else {
            holder.storeDetailView.setVisibility(View.GONE);
        }
    }

    /**
     * bind copies selectedAddress and selected into the holder; the view fields are filled by id
     * when the row's views are bound.
     */
    static class Holder extends BaseEpoxyHolder {
        public SelectedSavedAddress selectedAddress;
        ConstraintLayout clickableLayout;
        AppCompatTextView addressTag;
        AppCompatTextView completeAddress;
        AppCompatRadioButton selectAddress;
        AppCompatImageButton moreButton;
        ScrollView moreContainer;
        AppCompatButton removeAddressButton;
        AppCompatButton editAddressButton;
        RelativeLayout storeDetailView;
        AppCompatTextView storeAddress;
        AppCompatTextView storeName;
        AppCompatButton changeButton;
        AppCompatTextView storeDistance;
        boolean selected;
    }
}
